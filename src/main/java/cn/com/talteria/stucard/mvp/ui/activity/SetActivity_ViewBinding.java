package cn.com.talteria.stucard.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.talteria.stucard.R;

import com.hjq.bar.TitleBar;

public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    private View view7f090441;
    private View view7f0903cb;
    private View view7f09045a;

    public SetActivity_ViewBinding(SetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_set, "field 'titleBar'", TitleBar.class);
        target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        view7f090441 = Utils.findRequiredView(source, R.id.tv_set_ring, "method 'setRing'");
        view7f090441.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRing();
            }
        });
        view7f0903cb = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'setClearCache'");
        view7f0903cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClearCache();
            }
        });
        view7f09045a = Utils.findRequiredView(source, R.id.tv_version_check, "method 'setVersionCheck'");
        view7f09045a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVersionCheck();
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_version_name = null;
        target.tv_cache = null;

        view7f090441.setOnClickListener(null);
        view7f090441 = null;
        view7f0903cb.setOnClickListener(null);
        view7f0903cb = null;
        view7f09045a.setOnClickListener(null);
        view7f09045a = null;
    }
}
