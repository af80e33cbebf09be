/*
 * Connects CardVoiceActivity to its layout by looking up each required view by id and storing it
 * in the activity's matching field. Clicks on the supply text go to supplyVoice() and clicks on
 * the refresh button go to doRefresh(), each through a debouncing listener. unbind() reverses this
 * by nulling those fields and detaching both listeners. The two constructors and unbind() share
 * the target and the two click-view references. Binding must come first, and unbind() may run only
 * once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class CardVoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the binding as already cleared.
   */
  private CardVoiceActivity target;

  /**
   * Kept so unbind() can detach the listener after the activity's own tv_voice_supply field has
   * been nulled.
   */
  private View viewTvVoiceSupply;

  /**
   * The refresh button has no field on the activity, so this reference is the only way unbind()
   * can reach it.
   */
  private View viewBtnVoiceRefresh;

  public CardVoiceActivity_ViewBinding(CardVoiceActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CardVoiceActivity_ViewBinding(final CardVoiceActivity target, View source) {
    this.target = target;

    View view;
    target.title_card_voice = Utils.findRequiredViewAsType(source, R.id.title_card_voice, "field 'title_card_voice'", TitleBar.class);
    target.ll_voice_loading = Utils.findRequiredViewAsType(source, R.id.ll_voice_loading, "field 'll_voice_loading'", LinearLayout.class);
    target.ll_net_error = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'll_net_error'", LinearLayout.class);
    target.tv_voice_total_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_total_time, "field 'tv_voice_total_time'", TextView.class);
    target.tv_voice_used_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_used_time, "field 'tv_voice_used_time'", TextView.class);
    target.tv_voice_rest_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_rest_time, "field 'tv_voice_rest_time'", TextView.class);
    target.tv_voice_over_time = Utils.findRequiredViewAsType(source, R.id.tv_voice_over_time, "field 'tv_voice_over_time'", TextView.class);
    target.tv_voice_used_already = Utils.findRequiredViewAsType(source, R.id.tv_voice_used_already, "field 'tv_voice_used_already'", TextView.class);
    target.progress_voice = Utils.findRequiredViewAsType(source, R.id.progress_voice, "field 'progress_voice'", ProgressBar.class);
    target.tv_progress_begin = Utils.findRequiredViewAsType(source, R.id.tv_progress_begin, "field 'tv_progress_begin'", TextView.class);
    target.tv_progress_end = Utils.findRequiredViewAsType(source, R.id.tv_progress_end, "field 'tv_progress_end'", TextView.class);
    // Looked up untyped and then cast, because this one view needs both a typed field and a click
    // listener; the description names both in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_voice_supply, "field 'tv_voice_supply' and method 'supplyVoice'");
    target.tv_voice_supply = Utils.castView(view, R.id.tv_voice_supply, "field 'tv_voice_supply'", TextView.class);
    viewTvVoiceSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supplyVoice();
      }
    });
    // Only the click method is bound here; no activity field receives this button.
    view = Utils.findRequiredView(source, R.id.btn_voice_refresh, "method 'doRefresh'");
    viewBtnVoiceRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    CardVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.title_card_voice = null;
    target.ll_voice_loading = null;
    target.ll_net_error = null;
    target.tv_voice_total_time = null;
    target.tv_voice_used_time = null;
    target.tv_voice_rest_time = null;
    target.tv_voice_over_time = null;
    target.tv_voice_used_already = null;
    target.progress_voice = null;
    target.tv_progress_begin = null;
    target.tv_progress_end = null;
    target.tv_voice_supply = null;

    // Detaching the listeners drops the anonymous classes, which hold a reference to the activity.
    viewTvVoiceSupply.setOnClickListener(null);
    viewTvVoiceSupply = null;
    viewBtnVoiceRefresh.setOnClickListener(null);
    viewBtnVoiceRefresh = null;
  }
}
