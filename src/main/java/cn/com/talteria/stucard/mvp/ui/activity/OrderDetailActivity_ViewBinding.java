/*
 * Connects OrderDetailActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the activity's whole window, and the two-argument
 * constructor looks up each id under source and casts it to the field's type. unbind drops the
 * activity reference and sets every bound field back to null, and it may run only once per
 * binding.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the entire window, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.title_order_detail = Utils.findRequiredViewAsType(source, R.id.title_order_detail, "field 'title_order_detail'", TitleBar.class);
    target.tv_od_sn = Utils.findRequiredViewAsType(source, R.id.tv_od_sn, "field 'tv_od_sn'", TextView.class);
    target.tv_od_time = Utils.findRequiredViewAsType(source, R.id.tv_od_time, "field 'tv_od_time'", TextView.class);
    target.tv_od_type = Utils.findRequiredViewAsType(source, R.id.tv_od_type, "field 'tv_od_type'", TextView.class);
    target.tv_od_student = Utils.findRequiredViewAsType(source, R.id.tv_od_student, "field 'tv_od_student'", TextView.class);
    target.tv_od_school = Utils.findRequiredViewAsType(source, R.id.tv_od_school, "field 'tv_od_school'", TextView.class);
    target.tv_od_card_no = Utils.findRequiredViewAsType(source, R.id.tv_od_card_no, "field 'tv_od_card_no'", TextView.class);
    target.tv_od_month = Utils.findRequiredViewAsType(source, R.id.tv_od_month, "field 'tv_od_month'", TextView.class);
    target.tv_od_total = Utils.findRequiredViewAsType(source, R.id.tv_od_total, "field 'tv_od_total'", TextView.class);
    target.tv_od_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_od_pay_type, "field 'tv_od_pay_type'", TextView.class);
    target.tv_od_status = Utils.findRequiredViewAsType(source, R.id.tv_od_status, "field 'tv_od_status'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops holding the activity.
    this.target = null;

    target.title_order_detail = null;
    target.tv_od_sn = null;
    target.tv_od_time = null;
    target.tv_od_type = null;
    target.tv_od_student = null;
    target.tv_od_school = null;
    target.tv_od_card_no = null;
    target.tv_od_month = null;
    target.tv_od_total = null;
    target.tv_od_pay_type = null;
    target.tv_od_status = null;
  }
}
