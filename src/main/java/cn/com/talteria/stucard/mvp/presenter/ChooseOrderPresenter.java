/*
 * Loads the list of orders to choose from and sends a bind request built from a key-value map,
 * reporting each result to the attached view. Both calls return early when no view is attached.
 * Both pass the model's stream through RxScheduler.Flo_io_main and the view's bindAutoDispose.
 * They handle errors the same way: a NoNetworkException becomes a check_your_net toast, and
 * anything else goes to onError. Only bind shows a loading indicator, and it hides it again on
 * both the success and the error path.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.ChooseOrderContract;
import cn.com.talteria.stucard.mvp.model.ChooseOrderModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

public class ChooseOrderPresenter extends BasePresenter<ChooseOrderContract.View> implements
        ChooseOrderContract.Presenter {

    /**
     * Typed as the contract's Model, so this presenter relies only on the getOrderChoose and bind
     * calls declared there.
     */
    private ChooseOrderContract.Model model = new ChooseOrderModel();

    @Override
    public void getOrderChoose() {
        // Fetching the order list shows no loading indicator. On a network failure the view sees
        // only the toast and gets no callback.
        if (!isViewAttached()) return;

        model.getOrderChoose()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<OrdersBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<OrdersBean>> bean) throws Exception {
                        mView.onGetOrderChooseSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void bind(Map<String, String> map) {
        if (!isViewAttached()) return;
        // Loading is shown before subscribing so it covers the whole request. The two consumers
        // below are the only places that hide it.
        mView.showLoading();
        model.bind(map)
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
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                        // This runs after either error branch, so a network failure that only
                        // shows a toast still clears the loading indicator.
                        mView.hideLoading();
                    }
                });
    }
}
