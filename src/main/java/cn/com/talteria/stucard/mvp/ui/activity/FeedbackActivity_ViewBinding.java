/*
 * Connects a FeedbackActivity to its layout by looking up each annotated field by id in a source
 * view. The text box gets a watcher that calls etChange on every change, and the commit button
 * gets a click listener that calls commit. unbind reverses this by nulling the fields and
 * detaching both listeners, and it can run only once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.mvp.ui.widget.MyListView;

import com.hjq.bar.TitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View etFeedbackView;
  private TextWatcher etFeedbackTextWatcher;
  private View commitView;

  /**
   * With no explicit source view, lookups search the activity window's decor view, which holds the
   * whole inflated layout.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is a required one, which fails and names the quoted field when the id is missing
   * or the view has another type.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.feedback_layout = Utils.findRequiredViewAsType(source, R.id.feedback_layout, "field 'feedback_layout'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_feedback, "field 'titleBar'", TitleBar.class);
    target.feedback_choose = Utils.findRequiredViewAsType(source, R.id.feedback_choose, "field 'feedback_choose'", TextView.class);
    target.feedback_lv = Utils.findRequiredViewAsType(source, R.id.feedback_lv, "field 'feedback_lv'", MyListView.class);
    View view;
    // The text box view is kept so that unbind can later remove exactly the watcher added here.
    view = Utils.findRequiredView(source, R.id.et_feedback, "field 'et_feedback' and method 'etChange'");
    target.et_feedback = Utils.castView(view, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    etFeedbackView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    etFeedbackTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.etChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etFeedbackTextWatcher);
    target.feedback_suggest_length = Utils.findRequiredViewAsType(source, R.id.feedback_suggest_length, "field 'feedback_suggest_length'", TextView.class);
    target.tv_img_hint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'tv_img_hint'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_add_img, "field 'mRecyclerView'", RecyclerView.class);
    target.feedback_scroll_view = Utils.findRequiredViewAsType(source, R.id.feedback_scroll_view, "field 'feedback_scroll_view'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_commit, "method 'commit'");
    commitView = view;
    // The debouncing listener drops further clicks until it re-enables itself, which guards commit
    // against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and both listeners detached, so the text box and the button no longer call
    // into the activity after unbinding.
    target.feedback_layout = null;
    target.titleBar = null;
    target.feedback_choose = null;
    target.feedback_lv = null;
    target.et_feedback = null;
    target.feedback_suggest_length = null;
    target.tv_img_hint = null;
    target.mRecyclerView = null;
    target.feedback_scroll_view = null;

    ((TextView) etFeedbackView).removeTextChangedListener(etFeedbackTextWatcher);
    etFeedbackTextWatcher = null;
    etFeedbackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
