/*
 * Asks BindStuSuccessModel for the binding time and hands the response to the attached view. The
 * request takes no arguments. It is composed with RxScheduler.Flo_io_main and subscribed through
 * the view's bindAutoDispose converter. Loading is shown before the call and hidden on both
 * outcomes.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindStuSuccessContract;
import cn.com.talteria.stucard.mvp.model.BindStuSuccessModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class BindStuSuccessPresenter extends BasePresenter<BindStuSuccessContract.View> implements BindStuSuccessContract.Presenter {
    private BindStuSuccessContract.Model model;

    public BindStuSuccessPresenter() {
        model = new BindStuSuccessModel();
    }

    @Override
    public void getBindTime() {
        // If no view is attached, nothing is requested and neither success nor error reaches the
        // view.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getBindTime()
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The untyped BaseObjectBean is passed through unchanged. The view reads
                        // the time value from it.
                        mView.onGetBindTimeSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A NoNetworkException leads only to the check_your_net toast. All other
                        // errors reach onError, and loading is hidden afterwards either way.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        mView.hideLoading();
                    }
                });
    }
}
