/*
 * Finds the title bar, list, empty panel and loading panel by id in the given root view, which is
 * the window's decor view when only the activity is passed, and stores them into
 * ScheduleActivity's fields. It also routes clicks on the add button to doAddSchedule. unbind
 * releases everything again and throws if it is called a second time.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class ScheduleActivity_ViewBinding implements Unbinder {
  private ScheduleActivity target;

  /**
   * The add button is kept here so that unbind can detach its listener.
   */
  private View addScheduleView;

  public ScheduleActivity_ViewBinding(ScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
    this.target = target;

    target.title_card_schedule = Utils.findRequiredViewAsType(source, R.id.title_card_schedule, "field 'title_card_schedule'", TitleBar.class);
    target.lv_card_schedule = Utils.findRequiredViewAsType(source, R.id.lv_card_schedule, "field 'lv_card_schedule'", ListView.class);
    target.ll_no_schedule = Utils.findRequiredViewAsType(source, R.id.ll_no_schedule, "field 'll_no_schedule'", LinearLayout.class);
    target.ll_cs_loading = Utils.findRequiredViewAsType(source, R.id.ll_cs_loading, "field 'll_cs_loading'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_schedule_add, "method 'doAddSchedule'");
    addScheduleView = view;
    // ButterKnife's debouncing listener ignores a second rapid tap, so one quick double tap does
    // not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAddSchedule();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // The target is nulled first, so a second unbind call hits this check instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_card_schedule = null;
    target.lv_card_schedule = null;
    target.ll_no_schedule = null;
    target.ll_cs_loading = null;

    addScheduleView.setOnClickListener(null);
    addScheduleView = null;
  }
}
