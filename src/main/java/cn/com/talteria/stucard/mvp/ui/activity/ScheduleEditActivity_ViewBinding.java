/*
 * Finds ScheduleEditActivity's title bar, name, start, end and repeat text views by id in the
 * given root view, which is the window's decor view when only the activity is passed, and stores
 * them into its fields. It routes clicks on the start, end, repeat and save controls to setStart,
 * setEnd, setRepeat and saveTime. The binding fails at construction if any of these views is
 * missing from the layout. unbind reverses all of it and throws if it is called twice.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class ScheduleEditActivity_ViewBinding implements Unbinder {
  private ScheduleEditActivity target;

  /**
   * These four views are kept only so that unbind can detach their click listeners.
   */
  private View setStartView;

  private View setEndView;

  private View setRepeatView;

  private View saveTimeView;

  public ScheduleEditActivity_ViewBinding(ScheduleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleEditActivity_ViewBinding(final ScheduleEditActivity target, View source) {
    this.target = target;

    target.title_schedule_edit = Utils.findRequiredViewAsType(source, R.id.title_schedule_edit, "field 'title_schedule_edit'", TitleBar.class);
    target.tv_se_name = Utils.findRequiredViewAsType(source, R.id.tv_se_name, "field 'tv_se_name'", TextView.class);
    target.tv_se_start = Utils.findRequiredViewAsType(source, R.id.tv_se_start, "field 'tv_se_start'", TextView.class);
    target.tv_se_end = Utils.findRequiredViewAsType(source, R.id.tv_se_end, "field 'tv_se_end'", TextView.class);
    target.tv_se_repeat = Utils.findRequiredViewAsType(source, R.id.tv_se_repeat, "field 'tv_se_repeat'", TextView.class);
    View view;
    // Clicks go to the label views beside the start, end and repeat values, not to the value text
    // views bound above. Each click is debounced, so a rapid double tap opens the picker or
    // WeekActivity only once.
    view = Utils.findRequiredView(source, R.id.tv_se_start_left, "method 'setStart'");
    setStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_se_end_left, "method 'setEnd'");
    setEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEnd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_se_repeat_left, "method 'setRepeat'");
    setRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRepeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_se_save, "method 'saveTime'");
    saveTimeView = view;
    // Debouncing here keeps a fast double tap on save from sending the schedule to the presenter
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveTime();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleEditActivity target = this.target;
    // The target is nulled before the fields are cleared, so calling unbind again fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_schedule_edit = null;
    target.tv_se_name = null;
    target.tv_se_start = null;
    target.tv_se_end = null;
    target.tv_se_repeat = null;

    // Detaching the listeners drops their references to the activity, so the views no longer call
    // into it after unbind.
    setStartView.setOnClickListener(null);
    setStartView = null;
    setEndView.setOnClickListener(null);
    setEndView = null;
    setRepeatView.setOnClickListener(null);
    setRepeatView = null;
    saveTimeView.setOnClickListener(null);
    saveTimeView = null;
  }
}
