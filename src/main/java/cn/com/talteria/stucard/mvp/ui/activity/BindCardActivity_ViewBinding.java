/*
 * Fills BindCardActivity's title bar and number field by id and wires the scan and next buttons to
 * toScan and doNext; unbind reverses all of it. Both click listeners debounce, so a tap arriving
 * before the previous one is handled is dropped instead of starting a second scan or request.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  /**
   * The button views are kept so unbind can remove their listeners, since the activity holds no
   * field for them.
   */
  private View viewBtnBindCardScan;

  private View viewBtnBindCardNext;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    target.bind_card_title = Utils.findRequiredViewAsType(source, R.id.bind_card_title, "field 'bind_card_title'", TitleBar.class);
    target.et_bind_card_sn = Utils.findRequiredViewAsType(source, R.id.et_bind_card_sn, "field 'et_bind_card_sn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_card_scan, "method 'toScan'");
    viewBtnBindCardScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_card_next, "method 'doNext'");
    viewBtnBindCardNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNext();
      }
    });
  }

  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_card_title = null;
    target.et_bind_card_sn = null;

    // Detaching the listeners drops the anonymous classes that capture target.
    viewBtnBindCardScan.setOnClickListener(null);
    viewBtnBindCardScan = null;
    viewBtnBindCardNext.setOnClickListener(null);
    viewBtnBindCardNext = null;
  }
}
