/*
 * Wires LoginActivity's annotated fields and click handlers to views in its layout, and undoes
 * that wiring on unbind. The constructor looks up each view by id under the source view, which is
 * the window's decor view by default, and stores it in the activity's field. Three views get click
 * listeners that call showPwd, doLogin and forgotPwd. unbind nulls those fields and detaches the
 * listeners, and it may run only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; the forget-password
   * view has no field in the activity.
   */
  private View viewBtnLoginCommit;

  private View viewImgBtnPwdVisible;

  private View viewTvLoginForget;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if no view has the id or the view is of another type; the text
    // names the field in that error.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_btn_pwd_visible, "field 'imgBtnShowPwd' and method 'showPwd'");
    target.imgBtnShowPwd = Utils.castView(view, R.id.img_btn_pwd_visible, "field 'imgBtnShowPwd'", ImageButton.class);
    viewImgBtnPwdVisible = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_commit, "field 'btnLogin' and method 'doLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_commit, "field 'btnLogin'", Button.class);
    viewBtnLoginCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register_now, "field 'tvRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'forgotPwd'");
    viewTvLoginForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPwd();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.imgBtnShowPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;

    viewImgBtnPwdVisible.setOnClickListener(null);
    viewImgBtnPwdVisible = null;
    viewBtnLoginCommit.setOnClickListener(null);
    viewBtnLoginCommit = null;
    viewTvLoginForget.setOnClickListener(null);
    viewTvLoginForget = null;
  }
}
