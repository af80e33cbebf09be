/*
 * Finds the trail screen's views in a root view, stores them in the activity's fields and connects
 * the start and query buttons to startTrail and doQuery. Both clickable views are kept in fields
 * so unbind can remove their listeners along with clearing the activity's references.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.amap.api.maps.MapView;
import com.hjq.bar.TitleBar;

public class TrailActivity_ViewBinding implements Unbinder {
  private TrailActivity target;

  private View btnStartView;
  private View btnTrailQueryView;

  public TrailActivity_ViewBinding(TrailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrailActivity_ViewBinding(final TrailActivity target, View source) {
    this.target = target;

    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container_trail, "field 'constraintLayout'", ConstraintLayout.class);
    target.ll_trail_date = Utils.findRequiredViewAsType(source, R.id.ll_trail_date, "field 'll_trail_date'", ConstraintLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.trail_title, "field 'titleBar'", TitleBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.trail_map, "field 'mapView'", MapView.class);
    View view;
    // One lookup serves both the btn_start field and its click method; castView throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'startTrail'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", Button.class);
    btnStartView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a double
    // tap does not move the replay state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startTrail();
      }
    });
    target.trail_dp = Utils.findRequiredViewAsType(source, R.id.trail_dp, "field 'trail_dp'", CalendarView.class);
    // The query button has no field in the activity, only a click handler, so it is found without
    // a cast.
    view = Utils.findRequiredView(source, R.id.btn_trail_query, "method 'doQuery'");
    btnTrailQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doQuery();
      }
    });
  }

  @Override
  public void unbind() {
    TrailActivity target = this.target;
    // Calling unbind a second time throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.ll_trail_date = null;
    target.titleBar = null;
    target.mapView = null;
    target.btn_start = null;
    target.trail_dp = null;

    // Removing the listeners stops later clicks from calling into the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnTrailQueryView.setOnClickListener(null);
    btnTrailQueryView = null;
  }
}
