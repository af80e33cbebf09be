package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class BindStuSuccessActivity_ViewBinding implements Unbinder {
    private BindStuSuccessActivity target;

    private View viewBtnBssDone;

    public BindStuSuccessActivity_ViewBinding(BindStuSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindStuSuccessActivity_ViewBinding(final BindStuSuccessActivity target, View source) {
        this.target = target;

        target.bss_title = Utils.findRequiredViewAsType(source, R.id.bss_title, "field 'bss_title'", TitleBar.class);
        target.tv_bss_time = Utils.findRequiredViewAsType(source, R.id.tv_bss_time, "field 'tv_bss_time'", TextView.class);
        // The view is kept in a field so unbind can remove its listener.
        viewBtnBssDone = Utils.findRequiredView(source, R.id.btn_bss_done, "method 'done'");
        // The debouncing listener drops repeat clicks delivered in the same frame, so a double tap
        // calls done() only once.
        viewBtnBssDone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
    }

    @Override
    public void unbind() {
        BindStuSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bss_title = null;
        target.tv_bss_time = null;

        // The listener is cleared before the reference is dropped, so the view stops calling into
        // the unbound activity.
        viewBtnBssDone.setOnClickListener(null);
        viewBtnBssDone = null;
    }
}
