/*
 * Connects CardOrderResultActivity's two layout fields and three button methods to the views in a
 * layout. The constructor looks up each view by id, stores the clickable ones, and attaches
 * debouncing listeners that call reOrder, toHome and getOrder. unbind clears the fields and
 * listeners, and it throws if it is called a second time.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

public class CardOrderResultActivity_ViewBinding implements Unbinder {
  private CardOrderResultActivity target;

  private View btnReOrder;
  private View btnCorHome;
  private View btnCorGetOrder;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public CardOrderResultActivity_ViewBinding(CardOrderResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardOrderResultActivity_ViewBinding(final CardOrderResultActivity target, View source) {
    this.target = target;

    View view;
    // Both result layouts are required. A missing id or a view that is not a ConstraintLayout
    // makes binding fail with the quoted field name.
    target.layout_failure = Utils.findRequiredViewAsType(source, R.id.layout_failure, "field 'layout_failure'", ConstraintLayout.class);
    target.layout_success = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layout_success'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_re_order, "method 'reOrder'");
    btnReOrder = view;
    // Debouncing ignores a second click that comes right after the first, so a single tap starts
    // only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cor_home, "method 'toHome'");
    btnCorHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cor_get_order, "method 'getOrder'");
    btnCorGetOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOrder();
      }
    });
  }

  /**
   * Nulls the target first so that a repeated unbind throws. It then releases both layouts and
   * detaches all three button listeners.
   */
  @Override
  public void unbind() {
    CardOrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_failure = null;
    target.layout_success = null;

    btnReOrder.setOnClickListener(null);
    btnReOrder = null;
    btnCorHome.setOnClickListener(null);
    btnCorHome = null;
    btnCorGetOrder.setOnClickListener(null);
    btnCorGetOrder = null;
  }
}
