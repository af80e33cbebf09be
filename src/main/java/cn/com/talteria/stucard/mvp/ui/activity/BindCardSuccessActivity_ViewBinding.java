/*
 * Binds BindCardSuccessActivity's title bar and button, and routes debounced clicks on the button
 * to doBtn; unbind undoes both and rejects a second call.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BindCardSuccessActivity_ViewBinding implements Unbinder {
  private BindCardSuccessActivity target;

  private View viewBtnBcs;

  public BindCardSuccessActivity_ViewBinding(BindCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardSuccessActivity_ViewBinding(final BindCardSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.bcs_title = Utils.findRequiredViewAsType(source, R.id.bcs_title, "field 'bcs_title'", TitleBar.class);
    // The same view serves as a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_bcs, "field 'btn_bcs' and method 'doBtn'");
    // castView checks that the view is a Button and fails with the field name otherwise.
    target.btn_bcs = Utils.castView(view, R.id.btn_bcs, "field 'btn_bcs'", Button.class);
    viewBtnBcs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtn();
      }
    });
  }

  @Override
  public void unbind() {
    BindCardSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcs_title = null;
    target.btn_bcs = null;

    // Detach before nulling, since the listener still references target.
    viewBtnBcs.setOnClickListener(null);
    viewBtnBcs = null;
  }
}
