/*
 * Reads the card cycle options and sets a card's cycle, both through CardCycleModel. Each method
 * checks that a view is attached, composes the model's stream with RxScheduler.Flo_io_main, and
 * subscribes through the view's bindAutoDispose converter. Only setCardCycle shows and hides a
 * loading indicator; getCardCycle leaves the view's loading state alone. Both methods report
 * network loss as a toast and send other errors to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardCycleContract;
import cn.com.talteria.stucard.mvp.model.CardCycleModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardCycleBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CardCyclePresenter extends BasePresenter<CardCycleContract.View> implements CardCycleContract.Presenter {
    /**
     * Built in the constructor and used by both getCardCycle and setCardCycle.
     */
    private CardCycleContract.Model model;

    public CardCyclePresenter() {
        model = new CardCycleModel();
    }


    @Override
    public void getCardCycle() {
        // No attached view means the list is never requested.
        if (!isViewAttached()) return;
        // No loading indicator is shown for this read, so a failure here does not need a matching
        // hideLoading.
        model.getCardCycle()
                .compose(RxScheduler.<BaseObjectBean<List<CardCycleBean>>>Flo_io_main())
                .as(mView.<BaseObjectBean<List<CardCycleBean>>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<CardCycleBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<CardCycleBean>> bean) throws Exception {
                        // The view gets the wrapper holding the list of CardCycleBean. How an
                        // empty list is handled is up to the view.
                        mView.onGetCardCycleSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // NoNetworkException produces only the check_your_net toast. Every other
                        // error goes to the view's onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    @Override
    public void setCardCycle(String cardId, String cycleId) {
        // If no view is attached, the cycle is not sent to the model.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The card id and cycle id are passed in that order with no check here, so empty or null
        // values reach the model unchanged.
        model.setCardCycle(cardId, cycleId)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onSetCardCycleSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A lost network gives only a toast, and onError is skipped for it. Other
                        // failures reach the view.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Runs after both error branches, matching the showLoading call made
                        // before the request.
                        mView.hideLoading();
                    }
                });
    }
}
