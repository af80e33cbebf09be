/*
 * Drives the schedule screen for a card: it loads the card's schedule list, changes one schedule's
 * status and deletes a schedule, each as one request through ScheduleModel. Each call is skipped
 * unless a view is attached. The result is sent back to the view's matching callback. A
 * NoNetworkException only shows a toast asking the user to check the network, and other failures
 * go to the view's error callback. The status and delete calls show a loading indicator first and
 * hide it once the request succeeds or fails; the load call shows none.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.ScheduleContract;
import cn.com.talteria.stucard.mvp.model.ScheduleModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardScheduleBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SchedulePresenter extends BasePresenter<ScheduleContract.View> implements ScheduleContract.Presenter {

    /**
     * Created once in the constructor and shared by all three requests; the presenter holds no
     * other state.
     */
    private ScheduleContract.Model model;

    public SchedulePresenter() {
        model = new ScheduleModel();
    }

    @Override
    public void getCardSchedule(String cardId) {
        // With no view attached the method returns before any request is built, so nothing is
        // fetched and no callback fires.
        if (!isViewAttached()) {
            return;
        }
        // The stream from the model gets RxScheduler's Flo_io_main transformer and then the view's
        // AutoDispose converter, so the view decides when this subscription is disposed.
        model.getCardSchedule(cardId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<CardScheduleBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<CardScheduleBean>> listBaseObjectBean) throws Exception {
                        mView.onGetScheduleSuccess(listBaseObjectBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A missing network is reported with a toast only, and the view's error
                        // callback is not called in that case.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            // Unlike the other two methods here, this one reports failures through
                            // onGetError, not onError.
                            mView.onGetError(throwable);
                        }
                    }
                });
    }

    @Override
    public void setScheduleState(String id, String status) {
        if(!isViewAttached()){
            return;
        }
        // Shown before the request starts; each of the two callbacks below hides it again.
        mView.showLoading();
        model.setScheduleState(id,status)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onSetStatusSuccess(baseObjectBean);
                        // The result is handed over first and the indicator is hidden after that.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Runs for both kinds of failure, so a toast-only failure still clears the
                        // indicator.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void deleteSchedule(String id) {
        if(!isViewAttached()){
            return;
        }
        mView.showLoading();
        // The same pipeline as setScheduleState, with only the id of the schedule to remove.
        model.deleteSchedule(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onDeleteScheduleSuccess(baseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Placed after the branch so the indicator is cleared whether the failure
                        // was a missing network or any other error.
                        mView.hideLoading();
                    }
                });
    }
}
