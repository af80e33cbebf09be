/*
 * Sends one request to unbind a card by id through UnbindCardModel and passes the response to the
 * view's onUnBindCardSuccess. The call is dropped when no view is attached. No loading indicator
 * is shown. A NoNetworkException shows a network toast, and other errors are reported to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.UnbindCardContract;
import cn.com.talteria.stucard.mvp.model.UnbindCardModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class UnbindCardPresenter extends BasePresenter<UnbindCardContract.View> implements UnbindCardContract.Presenter {
    private UnbindCardContract.Model model;

    public UnbindCardPresenter() {
        model = new UnbindCardModel();
    }

    @Override
    public void unbindCard(String cardId) {
        // If the view is detached, the method returns before any request starts, so the card is
        // not unbound.
        if (!isViewAttached()) {
            return;
        }
        // RxScheduler's Flo_io_main transformer is applied, then the view's AutoDispose converter,
        // which lets the view's lifecycle dispose the subscription.
        model.unbindCard(cardId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onUnBindCardSuccess(baseObjectBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure is reported with a toast only, so the view sees no
                        // error callback for it.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}
