package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BuyWayActivity_ViewBinding implements Unbinder {
  private BuyWayActivity target;

  private View view7f0900c5;

  private View view7f0900cc;

  private View view7f0900d3;

  private View view7f0900d6;

  private View view7f090092;

  public BuyWayActivity_ViewBinding(BuyWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyWayActivity_ViewBinding(final BuyWayActivity target, View source) {
    this.target = target;

    View view;
    target.title_buy_way = Utils.findRequiredViewAsType(source, R.id.title_buy_way, "field 'title_buy_way'", TitleBar.class);
    target.bw_buy = Utils.findRequiredViewAsType(source, R.id.bw_buy, "field 'bw_buy'", TextView.class);
    target.bw_lease = Utils.findRequiredViewAsType(source, R.id.bw_lease, "field 'bw_lease'", TextView.class);
    target.bw_buy_detail = Utils.findRequiredViewAsType(source, R.id.bw_buy_detail, "field 'bw_buy_detail'", TextView.class);
    target.bw_lease_detail = Utils.findRequiredViewAsType(source, R.id.bw_lease_detail, "field 'bw_lease_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bw_buy_time, "field 'bw_buy_time' and method 'chooseBuyTime'");
    target.bw_buy_time = Utils.castView(view, R.id.bw_buy_time, "field 'bw_buy_time'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBuyTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.bw_lease_time, "field 'bw_lease_time' and method 'chooseLeaseTime'");
    target.bw_lease_time = Utils.castView(view, R.id.bw_lease_time, "field 'bw_lease_time'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLeaseTime();
      }
    });
    target.bw_buy_price = Utils.findRequiredViewAsType(source, R.id.bw_buy_price, "field 'bw_buy_price'", TextView.class);
    target.bw_lease_price = Utils.findRequiredViewAsType(source, R.id.bw_lease_price, "field 'bw_lease_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_buy, "method 'chooseBuy'");
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_lease, "method 'chooseLease'");
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bw_next, "method 'doNext'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNext();
      }
    });
  }

  @Override
  public void unbind() {
    BuyWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_buy_way = null;
    target.bw_buy = null;
    target.bw_lease = null;
    target.bw_buy_detail = null;
    target.bw_lease_detail = null;
    target.bw_buy_time = null;
    target.bw_lease_time = null;
    target.bw_buy_price = null;
    target.bw_lease_price = null;

    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
