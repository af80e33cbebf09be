/*
 * Binds RegisterActivity's three input fields, two buttons and two text views to its layout and
 * attaches the code and register click handlers. Each view is found by id under the given root,
 * and the lookup fails if one is missing. unbind clears every field and both listeners and may run
 * only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtnRegisterCode;

  private View viewBtnRegister;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etPwd'", EditText.class);
    // This button is both a field and a click target, so it is found once as a plain view, cast to
    // Button for the field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_register_code, "field 'btnCode' and method 'doGetCode'");
    target.btnCode = Utils.castView(view, R.id.btn_register_code, "field 'btnCode'", Button.class);
    viewBtnRegisterCode = view;
    // Debouncing ignores further taps until the current one has been dispatched, so one tap sends
    // one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGetCode();
      }
    });
    // The two text views get no listener here; their taps are handled by the clickable spans the
    // activity sets up.
    target.tvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_now, "field 'tvToLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'doRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister();
      }
    });
    target.tv_register_agreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tv_register_agreement'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.btnCode = null;
    target.tvToLogin = null;
    target.btnRegister = null;
    target.tv_register_agreement = null;

    // Removing the listeners stops the buttons from holding a reference to the activity after
    // unbind.
    viewBtnRegisterCode.setOnClickListener(null);
    viewBtnRegisterCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
