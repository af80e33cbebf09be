/*
 * Looks up the activity's five views by id from the given root and assigns them to its fields,
 * then sets those fields back to null on unbind.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MsgNoticeActivity_ViewBinding implements Unbinder {
  private MsgNoticeActivity target;

  /**
   * Uses the window's decor view as the root for lookups.
   */
  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or
    // has another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_notice, "field 'container'", LinearLayout.class);
    target.layout_no_msg = Utils.findRequiredViewAsType(source, R.id.layout_no_msg, "field 'layout_no_msg'", ConstraintLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_msg_notice, "field 'titleBar'", TitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.msg_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvNotice = Utils.findRequiredViewAsType(source, R.id.lv_msg_notice, "field 'lvNotice'", ListView.class);
  }

  @Override
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.layout_no_msg = null;
    target.titleBar = null;
    target.refreshLayout = null;
    target.lvNotice = null;
  }
}
