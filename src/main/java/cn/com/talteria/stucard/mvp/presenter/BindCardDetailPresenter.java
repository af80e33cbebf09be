/*
 * Sends a card-binding request with a card id and card name through BindCardDetailModel and
 * reports the result to the attached view. The model's reactive stream is composed with
 * RxScheduler.Flo_io_main and handed to the view's bindAutoDispose converter before it is
 * subscribed. A loading indicator is shown before the request and hidden after either a result or
 * an error arrives.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindCardDetailContract;
import cn.com.talteria.stucard.mvp.model.BindCardDetailModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class BindCardDetailPresenter extends BasePresenter<BindCardDetailContract.View> implements BindCardDetailContract.Presenter {
    private BindCardDetailContract.Model model;

    public BindCardDetailPresenter() {
        model = new BindCardDetailModel();
    }

    @Override
    public void bindCard(String cardId, String cardName) {
        // With no view attached the model is never called and neither callback runs, so the caller
        // gets no result and no error.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.bindCard(cardId, cardName)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The view gets the whole wrapper bean, and the loading indicator is
                        // hidden only after this callback returns.
                        mView.onBindCardSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A NoNetworkException is reported only by a toast with the check_your_net
                        // string and never reaches the view's onError; every other throwable goes
                        // to onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Runs on both error branches, so the indicator shown before the request
                        // is always hidden on failure.
                        mView.hideLoading();
                    }
                });
    }
}
