/*
 * Loads one order's details by numeric id through OrderDetailModel and reports them to the
 * attached OrderDetailContract.View. getOrder does nothing when no view is attached. Otherwise it
 * composes the model's stream with RxScheduler.Flo_io_main, converts it with the view's
 * bindAutoDispose, and subscribes. The whole BaseObjectBean wrapper, not just the detail, is
 * handed to onGetOrderSuccess.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderDetailContract;
import cn.com.talteria.stucard.mvp.model.OrderDetailModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderDetailBean;

import io.reactivex.functions.Consumer;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    private OrderDetailContract.Model model;

    public OrderDetailPresenter() {
        model = new OrderDetailModel();
    }

    @Override
    public void getOrder(int orderId) {
        // The callbacks below dereference mView, yet attachment is checked only here before the
        // request is built.
        if (!isViewAttached()) return;
        // orderId is forwarded unchanged; no range check happens here.
        model.getOrder(orderId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<OrderDetailBean>>() {
                    @Override
                    public void accept(BaseObjectBean<OrderDetailBean> bean) throws Exception {
                        mView.onGetOrderSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // An offline failure produces a toast from the check_your_net string and
                        // is not forwarded. Every other Throwable reaches onError.
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                    }
                });
    }
}
