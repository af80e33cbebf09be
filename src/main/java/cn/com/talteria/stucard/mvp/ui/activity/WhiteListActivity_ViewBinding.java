/*
 * Binds WhiteListActivity's annotated fields to the views in its layout and wires the save button,
 * in the form ButterKnife uses for its bindings. The constructor looks up each required view by id
 * under the given root and stores it in the activity's package-visible field. It then attaches a
 * click listener that calls btnSave. unbind reverses this by clearing every field and the
 * listener, and it may be called only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.mvp.ui.widget.ClearEditText;

import com.hjq.bar.TitleBar;

public class WhiteListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private WhiteListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the save button.
   */
  private View btnSaveView;

  public WhiteListActivity_ViewBinding(WhiteListActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WhiteListActivity_ViewBinding(final WhiteListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type; the
    // description string names the field in that error.
    target.container_white_list = Utils.findRequiredViewAsType(source, R.id.container_white_list, "field 'container_white_list'", ConstraintLayout.class);
    target.ll_wl_loading = Utils.findRequiredViewAsType(source, R.id.ll_wl_loading, "field 'll_wl_loading'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_white_list, "field 'titleBar'", TitleBar.class);
    target.hintTop = Utils.findRequiredViewAsType(source, R.id.tv_wl_hint_top, "field 'hintTop'", TextView.class);
    target.et_wl_one_nick = Utils.findRequiredViewAsType(source, R.id.et_wl_one_nick, "field 'et_wl_one_nick'", EditText.class);
    target.et_wl_one_phone = Utils.findRequiredViewAsType(source, R.id.et_wl_one_phone, "field 'et_wl_one_phone'", ClearEditText.class);
    target.et_wl_two_nick = Utils.findRequiredViewAsType(source, R.id.et_wl_two_nick, "field 'et_wl_two_nick'", EditText.class);
    target.et_wl_two_phone = Utils.findRequiredViewAsType(source, R.id.et_wl_two_phone, "field 'et_wl_two_phone'", ClearEditText.class);
    target.et_wl_three_nick = Utils.findRequiredViewAsType(source, R.id.et_wl_three_nick, "field 'et_wl_three_nick'", EditText.class);
    target.et_wl_three_phone = Utils.findRequiredViewAsType(source, R.id.et_wl_three_phone, "field 'et_wl_three_phone'", ClearEditText.class);
    target.et_wl_four_nick = Utils.findRequiredViewAsType(source, R.id.et_wl_four_nick, "field 'et_wl_four_nick'", EditText.class);
    target.et_wl_four_phone = Utils.findRequiredViewAsType(source, R.id.et_wl_four_phone, "field 'et_wl_four_phone'", ClearEditText.class);
    target.et_wl_five_nick = Utils.findRequiredViewAsType(source, R.id.et_wl_five_nick, "field 'et_wl_five_nick'", EditText.class);
    target.et_wl_five_phone = Utils.findRequiredViewAsType(source, R.id.et_wl_five_phone, "field 'et_wl_five_phone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_wl_save, "method 'btnSave'");
    btnSaveView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a fast
    // double tap should not call btnSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSave();
      }
    });
  }

  @Override
  public void unbind() {
    WhiteListActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container_white_list = null;
    target.ll_wl_loading = null;
    target.titleBar = null;
    target.hintTop = null;
    target.et_wl_one_nick = null;
    target.et_wl_one_phone = null;
    target.et_wl_two_nick = null;
    target.et_wl_two_phone = null;
    target.et_wl_three_nick = null;
    target.et_wl_three_phone = null;
    target.et_wl_four_nick = null;
    target.et_wl_four_phone = null;
    target.et_wl_five_nick = null;
    target.et_wl_five_phone = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button no longer keeps it reachable.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
