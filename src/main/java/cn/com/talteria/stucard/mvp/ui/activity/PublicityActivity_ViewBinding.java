/*
 * Connects PublicityActivity's title bar, WebView and two buttons to the views in its layout, and
 * clears those links again. The constructor finds each view by id, failing if one is missing, and
 * wires the bind and buy buttons to toBind and toBuy; unbind undoes exactly that.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class PublicityActivity_ViewBinding implements Unbinder {
  private PublicityActivity target;

  private View viewBtnPublicityBind;

  private View viewBtnPublicityBuy;

  public PublicityActivity_ViewBinding(PublicityActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublicityActivity_ViewBinding(final PublicityActivity target, View source) {
    this.target = target;

    View view;
    target.title_publicity = Utils.findRequiredViewAsType(source, R.id.title_publicity, "field 'title_publicity'", TitleBar.class);
    target.wv_back = Utils.findRequiredViewAsType(source, R.id.wv_back, "field 'wv_back'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_publicity_bind, "method 'toBind'");
    viewBtnPublicityBind = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so
    // one tap starts one flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_publicity_buy, "method 'toBuy'");
    viewBtnPublicityBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
  }

  @Override
  public void unbind() {
    PublicityActivity target = this.target;
    // A second unbind call throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_publicity = null;
    target.wv_back = null;

    // Listeners are removed so the buttons no longer hold a reference back to the activity.
    viewBtnPublicityBind.setOnClickListener(null);
    viewBtnPublicityBind = null;
    viewBtnPublicityBuy.setOnClickListener(null);
    viewBtnPublicityBuy = null;
  }
}
