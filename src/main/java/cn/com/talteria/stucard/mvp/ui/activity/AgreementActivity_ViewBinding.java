/*
 * Connects AgreementActivity's titleBar field to the view with id title_agreement and clears it
 * again on unbind.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_agreement, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    // Unbinding twice is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
