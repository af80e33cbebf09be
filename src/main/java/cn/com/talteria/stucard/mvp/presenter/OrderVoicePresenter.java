/*
 * Sends three kinds of request through OrderVoiceModel. buyVoice orders by skuId, supplyVoice
 * orders by a minutes count, and getVoicePrice fetches a PriceBean. Both order calls return a
 * CardOrderBean but report to different callbacks, onBuyVoiceSuccess and onSupplyVoiceSuccess, so
 * the view can tell which request finished. Apart from the model, no state is shared between
 * calls, and each runs only when a view is attached. All three follow one failure rule:
 * NoNetworkException becomes a toast, and anything else goes to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.OrderVoiceContract;
import cn.com.talteria.stucard.mvp.model.OrderVoiceModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.PriceBean;

import io.reactivex.functions.Consumer;

public class OrderVoicePresenter extends BasePresenter<OrderVoiceContract.View> implements OrderVoiceContract.Presenter {
    /**
     * Single model instance for all three requests, set in the constructor.
     */
    private OrderVoiceContract.Model model;

    public OrderVoicePresenter() {
        model = new OrderVoiceModel();
    }

    @Override
    public void buyVoice(int cardId, int skuId, int payType) {
        if (!isViewAttached()) return;
        // cardId, skuId and payType pass through unchanged, and no loading indicator is shown
        // around this order request.
        model.buyVoice(cardId, skuId, payType).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CardOrderBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CardOrderBean> bean) throws Exception {
                        mView.onBuyVoiceSuccess(bean);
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
    public void getVoicePrice() {
        // Takes no arguments, so no card id is sent with the price request and the view may call
        // it before any order.
        if (!isViewAttached()) return;
        model.getVoicePrice().compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<PriceBean>>() {
                    @Override
                    public void accept(BaseObjectBean<PriceBean> bean) throws Exception {
                        mView.onGetPriceSuccess(bean);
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
    public void supplyVoice(int cardId, int minutes, int payType) {
        if (!isViewAttached()) return;
        // minutes is forwarded as given; zero or negative values are not rejected here.
        model.supplyVoice(cardId, minutes, payType).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CardOrderBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CardOrderBean> bean) throws Exception {
                        mView.onSupplyVoiceSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            // Because this branch skips onError, the view learns of an offline
                            // failure only through the toast.
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                    }
                });
    }
}
