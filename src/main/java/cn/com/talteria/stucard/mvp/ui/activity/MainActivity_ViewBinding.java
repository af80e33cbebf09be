/*
 * Looks up the three views MainActivity marks with @BindView by id and stores them in its fields.
 * unbind() clears those fields, and can run only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.mvp.ui.widget.ViewPagerSlider;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view has another type.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'constraintLayout'", ConstraintLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPagerSlider.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.viewPager = null;
    target.bottomNavigationView = null;
  }
}
