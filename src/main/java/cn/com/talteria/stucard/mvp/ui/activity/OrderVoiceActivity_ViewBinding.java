/*
 * Connects OrderVoiceActivity's annotated fields and three click handlers to the views of its
 * layout, and detaches them on unbind. The constructor looks up each id under a root view and
 * stores the typed view in the activity's field. The pay button and the two payment-method rows
 * also get debounced click listeners. Each clickable view is kept in a field of the binding, so
 * unbind can clear its listener after the activity's fields are nulled.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class OrderVoiceActivity_ViewBinding implements Unbinder {
  private OrderVoiceActivity target;

  /**
   * These fields belong to the binding, not the activity, despite sharing the activity's field
   * names; they exist only so unbind can reach the views.
   */
  private View btn_order_voice_pay;

  private View tv_order_voice_ali;

  private View tv_order_voice_we_chat;

  public OrderVoiceActivity_ViewBinding(OrderVoiceActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderVoiceActivity_ViewBinding(final OrderVoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or the view has another class, and the
    // message names the field involved.
    target.title_order_voice = Utils.findRequiredViewAsType(source, R.id.title_order_voice, "field 'title_order_voice'", TitleBar.class);
    target.tv_voice_order_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_order_time, "field 'tv_voice_order_time'", TextView.class);
    target.voice_order_time = Utils.findRequiredViewAsType(source, R.id.voice_order_time, "field 'voice_order_time'", TextView.class);
    target.tv_voice_order_price = Utils.findRequiredViewAsType(source, R.id.tv_voice_order_price, "field 'tv_voice_order_price'", TextView.class);
    target.voice_order_price = Utils.findRequiredViewAsType(source, R.id.voice_order_price, "field 'voice_order_price'", TextView.class);
    target.iv_order_type = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'iv_order_type'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_voice_pay, "field 'btn_order_voice_pay' and method 'doPay'");
    target.btn_order_voice_pay = Utils.castView(view, R.id.btn_order_voice_pay, "field 'btn_order_voice_pay'", Button.class);
    btn_order_voice_pay = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread has
    // run, so a double tap on pay calls doPay, and so the presenter's order request, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_voice_ali, "field 'tv_order_voice_ali' and method 'doAli'");
    target.tv_order_voice_ali = Utils.castView(view, R.id.tv_order_voice_ali, "field 'tv_order_voice_ali'", TextView.class);
    tv_order_voice_ali = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument doAli, which only selects Alipay; the String overload that
        // starts a payment is not reached from here.
        target.doAli();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_voice_we_chat, "field 'tv_order_voice_we_chat' and method 'doWX'");
    target.tv_order_voice_we_chat = Utils.castView(view, R.id.tv_order_voice_we_chat, "field 'tv_order_voice_we_chat'", TextView.class);
    tv_order_voice_we_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Likewise this only selects WeChat, through the no-argument doWX.
        target.doWX();
      }
    });
  }

  @Override
  public void unbind() {
    OrderVoiceActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_order_voice = null;
    target.tv_voice_order_time = null;
    target.voice_order_time = null;
    target.tv_voice_order_price = null;
    target.voice_order_price = null;
    target.iv_order_type = null;
    target.btn_order_voice_pay = null;
    target.tv_order_voice_ali = null;
    target.tv_order_voice_we_chat = null;

    // Listeners are removed through the binding's own references, because the activity's fields
    // were nulled just above.
    btn_order_voice_pay.setOnClickListener(null);
    btn_order_voice_pay = null;
    tv_order_voice_ali.setOnClickListener(null);
    tv_order_voice_ali = null;
    tv_order_voice_we_chat.setOnClickListener(null);
    tv_order_voice_we_chat = null;
  }
}
