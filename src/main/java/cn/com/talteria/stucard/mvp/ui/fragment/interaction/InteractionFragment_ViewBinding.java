/*
 * Wires an InteractionFragment to its layout. The constructor finds the tab layout by id, plus
 * three required tiles, and gives each tile a debounced click listener that calls openSchoolNet,
 * openAttendance or openSchoolNotice on the fragment. The tile views are kept in fields so that
 * unbind, which may run only once, can clear their listeners after nulling the fragment's field.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.interaction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.flyco.tablayout.SegmentTabLayout;

public class InteractionFragment_ViewBinding implements Unbinder {
  private InteractionFragment target;

  private View interactionSchoolView;

  private View interactionAttendanceView;

  private View interactionNoticeView;

  public InteractionFragment_ViewBinding(final InteractionFragment target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_interaction, "field 'segmentTabLayout'", SegmentTabLayout.class);
    View view;
    // Tiles are looked up untyped because only their click listener is needed, not a field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.interaction_school, "method 'openSchoolNet'");
    interactionSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSchoolNet();
      }
    });
    view = Utils.findRequiredView(source, R.id.interaction_attendance, "method 'openAttendance'");
    interactionAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAttendance();
      }
    });
    view = Utils.findRequiredView(source, R.id.interaction_notice, "method 'openSchoolNotice'");
    interactionNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSchoolNotice();
      }
    });
  }

  @Override
  public void unbind() {
    InteractionFragment target = this.target;
    // A second unbind throws; clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;

    // Clearing each listener drops its reference to the fragment.
    interactionSchoolView.setOnClickListener(null);
    interactionSchoolView = null;
    interactionAttendanceView.setOnClickListener(null);
    interactionAttendanceView = null;
    interactionNoticeView.setOnClickListener(null);
    interactionNoticeView = null;
  }
}
