/*
 * Links StuDetailActivity's nine annotated views and its "next" click handler to views in the
 * layout, and clears them on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument one looks up each required view by id, failing on a missing or mistyped
 * view. It attaches a click listener to the next button that calls doNext. unbind may run only
 * once.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class StuDetailActivity_ViewBinding implements Unbinder {
    private StuDetailActivity target;

    /**
     * The next button has no field in the activity, so it is held here for unbind to detach its
     * listener.
     */
    private View viewBtnSdNext;

    public StuDetailActivity_ViewBinding(StuDetailActivity target) {
        // Uses the decor view as the search root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public StuDetailActivity_ViewBinding(final StuDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.sd_title = Utils.findRequiredViewAsType(source, R.id.sd_title, "field 'sd_title'", TitleBar.class);
        target.sd_name = Utils.findRequiredViewAsType(source, R.id.sd_name, "field 'sd_name'", TextView.class);
        target.sd_grade = Utils.findRequiredViewAsType(source, R.id.sd_grade, "field 'sd_grade'", TextView.class);
        target.sd_class = Utils.findRequiredViewAsType(source, R.id.sd_class, "field 'sd_class'", TextView.class);
        target.sd_parent_name = Utils.findRequiredViewAsType(source, R.id.sd_parent_name, "field 'sd_parent_name'", TextView.class);
        target.sd_parent_phone = Utils.findRequiredViewAsType(source, R.id.sd_parent_phone, "field 'sd_parent_phone'", TextView.class);
        target.sd_stu_no = Utils.findRequiredViewAsType(source, R.id.sd_stu_no, "field 'sd_stu_no'", TextView.class);
        target.tv_sd_card_id = Utils.findRequiredViewAsType(source, R.id.tv_sd_card_id, "field 'tv_sd_card_id'", TextView.class);
        target.sd_card_id_hint = Utils.findRequiredViewAsType(source, R.id.sd_card_id_hint, "field 'sd_card_id_hint'", TextView.class);
        viewBtnSdNext = Utils.findRequiredView(source, R.id.btn_sd_next, "method 'doNext'");
        // Debouncing drops a repeat tap that arrives before the previous one is reset, so one
        // double tap does not send two bind requests.
        viewBtnSdNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doNext();
            }
        });
    }

    @Override
    public void unbind() {
        StuDetailActivity target = this.target;
        // A null target marks bindings as already cleared, so a second unbind throws instead of
        // failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sd_title = null;
        target.sd_name = null;
        target.sd_grade = null;
        target.sd_class = null;
        target.sd_parent_name = null;
        target.sd_parent_phone = null;
        target.sd_stu_no = null;
        target.tv_sd_card_id = null;
        target.sd_card_id_hint = null;

        // Detaching the listener drops its reference to the activity before the view reference is
        // released.
        viewBtnSdNext.setOnClickListener(null);
        viewBtnSdNext = null;
    }
}
