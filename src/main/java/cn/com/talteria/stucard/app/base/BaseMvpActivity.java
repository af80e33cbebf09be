/*
 * Adds a presenter slot to the base screen. The presenter is detached when the screen is
 * destroyed, and bindAutoDispose gives streams a converter that disposes them at the destroy
 * event.
 */
package cn.com.talteria.stucard.app.base;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP模式的Activity基类
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * Assigned by subclasses; leaving it null is allowed, and onDestroy then skips the detach.
     */
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 绑定生命周期 防止MVP内存泄漏
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(this, Lifecycle.Event.ON_DESTROY));
    }
}
