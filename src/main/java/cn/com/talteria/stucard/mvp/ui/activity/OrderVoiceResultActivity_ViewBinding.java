/*
 * Binds OrderVoiceResultActivity's title bar, image, text and button, and sends the button's
 * clicks to doBtn. The button is also kept in btnOvrView, so that unbind can still detach its
 * listener after the activity's fields have been cleared.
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

public class OrderVoiceResultActivity_ViewBinding implements Unbinder {
  private OrderVoiceResultActivity target;

  /**
   * This is kept apart from target.btn_ovr because unbind nulls that field before it removes the
   * listener.
   */
  private View btnOvrView;

  public OrderVoiceResultActivity_ViewBinding(OrderVoiceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderVoiceResultActivity_ViewBinding(final OrderVoiceResultActivity target, View source) {
    this.target = target;

    View view;
    target.title_ovr = Utils.findRequiredViewAsType(source, R.id.title_ovr, "field 'title_ovr'", TitleBar.class);
    target.iv_ovr = Utils.findRequiredViewAsType(source, R.id.iv_ovr, "field 'iv_ovr'", ImageView.class);
    target.tv_ovr = Utils.findRequiredViewAsType(source, R.id.tv_ovr, "field 'tv_ovr'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both in
    // any missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_ovr, "field 'btn_ovr' and method 'doBtn'");
    target.btn_ovr = Utils.castView(view, R.id.btn_ovr, "field 'btn_ovr'", Button.class);
    btnOvrView = view;
    // target is final so the anonymous listener can capture it. The debouncing listener drops a
    // click that arrives before the previous click's main-thread pass has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBtn();
      }
    });
  }

  @Override
  public void unbind() {
    OrderVoiceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_ovr = null;
    target.iv_ovr = null;
    target.tv_ovr = null;
    target.btn_ovr = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnOvrView.setOnClickListener(null);
    btnOvrView = null;
  }
}
