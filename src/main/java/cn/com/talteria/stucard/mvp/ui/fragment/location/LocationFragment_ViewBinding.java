/*
 * Binds LocationFragment's map, card and school labels, fence panels, radius seek bar and buttons,
 * and wires five clickable views to fragment methods. Only the set and delete fence buttons are
 * also stored as fields, so the other three are reached only through the private references kept
 * for unbind. There is just the two-argument constructor, so the fragment must pass its inflated
 * root as source.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.location;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.amap.api.maps.MapView;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * One reference is kept per clickable view so that unbind can remove each listener after the
   * fields are gone.
   */
  private View btnFenceSetView;
  private View btnFenceDeleteView;
  private View btnLocFenceView;
  private View btnFenceCloseView;
  private View btnLocTrailView;

  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // The field is named mapView but the layout id is loc_map, so renaming either one breaks the
    // lookup.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.loc_map, "field 'mapView'", MapView.class);
    target.tv_loc_card_name = Utils.findRequiredViewAsType(source, R.id.tv_loc_card_name, "field 'tv_loc_card_name'", TextView.class);
    target.tv_loc_school = Utils.findRequiredViewAsType(source, R.id.tv_loc_school, "field 'tv_loc_school'", TextView.class);
    target.ll_loc_btns = Utils.findRequiredViewAsType(source, R.id.ll_loc_btns, "field 'll_loc_btns'", LinearLayout.class);
    target.ll_fence = Utils.findRequiredViewAsType(source, R.id.ll_fence, "field 'll_fence'", LinearLayout.class);
    target.tv_fence_info = Utils.findRequiredViewAsType(source, R.id.tv_fence_info, "field 'tv_fence_info'", TextView.class);
    target.ll_fence_edit = Utils.findRequiredViewAsType(source, R.id.ll_fence_edit, "field 'll_fence_edit'", LinearLayout.class);
    target.tv_fence_radius = Utils.findRequiredViewAsType(source, R.id.tv_fence_radius, "field 'tv_fence_radius'", TextView.class);
    target.sb_fence_radius = Utils.findRequiredViewAsType(source, R.id.sb_fence_radius, "field 'sb_fence_radius'", SeekBar.class);
    // The description names both the field and setFence, and it appears in the exception if the
    // view is missing or is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_fence_set, "field 'btn_fence_set' and method 'setFence'");
    target.btn_fence_set = Utils.castView(view, R.id.btn_fence_set, "field 'btn_fence_set'", Button.class);
    btnFenceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFence();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fence_delete, "field 'btn_fence_delete' and method 'deleteFence'");
    target.btn_fence_delete = Utils.castView(view, R.id.btn_fence_delete, "field 'btn_fence_delete'", Button.class);
    btnFenceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFence();
      }
    });
    // btn_loc_fence gets no field, only a listener that calls openFence. btn_fence_close and
    // btn_loc_trail are handled the same way.
    view = Utils.findRequiredView(source, R.id.btn_loc_fence, "method 'openFence'");
    btnLocFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFence();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fence_close, "method 'closeFenceClick'");
    btnFenceCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFenceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loc_trail, "method 'toTrail'");
    btnLocTrailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTrail();
      }
    });
  }

  @Override
  public void unbind() {
    LocationFragment target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views once its view hierarchy is torn down.
    target.mapView = null;
    target.tv_loc_card_name = null;
    target.tv_loc_school = null;
    target.ll_loc_btns = null;
    target.ll_fence = null;
    target.tv_fence_info = null;
    target.ll_fence_edit = null;
    target.tv_fence_radius = null;
    target.sb_fence_radius = null;
    target.btn_fence_set = null;
    target.btn_fence_delete = null;

    // Each listener is detached through its saved reference, since three of these views never had
    // a field on the fragment.
    btnFenceSetView.setOnClickListener(null);
    btnFenceSetView = null;
    btnFenceDeleteView.setOnClickListener(null);
    btnFenceDeleteView = null;
    btnLocFenceView.setOnClickListener(null);
    btnLocFenceView = null;
    btnFenceCloseView.setOnClickListener(null);
    btnFenceCloseView = null;
    btnLocTrailView.setOnClickListener(null);
    btnLocTrailView = null;
  }
}
