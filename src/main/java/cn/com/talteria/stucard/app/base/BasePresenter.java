package cn.com.talteria.stucard.app.base;

/**
 * Presenter基类：持有View，页面销毁时解绑
 */
public class BasePresenter<V extends BaseView> {

    /**
     * Null until attachView and again after detachView; callers check isViewAttached() before
     * using it.
     */
    protected V mView;

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除绑定view，一般在onDestroy中调用
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}
