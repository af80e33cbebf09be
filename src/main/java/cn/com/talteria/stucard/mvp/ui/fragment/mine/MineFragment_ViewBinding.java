/*
 * Binds MineFragment's segment tabs, profile and card labels and images, and wires sixteen
 * clickable views to fragment methods. Three of them, the add icon, the renew button and the auth
 * card, are also stored as fields. The other thirteen exist only as listener targets held in this
 * class. Each listener calls exactly one fragment method through the final target. unbind nulls
 * the ten fields and then detaches all sixteen listeners.
 */
package cn.com.talteria.stucard.mvp.ui.fragment.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.flyco.tablayout.SegmentTabLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these sixteen views is kept so that unbind can remove its click listener.
   */
  private View ivMineAddView;

  private View btnMineRenewView;

  private View mineAuthCardView;

  private View mineLogoutView;

  private View mineOrderView;

  private View llMineInfoView;

  private View mineAboutView;

  private View mineUnbindView;

  private View mineCycleView;

  private View mineVoiceView;

  private View mineAgreementView;

  private View minePolicyView;

  private View mineFeedbackView;

  private View mineSetView;

  private View mineMsgView;

  private View mineGoingView;

  /**
   * The root of the fragment's inflated view must be passed as source, since every id is looked up
   * beneath it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The field segmentTabLayout is bound to id tl_mine. The names differ, so the id is the one
    // that must match the layout.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_mine, "field 'segmentTabLayout'", SegmentTabLayout.class);
    // The add icon serves as both a field and a click target. Its clicks go to intentAddCard.
    view = Utils.findRequiredView(source, R.id.iv_mine_add, "field 'iv_mine_add' and method 'intentAddCard'");
    target.iv_mine_add = Utils.castView(view, R.id.iv_mine_add, "field 'iv_mine_add'", ImageView.class);
    ivMineAddView = view;
    // The debouncing listener drops a second tap that arrives before the first has finished its
    // main-thread pass, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentAddCard();
      }
    });
    // These image and text views are display-only fields and get no listener.
    target.iv_mine_axb = Utils.findRequiredViewAsType(source, R.id.iv_mine_axb, "field 'iv_mine_axb'", ImageView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.mine_nick = Utils.findRequiredViewAsType(source, R.id.mine_nick, "field 'mine_nick'", TextView.class);
    target.mine_due_time = Utils.findRequiredViewAsType(source, R.id.mine_due_time, "field 'mine_due_time'", TextView.class);
    target.mine_card_phone = Utils.findRequiredViewAsType(source, R.id.mine_card_phone, "field 'mine_card_phone'", TextView.class);
    target.mine_time_over = Utils.findRequiredViewAsType(source, R.id.mine_time_over, "field 'mine_time_over'", TextView.class);
    // The renew button is kept as a Button field, and its clicks run intentToOver.
    view = Utils.findRequiredView(source, R.id.btn_mine_renew, "field 'btn_mine_renew' and method 'intentToOver'");
    target.btn_mine_renew = Utils.castView(view, R.id.btn_mine_renew, "field 'btn_mine_renew'", Button.class);
    btnMineRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentToOver();
      }
    });
    // This view is assigned without castView, so the field holds it as a plain View.
    view = Utils.findRequiredView(source, R.id.mine_auth_card, "field 'mine_auth_card' and method 'intentCardInfo'");
    target.mine_auth_card = view;
    mineAuthCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentCardInfo();
      }
    });
    // From here on each view gets only a listener and no field. This one calls logout.
    view = Utils.findRequiredView(source, R.id.mine_logout, "method 'logout'");
    mineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'intentOrder'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentOrder();
      }
    });
    // The info row's clicks go to intentInfo, and the about entry below goes to intentAboutUs.
    view = Utils.findRequiredView(source, R.id.ll_mine_info, "method 'intentInfo'");
    llMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'intentAboutUs'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentAboutUs();
      }
    });
    // mine_unbind goes to intentUnbindCard. The id and the method name differ, so both must be
    // checked when either one changes.
    view = Utils.findRequiredView(source, R.id.mine_unbind, "method 'intentUnbindCard'");
    mineUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentUnbindCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cycle, "method 'intentCycle'");
    mineCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentCycle();
      }
    });
    // mine_voice calls intentVoice, and the agreement and policy rows that follow call
    // intentAgreement and intentPolicy.
    view = Utils.findRequiredView(source, R.id.mine_voice, "method 'intentVoice'");
    mineVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_agreement, "method 'intentAgreement'");
    mineAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_policy, "method 'intentPolicy'");
    minePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentPolicy();
      }
    });
    // The feedback, settings and message rows call intentFeedback, intentSet and intentMessage in
    // that order.
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'intentFeedback'");
    mineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_set, "method 'intentSet'");
    mineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msg, "method 'intentMessage'");
    mineMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentMessage();
      }
    });
    // The mine_going id calls intentJHPlace. Here too the id does not match the method name.
    view = Utils.findRequiredView(source, R.id.mine_going, "method 'intentJHPlace'");
    mineGoingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentJHPlace();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. The saved references below still
    // allow the detaching.
    target.segmentTabLayout = null;
    target.iv_mine_add = null;
    target.iv_mine_axb = null;
    target.iv_head = null;
    target.mine_nick = null;
    target.mine_due_time = null;
    target.mine_card_phone = null;
    target.mine_time_over = null;
    target.btn_mine_renew = null;
    target.mine_auth_card = null;

    // Each listener is set to null and its reference dropped, so no anonymous listener keeps the
    // fragment reachable.
    ivMineAddView.setOnClickListener(null);
    ivMineAddView = null;
    btnMineRenewView.setOnClickListener(null);
    btnMineRenewView = null;
    mineAuthCardView.setOnClickListener(null);
    mineAuthCardView = null;
    mineLogoutView.setOnClickListener(null);
    mineLogoutView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    llMineInfoView.setOnClickListener(null);
    llMineInfoView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    mineUnbindView.setOnClickListener(null);
    mineUnbindView = null;
    mineCycleView.setOnClickListener(null);
    mineCycleView = null;
    mineVoiceView.setOnClickListener(null);
    mineVoiceView = null;
    mineAgreementView.setOnClickListener(null);
    mineAgreementView = null;
    minePolicyView.setOnClickListener(null);
    minePolicyView = null;
    mineFeedbackView.setOnClickListener(null);
    mineFeedbackView = null;
    mineSetView.setOnClickListener(null);
    mineSetView = null;
    mineMsgView.setOnClickListener(null);
    mineMsgView = null;
    mineGoingView.setOnClickListener(null);
    mineGoingView = null;
  }
}
