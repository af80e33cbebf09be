/*
 * Drives a location screen by polling the model for one card's location on a repeating Handler
 * timer and forwarding each result to the view. It also runs fence fetch, create and delete
 * requests and a local card query. getLoc stores the card id and restarts the polling chain. The
 * Runnable reads the shared card_id field on every tick, so a later setCardId changes which card
 * the next poll asks for, and polling continues until doStopHandler removes the callback. Fence
 * requests show a loading indicator and answer through view callbacks, with a no-network failure
 * turned into a toast instead of onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import android.os.Handler;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentLocContract;
import cn.com.talteria.stucard.mvp.model.FragmentLocModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardLocationBean;
import cn.com.talteria.stucard.mvp.model.entity.FenceBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class FragmentLocPresenter extends BasePresenter<FragmentLocContract.View> implements FragmentLocContract.Presenter {
    /**
     * Created in the constructor; every request in this presenter, polling included, goes through
     * it.
     */
    private FragmentLocContract.Model model;
    /**
     * Card used by the polling runnable; it is read at each tick, not captured when polling
     * starts.
     */
    private String card_id;
    /**
     * Delay in milliseconds before the first poll after startHandler; later polls use the 60000 ms
     * delay inside the runnable.
     */
    private static final int INTERVAL = 1000;//轮询
    /**
     * Created on the thread that constructs the presenter, so the runnable runs on that thread's
     * Looper.
     */
    private Handler handler = new Handler();

    /**
     * Each run queries once and then reposts itself, forming a chain that continues until
     * removeCallbacks(runnable) is called. Example: getLoc at time 0 queries at 1 s, 61 s, 121 s
     * and so on.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getSCLoc(card_id);
            // Rescheduled even when getSCLoc skipped the request for lack of a token, so polling
            // picks up by itself once a token is stored.
            handler.postDelayed(this, 60000);

        }
    };

    public FragmentLocPresenter() {
        model = new FragmentLocModel();
    }

    /**
     * 设置要定位的卡id
     *
     * @param card_id
     */
    public void setCardId(String card_id) {
        this.card_id = card_id;
    }

    @Override
    public void getLoc(String card_id) {
        // With no view attached, no card id is stored and nothing is scheduled.
        if (!isViewAttached())
            return;
        setCardId(card_id);
        startHandler();
    }

    /**
     * 启动handler
     */
    public void startHandler() {
        // Removing first keeps at most one pending post, so calling getLoc repeatedly restarts the
        // 1 s countdown rather than stacking parallel polling chains.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, INTERVAL);
    }

    /**
     * 关闭handler
     */
    public void doStopHandler() {
        // Without this call the self-reposting runnable keeps querying once a minute.
        handler.removeCallbacks(runnable);
    }

    /**
     * 定位（卡是否在线查询）
     *
     * @param id
     */
    private void getSCLoc(String id) {
        // A stored token that is blank after trimming skips the request for this tick, and nothing
        // is reported to the view. Unlike the fence calls, every failure here, including no
        // network, goes to onError, and no loading indicator is shown.
        if (!SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim().isEmpty()) {
            //有token登录
            //去查询定位
            model.getLoc(id)
                    .compose(RxScheduler.<BaseObjectBean<CardLocationBean>>Flo_io_main())
                    .as(mView.<BaseObjectBean<CardLocationBean>>bindAutoDispose())
                    .subscribe(new Consumer<BaseObjectBean<CardLocationBean>>() {
                        @Override
                        public void accept(BaseObjectBean<CardLocationBean> bean) throws Exception {
                            //正确返回
                            mView.onGetLocSuccess(bean);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //其他错误
                            mView.onError(throwable);
                        }
                    });
        }
    }

    @Override
    public void queryCardDao() {
        if (!isViewAttached())
            return;
        // Synchronous: the model's result is handed straight to the view on the calling thread.
        mView.onQueryCardSuccess(model.queryCardDao());
    }

    @Override
    public void getFence(String card_id) {
        if (!isViewAttached())
            return;
        // Both outcomes below call hideLoading, pairing it with this showLoading.
        mView.showLoading();
        model.getFence(card_id)
                .compose(RxScheduler.<BaseObjectBean<List<FenceBean>>>Flo_io_main())
                .as(mView.<BaseObjectBean<List<FenceBean>>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<FenceBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<FenceBean>> bean) throws Exception {
                        mView.onGetFenceSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        // A NoNetworkException shows the check_your_net string as a toast and
                        // skips onError; any other error reaches the view.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }

    @Override
    public void setFence(String cardId, String lat, String lon, String radius) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.setFence(cardId, lat, lon, radius)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // Loading is hidden before the success callback here, the reverse of
                        // getFence, which reports first and hides after.
                        mView.hideLoading();
                        mView.onSetFenceSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }

    @Override
    public void deleteFence(String id) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.deleteFence(id)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.hideLoading();
                        mView.onDeleteFenceSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoading();
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }
}
