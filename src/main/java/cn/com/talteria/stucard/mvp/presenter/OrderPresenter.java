/*
 * Fetches OrderExtendBean data for a card and submits an order that yields a CardOrderBean, both
 * through OrderModel, reporting to the attached OrderContract.View. The two methods are
 * independent: neither reads state left by the other, and the view decides when each is called.
 * Each builds its request only when a view is attached. Results go to a dedicated success
 * callback, no-network failures to a toast, and other errors to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderContract;
import cn.com.talteria.stucard.mvp.model.entity.OrderExtendBean;
import cn.com.talteria.stucard.mvp.model.OrderModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;

import io.reactivex.functions.Consumer;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {
    /**
     * Shared by both requests and set in the constructor, so it is non-null before either method
     * runs.
     */
    private OrderContract.Model model;

    public OrderPresenter() {
        model = new OrderModel();
    }

    @Override
    public void getOrderExtend(int cardId) {
        if (!isViewAttached()) return;
        // cardId is forwarded unchanged; no range or existence check happens here.
        model.getOrderExtend(cardId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<OrderExtendBean>>() {
                    @Override
                    public void accept(BaseObjectBean<OrderExtendBean> bean) throws Exception {
                        mView.onGetOrderExtendSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void postOrderExtend(int cardId, int month, int payType) {
        if (!isViewAttached()) return;
        // All three arguments go to the model as given. No loading indicator is shown around this
        // request, so any progress display is up to the view.
        model.postOrderExtend(cardId, month, payType).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CardOrderBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CardOrderBean> bean) throws Exception {
                        mView.onPostOrderExtendSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A no-network failure never reaches onError. For that case the view gets
                        // no callback, and the toast is the only sign that the order was not
                        // placed.
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                    }
                });
    }
}
