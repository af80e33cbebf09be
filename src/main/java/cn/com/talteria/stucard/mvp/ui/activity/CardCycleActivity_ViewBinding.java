/*
 * Finds CardCycleActivity's title bar and list view under the given root and sets them on the
 * activity. The root defaults to the window's decor view. unbind clears both fields and releases
 * the activity; calling it twice throws IllegalStateException.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class CardCycleActivity_ViewBinding implements Unbinder {
    private CardCycleActivity target;

    public CardCycleActivity_ViewBinding(CardCycleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CardCycleActivity_ViewBinding(CardCycleActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.cc_title = Utils.findRequiredViewAsType(source, R.id.cc_title, "field 'cc_title'", TitleBar.class);
        target.lv_card_cycle = Utils.findRequiredViewAsType(source, R.id.lv_card_cycle, "field 'lv_card_cycle'", ListView.class);
    }

    @Override
    public void unbind() {
        CardCycleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cc_title = null;
        target.lv_card_cycle = null;
    }
}
