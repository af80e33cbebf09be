/*
 * Assigns the activity's four views by id from the given root and wires btn_know_card to
 * toKnowCard. On unbind, it nulls those fields and removes the click listener.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View btnKnowCardView;

  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrdersActivity_ViewBinding(final MyOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has another type.
    target.my_order_title = Utils.findRequiredViewAsType(source, R.id.my_order_title, "field 'my_order_title'", TitleBar.class);
    target.lv_my_order = Utils.findRequiredViewAsType(source, R.id.lv_my_order, "field 'lv_my_order'", ListView.class);
    target.mo_ll_loading = Utils.findRequiredViewAsType(source, R.id.mo_ll_loading, "field 'mo_ll_loading'", LinearLayout.class);
    target.layout_no_order = Utils.findRequiredViewAsType(source, R.id.layout_no_order, "field 'layout_no_order'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_know_card, "method 'toKnowCard'");
    btnKnowCardView = view;
    // The Butter Knife debouncing listener drops clicks that repeat too quickly, so fast double
    // taps open PublicityActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toKnowCard();
      }
    });
  }

  @Override
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_order_title = null;
    target.lv_my_order = null;
    target.mo_ll_loading = null;
    target.layout_no_order = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous listener.
    btnKnowCardView.setOnClickListener(null);
    btnKnowCardView = null;
  }
}
