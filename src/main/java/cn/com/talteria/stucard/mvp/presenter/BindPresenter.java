/*
 * Drives two steps of binding through BindModel: turning a scanned code into a card id, then
 * binding a student card with a student id and a message. Both methods follow the same pattern.
 * They check that a view is attached, show loading, compose the model's stream with
 * RxScheduler.Flo_io_main, and subscribe through the view's bindAutoDispose converter. On success
 * the view gets a method-specific callback. On failure a network loss becomes a toast and any
 * other error goes to onError. Loading is hidden on both paths. The presenter keeps no state
 * between the two calls.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindContract;
import cn.com.talteria.stucard.mvp.model.BindModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class BindPresenter extends BasePresenter<BindContract.View> implements BindContract.Presenter {
    /**
     * Created once in the constructor and shared by getScanCardId and bind.
     */
    private BindContract.Model model;

    public BindPresenter() {
        model = new BindModel();
    }
    @Override
    public void getScanCardId(String code) {
        // Without an attached view no request is sent and no callback reaches the view.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getScanCardId(code)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The raw BaseObjectBean is passed to the view unchanged. Reading the card
                        // id out of it is left to the view.
                        mView.onGetCardIdSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network loss is shown only as the check_your_net toast and never reaches
                        // onError. Every other failure is forwarded to the view.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void bind(String studentCardId, String studentId, String message) {
        // Same guard as getScanCardId: no attached view means no request and no feedback.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The three strings reach the model in the given order with no check here, so empty or
        // null values are passed on as they are.
        model.bind(studentCardId, studentId, message)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The loading indicator stays visible until onBindSuccess has returned.
                        mView.onBindSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // NoNetworkException gives only a toast. Any other throwable goes to the
                        // view's onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Hidden after either branch, so a failed bind never leaves loading
                        // showing.
                        mView.hideLoading();
                    }
                });
    }
}
