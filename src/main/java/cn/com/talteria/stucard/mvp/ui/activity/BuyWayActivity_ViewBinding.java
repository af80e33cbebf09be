/*
 * Connects BuyWayActivity to its layout. The constructor finds each required view by id, stores it
 * in the matching activity field, and gives the clickable views a debouncing listener that
 * forwards to the activity's handler method. It also keeps the clickable views in its own fields
 * so unbind can detach their listeners. unbind can run once: it clears the activity's view fields
 * and these references, and a second call throws.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BuyWayActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value is how a repeated unbind is detected.
   */
  private BuyWayActivity target;

  private View viewBwBuyTime;

  private View viewBwLeaseTime;

  private View viewCardBuy;

  private View viewCardLease;

  private View viewBtnBwNext;

  public BuyWayActivity_ViewBinding(BuyWayActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor is called.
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
    // bw_buy_time is both a bound field and a click target. It is looked up once as a View, cast
    // to TextView for the field, and kept here so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.bw_buy_time, "field 'bw_buy_time' and method 'chooseBuyTime'");
    target.bw_buy_time = Utils.castView(view, R.id.bw_buy_time, "field 'bw_buy_time'", TextView.class);
    viewBwBuyTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBuyTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.bw_lease_time, "field 'bw_lease_time' and method 'chooseLeaseTime'");
    target.bw_lease_time = Utils.castView(view, R.id.bw_lease_time, "field 'bw_lease_time'", TextView.class);
    viewBwLeaseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLeaseTime();
      }
    });
    target.bw_buy_price = Utils.findRequiredViewAsType(source, R.id.bw_buy_price, "field 'bw_buy_price'", TextView.class);
    target.bw_lease_price = Utils.findRequiredViewAsType(source, R.id.bw_lease_price, "field 'bw_lease_price'", TextView.class);
    // card_buy, card_lease and btn_bw_next have no field in the activity; they are only looked up
    // to attach their click handlers.
    view = Utils.findRequiredView(source, R.id.card_buy, "method 'chooseBuy'");
    viewCardBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_lease, "method 'chooseLease'");
    viewCardLease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bw_next, "method 'doNext'");
    viewBtnBwNext = view;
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
    // Calling unbind a second time fails here, before anything is cleared.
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

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity no longer calls into it.
    viewBwBuyTime.setOnClickListener(null);
    viewBwBuyTime = null;
    viewBwLeaseTime.setOnClickListener(null);
    viewBwLeaseTime = null;
    viewCardBuy.setOnClickListener(null);
    viewCardBuy = null;
    viewCardLease.setOnClickListener(null);
    viewCardLease = null;
    viewBtnBwNext.setOnClickListener(null);
    viewBtnBwNext = null;
  }
}
