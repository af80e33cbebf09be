/*
 * Saves one card schedule entry through ScheduleEditModel for the attached
 * ScheduleEditContract.View. setCardSchedule sends scheduleId, name, cardId, start, end and week
 * as strings. It shows loading during the request and clears it on every outcome before notifying
 * the view, or after the toast when offline.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.ScheduleEditContract;
import cn.com.talteria.stucard.mvp.model.ScheduleEditModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class ScheduleEditPresenter extends BasePresenter<ScheduleEditContract.View> implements ScheduleEditContract.Presenter {
    private ScheduleEditContract.Model model;

    public ScheduleEditPresenter() {
        model = new ScheduleEditModel();
    }

    @Override
    public void setCardSchedule(String scheduleId, String name, String cardId, String start, String end, String week) {
        // Returning here also skips showLoading, so an unattached presenter never leaves an
        // indicator behind.
        if (!isViewAttached()) return;
        mView.showLoading();
        // All six values are forwarded as given; start, end and week are not parsed or validated
        // here.
        model.setCardSchedule(scheduleId, name, cardId, start, end, week)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // Hiding first means the indicator is gone before onSetScheduleSuccess
                        // runs.
                        mView.hideLoading();
                        mView.onSetScheduleSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                            // hideLoading is repeated inside each branch rather than once after
                            // them, as the other presenters do it. Both paths clear it, and the
                            // else path does so before calling onError.
                            mView.hideLoading();
                        }else {
                            mView.hideLoading();
                            mView.onError(e);
                        }
                    }
                });
    }
}
