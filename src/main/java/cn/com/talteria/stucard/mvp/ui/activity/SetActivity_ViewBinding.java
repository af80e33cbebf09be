/*
 * Links SetActivity's annotated fields and click handlers to views in its layout, and undoes that
 * on unbind. The one-argument constructor searches from the window's decor view. The two-argument
 * one looks up each view by id, failing if a required view is missing or has the wrong type. It
 * also attaches click listeners that call the activity's handler methods. unbind may run once; a
 * second call throws.
 */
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

    /**
     * These three views have no field in the activity, so they are held here to detach their
     * listeners in unbind.
     */
    private View viewTvSetRing;
    private View viewTvClearCache;
    private View viewTvVersionCheck;

    public SetActivity_ViewBinding(SetActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the view is missing or of
        // another type.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_set, "field 'titleBar'", TitleBar.class);
        target.tv_version_name = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tv_version_name'", TextView.class);
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        viewTvSetRing = Utils.findRequiredView(source, R.id.tv_set_ring, "method 'setRing'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
        // reset, so one double tap does not open two dialogs.
        viewTvSetRing.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setRing();
            }
        });
        viewTvClearCache = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'setClearCache'");
        viewTvClearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClearCache();
            }
        });
        viewTvVersionCheck = Utils.findRequiredView(source, R.id.tv_version_check, "method 'setVersionCheck'");
        viewTvVersionCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVersionCheck();
            }
        });
    }

    @Override
    public void unbind() {
        SetActivity target = this.target;
        // A null target marks bindings as already cleared; calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tv_version_name = null;
        target.tv_cache = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // it alive.
        viewTvSetRing.setOnClickListener(null);
        viewTvSetRing = null;
        viewTvClearCache.setOnClickListener(null);
        viewTvClearCache = null;
        viewTvVersionCheck.setOnClickListener(null);
        viewTvVersionCheck = null;
    }
}
