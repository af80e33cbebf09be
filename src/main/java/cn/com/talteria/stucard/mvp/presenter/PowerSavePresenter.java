/*
 * Reads and writes a card's schedule through PowerSaveModel for the attached
 * PowerSaveContract.View. getSchedule fetches a PowerSaveBean with no loading indicator, while
 * setSchedule wraps its write in the view's showLoading and hideLoading. The card id, report
 * frequency and schedule list are plain strings passed unchanged, so the caller and the model
 * settle any formatting of scheduleList. Both methods require an attached view and split errors
 * the same way between the toast and onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.PowerSaveContract;
import cn.com.talteria.stucard.mvp.model.PowerSaveModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.PowerSaveBean;

import io.reactivex.functions.Consumer;

public class PowerSavePresenter extends BasePresenter<PowerSaveContract.View> implements PowerSaveContract.Presenter {
    private PowerSaveContract.Model model;

    public PowerSavePresenter() {
        model = new PowerSaveModel();
    }

    @Override
    public void getSchedule(String cardId) {
        // Without an attached view the read is skipped entirely, and the view receives neither a
        // success nor an error callback.
        if (!isViewAttached()) return;
        model.getSchedule(cardId).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<PowerSaveBean>>() {
                    @Override
                    public void accept(BaseObjectBean<PowerSaveBean> bean) throws Exception {
                        mView.onGetScheduleSuccess(bean);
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
    public void setSchedule(String cardId, String reportFrequency, String scheduleList) {
        if (!isViewAttached()) return;
        // Shown before the request is built. Both terminal paths below call hideLoading, so
        // success and error each clear it.
        mView.showLoading();
        // The explicit type arguments fix the transformer and converter to the raw BaseObjectBean
        // type this call works with.
        model.setSchedule(cardId, reportFrequency, scheduleList).compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // Hidden before the success callback, so the indicator is already gone
                        // when onSetScheduleSuccess runs.
                        mView.hideLoading();
                        mView.onSetScheduleSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                        // Runs after either branch, so the indicator clears whether the failure
                        // was offline or another error.
                        mView.hideLoading();
                    }
                });
    }
}
