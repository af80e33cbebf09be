/*
 * Fetches the binding details for a card serial number through BindCardModel and passes them to
 * the attached view. The request is composed with RxScheduler.Flo_io_main and subscribed through
 * the view's bindAutoDispose converter. A loading indicator is shown before the call and hidden on
 * success and on failure. Network loss is reported as a toast, while other errors go to the view.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.BindCardContract;
import cn.com.talteria.stucard.mvp.model.BindCardModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindCardDetailBean;

import io.reactivex.functions.Consumer;

public class BindCardPresenter extends BasePresenter<BindCardContract.View> implements BindCardContract.Presenter {
    private BindCardContract.Model model;

    public BindCardPresenter() {
        model = new BindCardModel();
    }

    @Override
    public void getBindDetail(String cardSn) {
        // If no view is attached, the method returns before the model is called, so no request is
        // made and no callback ever fires.
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getBindDetail(cardSn)
                .compose(RxScheduler.<BaseObjectBean<BindCardDetailBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<BindCardDetailBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<BindCardDetailBean>>() {
                    @Override
                    public void accept(BaseObjectBean<BindCardDetailBean> bean) throws Exception {
                        // The view receives the full BaseObjectBean wrapper rather than the
                        // BindCardDetailBean inside it. The loading indicator is hidden only after
                        // this callback returns.
                        mView.onGetBindDetailSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // NoNetworkException produces only the check_your_net toast, and onError
                        // is skipped for it. Any other throwable is passed to the view's onError.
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
