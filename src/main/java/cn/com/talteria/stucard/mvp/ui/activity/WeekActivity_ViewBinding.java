/*
 * Looks up WeekActivity's title bar and list view from the window's decor view and stores them in
 * its fields. unbind nulls both fields, and a second call throws because the target is already
 * cleared.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class WeekActivity_ViewBinding implements Unbinder {
  private WeekActivity target;

  public WeekActivity_ViewBinding(WeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeekActivity_ViewBinding(WeekActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails at bind time.
    target.title_repeat = Utils.findRequiredViewAsType(source, R.id.title_repeat, "field 'title_repeat'", TitleBar.class);
    target.lv_week = Utils.findRequiredViewAsType(source, R.id.lv_week, "field 'lv_week'", ListView.class);
  }

  @Override
  public void unbind() {
    WeekActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_repeat = null;
    target.lv_week = null;
  }
}
