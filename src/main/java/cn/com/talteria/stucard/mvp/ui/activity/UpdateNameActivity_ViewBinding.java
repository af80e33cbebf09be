/*
 * Binds UpdateNameActivity's title bar and name input into its fields, and sends debounced clicks
 * on the save button to saveName. unbind clears both fields and the listener, and it may run only
 * once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.mvp.ui.widget.ClearEditText;

import com.hjq.bar.TitleBar;

public class UpdateNameActivity_ViewBinding implements Unbinder {
  private UpdateNameActivity target;

  private View viewBtnUpdateName;

  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // Views are looked up from the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    this.target = target;

    View view;
    target.title_update_name = Utils.findRequiredViewAsType(source, R.id.title_update_name, "field 'title_update_name'", TitleBar.class);
    target.cet_update_name = Utils.findRequiredViewAsType(source, R.id.cet_update_name, "field 'cet_update_name'", ClearEditText.class);
    // This lookup is required, so a layout without this id fails here instead of on the first
    // click.
    view = Utils.findRequiredView(source, R.id.btn_update_name, "method 'saveName'");
    viewBtnUpdateName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveName();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_update_name = null;
    target.cet_update_name = null;

    viewBtnUpdateName.setOnClickListener(null);
    viewBtnUpdateName = null;
  }
}
