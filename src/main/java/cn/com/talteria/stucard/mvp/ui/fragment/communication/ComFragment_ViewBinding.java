/*
 * Connects ComFragment to its inflated layout: each id is looked up in the source view and
 * assigned to the fragment's view fields. The call circle, family and disable buttons get click
 * listeners that invoke callPhone, toFamilyActivity and toDisableTime. unbind reverses this,
 * nulling the fields and removing the listeners so the fragment no longer holds the views.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.communication;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.flyco.tablayout.SegmentTabLayout;

public class ComFragment_ViewBinding implements Unbinder {
  private ComFragment target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View vwCircleView;

  private View imgBtnFamilyView;

  private View imgBtnDisableView;

  public ComFragment_ViewBinding(final ComFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout.
    target.com_dots = Utils.findRequiredView(source, R.id.com_dots, "field 'com_dots'");
    View view;
    view = Utils.findRequiredView(source, R.id.vw_circle, "field 'vw_circle' and method 'callPhone'");
    target.vw_circle = Utils.castView(view, R.id.vw_circle, "field 'vw_circle'", ImageView.class);
    vwCircleView = view;
    // Debounced listener: rapid repeat clicks are dropped, so one tap dials or navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_com, "field 'segmentTabLayout'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_btn_family, "method 'toFamilyActivity'");
    imgBtnFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFamilyActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_disable, "method 'toDisableTime'");
    imgBtnDisableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDisableTime();
      }
    });
  }

  @Override
  public void unbind() {
    ComFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.com_dots = null;
    target.vw_circle = null;
    target.segmentTabLayout = null;

    vwCircleView.setOnClickListener(null);
    vwCircleView = null;
    imgBtnFamilyView.setOnClickListener(null);
    imgBtnFamilyView = null;
    imgBtnDisableView.setOnClickListener(null);
    imgBtnDisableView = null;
  }
}
