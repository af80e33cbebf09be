/*
 * Fills FindPwdActivity's title bar, phone field and next button from a root view, and makes the
 * next button call getVCode through a debounced listener. The button is looked up once and used
 * for both the field and the listener. unbind clears the three fields, detaches that listener and
 * can run only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View viewBtnFindNext;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_findpwd, "field 'titleBar'", TitleBar.class);
    target.etFindPhone = Utils.findRequiredViewAsType(source, R.id.et_find_phone, "field 'etFindPhone'", EditText.class);
    // A single lookup serves both the field and the click method, so the message names both.
    view = Utils.findRequiredView(source, R.id.btn_find_next, "field 'btnNext' and method 'getVCode'");
    target.btnNext = Utils.castView(view, R.id.btn_find_next, "field 'btnNext'", Button.class);
    // Kept apart from target.btnNext so unbind can still reach the view after clearing the field.
    viewBtnFindNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVCode();
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etFindPhone = null;
    target.btnNext = null;

    viewBtnFindNext.setOnClickListener(null);
    viewBtnFindNext = null;
  }
}
