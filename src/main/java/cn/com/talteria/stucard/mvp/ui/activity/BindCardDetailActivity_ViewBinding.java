/*
 * Binds the detail screen's title bar, five text views and name field by id, and routes clicks on
 * btn_bcd_bind to doBind through a debouncing listener. unbind nulls every bound field, detaches
 * the listener and clears target, so a second call throws.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BindCardDetailActivity_ViewBinding implements Unbinder {
  private BindCardDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity has no field for this button.
   */
  private View viewBtnBcdBind;

  public BindCardDetailActivity_ViewBinding(BindCardDetailActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardDetailActivity_ViewBinding(final BindCardDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or of
    // another type, so the layout must contain every listed view.
    View view;
    target.bcd_title = Utils.findRequiredViewAsType(source, R.id.bcd_title, "field 'bcd_title'", TitleBar.class);
    target.tv_bcd_mobile = Utils.findRequiredViewAsType(source, R.id.tv_bcd_mobile, "field 'tv_bcd_mobile'", TextView.class);
    target.tv_bcd_imei = Utils.findRequiredViewAsType(source, R.id.tv_bcd_imei, "field 'tv_bcd_imei'", TextView.class);
    target.tv_bcd_sv = Utils.findRequiredViewAsType(source, R.id.tv_bcd_sv, "field 'tv_bcd_sv'", TextView.class);
    target.tv_bcd_time = Utils.findRequiredViewAsType(source, R.id.tv_bcd_time, "field 'tv_bcd_time'", TextView.class);
    target.tv_bcd_phone_time = Utils.findRequiredViewAsType(source, R.id.tv_bcd_phone_time, "field 'tv_bcd_phone_time'", TextView.class);
    target.et_bcd_name = Utils.findRequiredViewAsType(source, R.id.et_bcd_name, "field 'et_bcd_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bcd_bind, "method 'doBind'");
    viewBtnBcdBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBind();
      }
    });
  }

  @Override
  public void unbind() {
    BindCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcd_title = null;
    target.tv_bcd_mobile = null;
    target.tv_bcd_imei = null;
    target.tv_bcd_sv = null;
    target.tv_bcd_time = null;
    target.tv_bcd_phone_time = null;
    target.et_bcd_name = null;

    // Removing the listener frees the anonymous class that captures target.
    viewBtnBcdBind.setOnClickListener(null);
    viewBtnBcdBind = null;
  }
}
