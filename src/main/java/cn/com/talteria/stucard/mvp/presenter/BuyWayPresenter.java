/*
 * Loads the available purchase options through BuyWayModel and passes the typed response to the
 * attached view. The stream is composed with RxScheduler.Flo_io_main and subscribed through the
 * view's bindAutoDispose converter. Unlike the binding presenters, it never shows or hides a
 * loading indicator.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BuyWayContract;
import cn.com.talteria.stucard.mvp.model.BuyWayModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BuyWayBean;

import io.reactivex.functions.Consumer;

public class BuyWayPresenter extends BasePresenter<BuyWayContract.View> implements BuyWayContract.Presenter {
    private BuyWayContract.Model model;

    public BuyWayPresenter() {
        model = new BuyWayModel();
    }

    @Override
    public void getBuyWay() {
        // Without an attached view no request is sent.
        if (!isViewAttached()) return;
        // No showLoading or hideLoading call appears on any path, so whatever loading state the
        // view has stays unchanged.
        model.getBuyWay()
                .compose(RxScheduler.<BaseObjectBean<BuyWayBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<BuyWayBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BuyWayBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BuyWayBean> bean) throws Exception {
                        // The whole BaseObjectBean wrapper around BuyWayBean goes to the view.
                        mView.onGetBuyWaySuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network loss gives only the check_your_net toast. Other throwables go to
                        // onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}
