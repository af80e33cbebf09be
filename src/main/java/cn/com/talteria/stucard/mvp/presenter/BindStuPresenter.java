/*
 * Looks up binding details for a student number through BindStuModel and delivers them to the
 * attached view. The model's stream is composed with RxScheduler.Flo_io_main and subscribed via
 * the view's bindAutoDispose converter. Loading is shown before the request and hidden after
 * success or failure. A lost network becomes a toast, and other errors go to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindStuContract;
import cn.com.talteria.stucard.mvp.model.BindStuModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindDetailBean;

import io.reactivex.functions.Consumer;

public class BindStuPresenter extends BasePresenter<BindStuContract.View> implements BindStuContract.Presenter {
    private BindStuContract.Model model;

    public BindStuPresenter() {
        model = new BindStuModel();
    }

    @Override
    public void bindDetail(String studentNo) {
        // When no view is attached the method exits before calling the model, so no request is
        // made and nothing is shown.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.bindDetail(studentNo)
                .compose(RxScheduler.<BaseObjectBean<BindDetailBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<BindDetailBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BindDetailBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BindDetailBean> bean) throws Exception {
                        // The view receives the whole BaseObjectBean wrapper holding the
                        // BindDetailBean. The indicator is hidden only after this callback
                        // returns.
                        mView.onGetBindDetailSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // NoNetworkException is shown only as the check_your_net toast and skips
                        // onError. Any other throwable is forwarded to the view.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        mView.hideLoading();
                    }
                });
    }
}
