/*
 * Wires an UnbindCardActivity to its layout. The constructor finds the title bar and the number
 * text view, stores them in the activity's fields, and puts a debounced click listener on the
 * unbind button that calls unBindCard. unbind undoes all of this once: it nulls the fields and
 * removes the listener, and a second call throws.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class UnbindCardActivity_ViewBinding implements Unbinder {
  private UnbindCardActivity target;

  private View viewBtnUnbindCard;

  /**
   * The window's decor view is the lookup root, so the content view must already be set.
   */
  public UnbindCardActivity_ViewBinding(UnbindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnbindCardActivity_ViewBinding(final UnbindCardActivity target, View source) {
    this.target = target;

    View view;
    target.title_unbind_card = Utils.findRequiredViewAsType(source, R.id.title_unbind_card, "field 'title_unbind_card'", TitleBar.class);
    target.tv_unbind_num = Utils.findRequiredViewAsType(source, R.id.tv_unbind_num, "field 'tv_unbind_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_unbind_card, "method 'unBindCard'");
    // Kept so that unbind can remove the listener later.
    viewBtnUnbindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.unBindCard();
      }
    });
  }

  @Override
  public void unbind() {
    UnbindCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_unbind_card = null;
    target.tv_unbind_num = null;

    viewBtnUnbindCard.setOnClickListener(null);
    viewBtnUnbindCard = null;
  }
}
