/*
 * Reads and writes the white list for an id through WhiteListModel. getWhiteList is a plain read
 * with no loading indicator. setWhiteList sends a map of string values and hides its loading
 * indicator once the request succeeds or fails. Both calls do nothing without an attached view and
 * report results to their own success callbacks. A NoNetworkException shows a network toast, and
 * any other error goes to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.WhiteListContract;
import cn.com.talteria.stucard.mvp.model.WhiteListModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class WhiteListPresenter extends BasePresenter<WhiteListContract.View> implements WhiteListContract.Presenter {
    private WhiteListContract.Model model;

    public WhiteListPresenter() {
        model = new WhiteListModel();
    }

    @Override
    public void getWhiteList(String id) {
        // With no view attached the list is not requested and no callback runs.
        if(!isViewAttached()){
            return;
        }
        // The model's stream goes through RxScheduler's Flo_io_main transformer, then the view's
        // AutoDispose converter, before it is subscribed.
        model.getWhiteList(id)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onGetWhiteSuccess(baseObjectBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    @Override
    public void setWhiteList(String id, Map<String, String> map) {
        if(!isViewAttached()){
            return;
        }
        // Shown only for the write, and cleared in both callbacks below.
        mView.showLoading();
        // The map is handed to the model unchanged, with no check here for null or empty entries.
        model.setWhiteList(id,map)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onSetWhiteSuccess(baseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A missing network ends in a toast alone, without calling onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Runs on both failure paths, so the indicator shown above is always
                        // cleared after a failure.
                        mView.hideLoading();
                    }
                });
    }
}
