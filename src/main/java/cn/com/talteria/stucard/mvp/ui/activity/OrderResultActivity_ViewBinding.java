/*
 * Connects OrderResultActivity's annotated fields and its button handler to the views of its
 * layout, and undoes that on unbind. The constructor looks up each id under a root view, stores
 * the typed view in the activity's field, and wires the button's click to orderResult. The binding
 * holds the activity until unbind, which may be called once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  private View btnOrderResultView;

  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, and the message names the
    // field that failed.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_order_result, "field 'constraintLayout'", ConstraintLayout.class);
    target.ll_or_loading = Utils.findRequiredViewAsType(source, R.id.ll_or_loading, "field 'll_or_loading'", LinearLayout.class);
    target.iv_order_result_head = Utils.findRequiredViewAsType(source, R.id.iv_order_result_head, "field 'iv_order_result_head'", ImageView.class);
    target.tv_order_result_hint = Utils.findRequiredViewAsType(source, R.id.tv_order_result_hint, "field 'tv_order_result_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_result, "field 'btn_order_result' and method 'orderResult'");
    target.btn_order_result = Utils.castView(view, R.id.btn_order_result, "field 'btn_order_result'", Button.class);
    btnOrderResultView = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a quick double tap calls orderResult once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderResult();
      }
    });
  }

  @Override
  public void unbind() {
    OrderResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.ll_or_loading = null;
    target.iv_order_result_head = null;
    target.tv_order_result_hint = null;
    target.btn_order_result = null;

    // The listener is removed through the binding's own reference, because the activity's button
    // field was nulled just above.
    btnOrderResultView.setOnClickListener(null);
    btnOrderResultView = null;
  }
}
