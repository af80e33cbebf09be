/*
 * Wires a HomeFragment to its layout. The constructor looks up each required view under the given
 * root by id, casts it to the expected type and stores it in the fragment's fields. It also
 * attaches a click handler to the notice text that calls toMsgNotice. unbind reverses this by
 * clearing every field and that click handler, and it may be called only once.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.suke.widget.SwitchButton;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's own field
   * has been nulled.
   */
  private View homeNoticeView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.home_group_cloud = Utils.findRequiredViewAsType(source, R.id.home_group_cloud, "field 'home_group_cloud'", ImageView.class);
    target.home_nick = Utils.findRequiredViewAsType(source, R.id.home_nick, "field 'home_nick'", TextView.class);
    target.home_class = Utils.findRequiredViewAsType(source, R.id.home_class, "field 'home_class'", TextView.class);
    target.home_power = Utils.findRequiredViewAsType(source, R.id.home_power, "field 'home_power'", TextView.class);
    target.home_switch = Utils.findRequiredViewAsType(source, R.id.home_switch, "field 'home_switch'", SwitchButton.class);
    target.home_have_used = Utils.findRequiredViewAsType(source, R.id.home_have_used, "field 'home_have_used'", TextView.class);
    target.tv_home_day_num = Utils.findRequiredViewAsType(source, R.id.tv_home_day_num, "field 'tv_home_day_num'", TextView.class);
    target.home_day = Utils.findRequiredViewAsType(source, R.id.home_day, "field 'home_day'", TextView.class);
    // The notice text is fetched untyped first because the same view is both a field and a click
    // source; the description string names both uses in the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.tv_home_notice, "field 'tv_home_notice' and method 'toMsgNotice'");
    target.tv_home_notice = Utils.castView(view, R.id.tv_home_notice, "field 'tv_home_notice'", TextView.class);
    homeNoticeView = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one, so a fast
    // double tap calls toMsgNotice only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsgNotice();
      }
    });
    target.tv_home_notice_time = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_time, "field 'tv_home_notice_time'", TextView.class);
    target.home_white_circle = Utils.findRequiredViewAsType(source, R.id.home_white_circle, "field 'home_white_circle'", ImageView.class);
    target.home_warning = Utils.findRequiredViewAsType(source, R.id.home_warning, "field 'home_warning'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws rather than doing nothing; target is cleared before the fields,
    // so any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_group_cloud = null;
    target.home_nick = null;
    target.home_class = null;
    target.home_power = null;
    target.home_switch = null;
    target.home_have_used = null;
    target.tv_home_day_num = null;
    target.home_day = null;
    target.tv_home_notice = null;
    target.tv_home_notice_time = null;
    target.home_white_circle = null;
    target.home_warning = null;

    // Removing the listener drops the anonymous handler's reference to the fragment, which the
    // view would otherwise keep.
    homeNoticeView.setOnClickListener(null);
    homeNoticeView = null;
  }
}
