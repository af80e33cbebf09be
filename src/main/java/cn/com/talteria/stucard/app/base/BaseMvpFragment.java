/*
 * Fragment counterpart of the MVP base screen. onCreateView inflates the subclass layout without
 * attaching it, and onViewCreated binds views and then runs initView followed by initData.
 * lazyLoad fires each time the fragment is reported visible. On destroy the presenter, if set, is
 * detached, and bindAutoDispose ties streams to the fragment's destroy event.
 */
package cn.com.talteria.stucard.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * MVP模式的Fragment基类
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // False for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData();
    }

    /**
     * 页面对用户可见时懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint loads, so lazyLoad runs again every time the page becomes visible
        // again; a false hint does nothing.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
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

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void lazyLoad();
}
