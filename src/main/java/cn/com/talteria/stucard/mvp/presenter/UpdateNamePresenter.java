/*
 * Renames an item by id through UpdateNameModel and reports the outcome to the attached view. A
 * loading indicator is shown before the request and hidden after success or failure. Nothing is
 * sent when no view is attached. A NoNetworkException shows a network toast, and other errors go
 * to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.UpdateNameContract;
import cn.com.talteria.stucard.mvp.model.UpdateNameModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class UpdateNamePresenter extends BasePresenter<UpdateNameContract.View> implements UpdateNameContract.Presenter {
    private UpdateNameContract.Model model;

    public UpdateNamePresenter() {
        model = new UpdateNameModel();
    }

    @Override
    public void updateName(String id, String name) {
        if(!isViewAttached()){
            return;
        }
        // Each callback below hides this again, so success and failure both end with the indicator
        // cleared.
        mView.showLoading();
        model.updateName(id,name)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onUpdateNameSuccess(baseObjectBean);
                        // Hidden after onUpdateNameSuccess returns, so the view handles the result
                        // while the indicator is still visible.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loss of network gives only a toast, and onError is skipped.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Outside the branch, so it also runs for a toast-only failure.
                        mView.hideLoading();
                    }
                });
    }
}
