/*
 * Connects CardInfoActivity's annotated view fields and click methods to the views in a layout,
 * and disconnects them again. The constructor looks up each required view by id, assigns the nine
 * fields, and attaches four debouncing click listeners that call doHead, intentUpdateName,
 * intentQRCode and intentToOver. unbind reverses this work and may run only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  private View tvStuHead;
  private View tvCardNickLeft;
  private View tvCardCodeLeft;
  private View tvCardValidLeft;

  /**
   * Binds against the activity window's decor view, so the layout must already be set before this
   * runs.
   */
  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view makes the lookup fail. The quoted text names the field or
   * method in that failure.
   */
  public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.container_card_info = Utils.findRequiredViewAsType(source, R.id.container_card_info, "field 'container_card_info'", ConstraintLayout.class);
    target.title_card_info = Utils.findRequiredViewAsType(source, R.id.title_card_info, "field 'title_card_info'", TitleBar.class);
    target.ll_card_info_loading = Utils.findRequiredViewAsType(source, R.id.ll_card_info_loading, "field 'll_card_info_loading'", LinearLayout.class);
    target.iv_card_head = Utils.findRequiredViewAsType(source, R.id.iv_card_head, "field 'iv_card_head'", ImageView.class);
    target.tv_card_nick_right = Utils.findRequiredViewAsType(source, R.id.tv_card_nick_right, "field 'tv_card_nick_right'", TextView.class);
    target.tv_card_imei_right = Utils.findRequiredViewAsType(source, R.id.tv_card_imei_right, "field 'tv_card_imei_right'", TextView.class);
    target.tv_card_sim_right = Utils.findRequiredViewAsType(source, R.id.tv_card_sim_right, "field 'tv_card_sim_right'", TextView.class);
    target.tv_card_valid_right = Utils.findRequiredViewAsType(source, R.id.tv_card_valid_right, "field 'tv_card_valid_right'", TextView.class);
    target.tv_card_users_right = Utils.findRequiredViewAsType(source, R.id.tv_card_users_right, "field 'tv_card_users_right'", TextView.class);
    // The clickable views are kept in fields so that unbind can detach their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_stu_head, "method 'doHead'");
    tvStuHead = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the sheet
    // or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_nick_left, "method 'intentUpdateName'");
    tvCardNickLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentUpdateName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_code_left, "method 'intentQRCode'");
    tvCardCodeLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentQRCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_valid_left, "method 'intentToOver'");
    tvCardValidLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToOver();
      }
    });
  }

  /**
   * A second call throws because target is already null. Otherwise it clears the activity's view
   * fields and removes and forgets each click listener, so the views no longer point at the
   * activity.
   */
  @Override
  public void unbind() {
    CardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_card_info = null;
    target.title_card_info = null;
    target.ll_card_info_loading = null;
    target.iv_card_head = null;
    target.tv_card_nick_right = null;
    target.tv_card_imei_right = null;
    target.tv_card_sim_right = null;
    target.tv_card_valid_right = null;
    target.tv_card_users_right = null;

    tvStuHead.setOnClickListener(null);
    tvStuHead = null;
    tvCardNickLeft.setOnClickListener(null);
    tvCardNickLeft = null;
    tvCardCodeLeft.setOnClickListener(null);
    tvCardCodeLeft = null;
    tvCardValidLeft.setOnClickListener(null);
    tvCardValidLeft = null;
  }
}
