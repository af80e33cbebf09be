/*
 * Fetches a card id from a studentId and cardSn, and separately sends a map of options to bind,
 * both through PublicityModel. Each method returns early without an attached view and shows
 * loading. On completion it calls the matching view callback before hiding the indicator. The two
 * calls share no state here, so any chaining, such as feeding the fetched id into the bind
 * options, is left to the view.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.PublicityContract;
import cn.com.talteria.stucard.mvp.model.PublicityModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class PublicityPresenter extends BasePresenter<PublicityContract.View> implements PublicityContract.Presenter {
    private PublicityContract.Model model;

    public PublicityPresenter() {
        model = new PublicityModel();
    }

    @Override
    public void getScanCardId(String studentId, String cardSn) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The raw BaseObjectBean is passed whole to onGetCardIdSuccess, and nothing is extracted
        // from it here.
        model.getScanCardId(studentId, cardSn).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onGetCardIdSuccess(bean);
                        // Hidden after the callback, the reverse of PowerSavePresenter and
                        // ScheduleEditPresenter, so the indicator is still up while
                        // onGetCardIdSuccess runs.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                        // Reached after both error branches, so a failed lookup never leaves the
                        // indicator showing.
                        mView.hideLoading();
                    }
                });

    }

    /**
     * options is handed to the model without any check here, so an empty map still triggers a
     * request.
     */
    @Override
    public void bind(Map<String, String> options) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.bind(options).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onBindSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                        // Always reached after the error branch, so a failed bind clears the
                        // loading indicator just as a successful one does.
                        mView.hideLoading();
                    }
                });
    }
}
