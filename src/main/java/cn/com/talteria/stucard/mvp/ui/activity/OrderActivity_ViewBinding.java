/*
 * Binds OrderActivity's title bar and seven text views from a root view, which defaults to the
 * decor view. It attaches debounced click listeners: the month label to chooseMonth, the two
 * payment rows to payByAli and payByWX, and the pay button to doPay. The three clickable labels
 * are both fields and click targets, found once and then cast; the pay button has no field. Each
 * clicked view is also kept in its own field so unbind can remove its listener after the
 * activity's fields are nulled. unbind runs once; a second call throws.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View viewOrderMonth;

  private View viewOrderAli;

  private View viewOrderWx;

  private View viewOrderPay;

  /**
   * Uses the whole window as the search root, so the layout must already be set.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.title_order = Utils.findRequiredViewAsType(source, R.id.title_order, "field 'title_order'", TitleBar.class);
    target.tv_order_card_name = Utils.findRequiredViewAsType(source, R.id.tv_order_card_name, "field 'tv_order_card_name'", TextView.class);
    target.tv_order_card_no = Utils.findRequiredViewAsType(source, R.id.tv_order_card_no, "field 'tv_order_card_no'", TextView.class);
    target.tv_order_expire = Utils.findRequiredViewAsType(source, R.id.tv_order_expire, "field 'tv_order_expire'", TextView.class);
    // One lookup serves both the field and the method, and the message names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_order_month, "field 'tv_order_month' and method 'chooseMonth'");
    target.tv_order_month = Utils.castView(view, R.id.tv_order_month, "field 'tv_order_month'", TextView.class);
    viewOrderMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseMonth();
      }
    });
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_ali, "field 'tv_order_ali' and method 'payByAli'");
    target.tv_order_ali = Utils.castView(view, R.id.tv_order_ali, "field 'tv_order_ali'", TextView.class);
    viewOrderAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payByAli();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_wx, "field 'tv_order_wx' and method 'payByWX'");
    target.tv_order_wx = Utils.castView(view, R.id.tv_order_wx, "field 'tv_order_wx'", TextView.class);
    viewOrderWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payByWX();
      }
    });
    // The pay button is found only for its click; nothing keeps a reference to it on the activity.
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "method 'doPay'");
    viewOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind fails here, before the code below would dereference cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_order = null;
    target.tv_order_card_name = null;
    target.tv_order_card_no = null;
    target.tv_order_expire = null;
    target.tv_order_month = null;
    target.tv_order_price = null;
    target.tv_order_ali = null;
    target.tv_order_wx = null;

    // The listeners are removed so the views stop holding the activity through the listener
    // objects.
    viewOrderMonth.setOnClickListener(null);
    viewOrderMonth = null;
    viewOrderAli.setOnClickListener(null);
    viewOrderAli = null;
    viewOrderWx.setOnClickListener(null);
    viewOrderWx = null;
    viewOrderPay.setOnClickListener(null);
    viewOrderPay = null;
  }
}
