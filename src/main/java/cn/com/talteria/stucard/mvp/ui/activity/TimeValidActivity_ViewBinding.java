/*
 * Looks up this screen's title bar and two text views in a root view and stores them in the
 * activity's fields; unbind clears those fields again so the views are no longer held.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class TimeValidActivity_ViewBinding implements Unbinder {
  private TimeValidActivity target;

  public TimeValidActivity_ViewBinding(TimeValidActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimeValidActivity_ViewBinding(TimeValidActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so a layout change
    // fails at bind time rather than later with a null field.
    target.title_time_valid = Utils.findRequiredViewAsType(source, R.id.title_time_valid, "field 'title_time_valid'", TitleBar.class);
    target.tv_time_over = Utils.findRequiredViewAsType(source, R.id.tv_time_over, "field 'tv_time_over'", TextView.class);
    target.tv_time_remind = Utils.findRequiredViewAsType(source, R.id.tv_time_remind, "field 'tv_time_remind'", TextView.class);
  }

  @Override
  public void unbind() {
    TimeValidActivity target = this.target;
    // A second unbind throws, because the target reference is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_time_valid = null;
    target.tv_time_over = null;
    target.tv_time_remind = null;
  }
}
