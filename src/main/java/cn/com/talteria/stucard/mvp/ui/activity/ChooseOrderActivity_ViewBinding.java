/*
 * Binds ChooseOrderActivity's four annotated views from a root view into its fields, and routes
 * debounced clicks on the bind button to bind(). unbind() nulls those fields and detaches the
 * listener. A second call to unbind() throws.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class ChooseOrderActivity_ViewBinding implements Unbinder {
  private ChooseOrderActivity target;

  /**
   * The bind button is not an activity field, so this reference is kept only so unbind() can
   * remove its listener.
   */
  private View viewBtnCoBind;

  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOrderActivity_ViewBinding(final ChooseOrderActivity target, View source) {
    this.target = target;

    View view;
    target.choose_order_title = Utils.findRequiredViewAsType(source, R.id.choose_order_title, "field 'choose_order_title'", TitleBar.class);
    target.lv_choose_order = Utils.findRequiredViewAsType(source, R.id.lv_choose_order, "field 'lv_choose_order'", ListView.class);
    target.tv_no_order = Utils.findRequiredViewAsType(source, R.id.tv_no_order, "field 'tv_no_order'", TextView.class);
    target.co_ll_loading = Utils.findRequiredViewAsType(source, R.id.co_ll_loading, "field 'co_ll_loading'", LinearLayout.class);
    // If this id is missing, the error raised names the bind method.
    view = Utils.findRequiredView(source, R.id.btn_co_bind, "method 'bind'");
    viewBtnCoBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseOrderActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_order_title = null;
    target.lv_choose_order = null;
    target.tv_no_order = null;
    target.co_ll_loading = null;

    viewBtnCoBind.setOnClickListener(null);
    viewBtnCoBind = null;
  }
}
