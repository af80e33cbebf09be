/*
 * Looks up InputCodeActivity's title bar, account label, code and password fields, and both
 * buttons under a root view; the root defaults to the window's decor view. The resend button is
 * both a field and a click target for reGetCode. The commit button is only a click target for
 * doSetPwd, so it gets no field. Both listeners are debounced and kept so unbind can remove them.
 * unbind clears all five fields and throws on a second call.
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

import com.hjq.bar.TitleBar;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View viewBtnReget;

  private View viewBtnCommit;

  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_input_code, "field 'titleBar'", TitleBar.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_input_code_account, "field 'tvAccount'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etCode'", EditText.class);
    // One lookup supplies both the field cast and the listener, and the message names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_input_code_reget, "field 'btnCode' and method 'reGetCode'");
    target.btnCode = Utils.castView(view, R.id.btn_input_code_reget, "field 'btnCode'", Button.class);
    viewBtnReget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reGetCode();
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_input_code_pwd, "field 'etPwd'", EditText.class);
    // The shared local view is reassigned here, so the resend button's view must already be saved
    // in viewBtnReget.
    view = Utils.findRequiredView(source, R.id.btn_input_code_commit, "method 'doSetPwd'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAccount = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPwd = null;

    viewBtnReget.setOnClickListener(null);
    viewBtnReget = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
