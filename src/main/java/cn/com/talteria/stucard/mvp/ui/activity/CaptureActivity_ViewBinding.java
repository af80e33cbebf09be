package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View viewBtnCaptureScan;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.capture_title = Utils.findRequiredViewAsType(source, R.id.capture_title, "field 'capture_title'", TitleBar.class);
    target.iv_capture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'iv_capture'", ImageView.class);
    target.tv_capture_hint = Utils.findRequiredViewAsType(source, R.id.tv_capture_hint, "field 'tv_capture_hint'", TextView.class);
    // Throws if the button is missing. The message names scan as the bound method.
    view = Utils.findRequiredView(source, R.id.btn_capture_scan, "method 'scan'");
    viewBtnCaptureScan = view;
    // Debouncing drops repeat clicks in the same frame, so one double tap does not start scan
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // Unbinding twice throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capture_title = null;
    target.iv_capture = null;
    target.tv_capture_hint = null;

    // The listener is removed before the reference is dropped, so the button no longer calls scan
    // on the cleared target.
    viewBtnCaptureScan.setOnClickListener(null);
    viewBtnCaptureScan = null;
  }
}
