/*
 * Binds BindStuActivity's title bar and student-number field from the given root view, and wires
 * the next button to doNext through a debounced click listener. The one-argument constructor uses
 * the window's decor view as the root. unbind must run at most once; it clears the fields and the
 * listener it installed.
 */
package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BindStuActivity_ViewBinding implements Unbinder {
    private BindStuActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View viewBtnBsNext;

    public BindStuActivity_ViewBinding(BindStuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindStuActivity_ViewBinding(final BindStuActivity target, View source) {
        this.target = target;

        target.bs_title = Utils.findRequiredViewAsType(source, R.id.bs_title, "field 'bs_title'", TitleBar.class);
        target.et_bs_stu_no = Utils.findRequiredViewAsType(source, R.id.et_bs_stu_no, "field 'et_bs_stu_no'", EditText.class);
        viewBtnBsNext = Utils.findRequiredView(source, R.id.btn_bs_next, "method 'doNext'");
        viewBtnBsNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doNext();
            }
        });
    }

    @Override
    public void unbind() {
        BindStuActivity target = this.target;
        // A second unbind fails here, before the code below would dereference cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bs_title = null;
        target.et_bs_stu_no = null;

        viewBtnBsNext.setOnClickListener(null);
        viewBtnBsNext = null;
    }
}
