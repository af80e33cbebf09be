/*
 * Fills QRCodeActivity's title bar, loading panel and image view from its layout and clears them
 * again; none of these views gets a click handler here.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Searches the activity's decor view, so each id must exist in its content layout; a missing
    // one makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(QRCodeActivity target, View source) {
    this.target = target;

    target.title_qr_code = Utils.findRequiredViewAsType(source, R.id.title_qr_code, "field 'title_qr_code'", TitleBar.class);
    target.ll_qr_loading = Utils.findRequiredViewAsType(source, R.id.ll_qr_loading, "field 'll_qr_loading'", LinearLayout.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_qr_code = null;
    target.ll_qr_loading = null;
    target.iv_qr_code = null;
  }
}
