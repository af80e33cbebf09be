/*
 * Requests a list of orders from MyOrdersModel and hands the outcome to the attached
 * MyOrdersContract.View. getOrders builds the request only when a view is attached. It passes the
 * stream through RxScheduler.Flo_io_main and the view's bindAutoDispose converter, then
 * subscribes. Results go to onGetOrdersSuccess. A NoNetworkException shows a toast instead of
 * reaching the view, and any other error goes to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.MyOrdersContract;
import cn.com.talteria.stucard.mvp.model.MyOrdersModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyOrdersPresenter extends BasePresenter<MyOrdersContract.View> implements MyOrdersContract.Presenter {
    /**
     * Created once in the constructor and reused for every getOrders call.
     */
    private MyOrdersContract.Model model;

    public MyOrdersPresenter() {
        model = new MyOrdersModel();
    }

    @Override
    public void getOrders() {
        // Without an attached view nothing is requested and no callback fires. The check runs only
        // here, not again when the result arrives.
        if (!isViewAttached()) return;
        model.getOrders().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<OrdersBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<OrdersBean>> bean) throws Exception {
                        mView.onGetOrdersSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                       // The offline case is handled with the shared check_your_net toast, so
                       // onError receives only other failures.
                       if(e instanceof NoNetworkException){
                           ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                       }else {
                           mView.onError(e);
                       }
                    }
                });
    }
}
