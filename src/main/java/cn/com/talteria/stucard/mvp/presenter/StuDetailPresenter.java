/*
 * Sends a single bind request for an id through StuDetailModel and reports the result to the
 * attached view. A loading indicator is shown before the request and hidden after success or
 * failure. A NoNetworkException shows a network toast, and any other error goes to the view's
 * onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.StuDetailContract;
import cn.com.talteria.stucard.mvp.model.StuDetailModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class StuDetailPresenter extends BasePresenter<StuDetailContract.View> implements StuDetailContract.Presenter {
    private StuDetailContract.Model model;

    public StuDetailPresenter() {
        model = new StuDetailModel();
    }

    @Override
    public void bind(String id) {
        if (!isViewAttached()) {
            return;
        }
        // Paired with the hideLoading calls in both callbacks below, so the indicator never
        // outlives the request's outcome.
        mView.showLoading();
        model.bind(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onBindSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A missing network ends in a toast alone, and onError is skipped.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Outside the if/else, so it runs on both failure paths.
                        mView.hideLoading();
                    }
                });
    }
}
