/*
 * Fetches the voice settings for one card from CardVoiceModel and passes the response to the
 * attached view. A request starts only when a view is attached. Its subscription goes through the
 * RxScheduler transformer and the view's bindAutoDispose converter. Failures are split: a
 * NoNetworkException shows a toast built from the check_your_net string, and every other error
 * goes to the view's onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardVoiceContract;
import cn.com.talteria.stucard.mvp.model.CardVoiceModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardVoiceBean;

import io.reactivex.functions.Consumer;

public class CardVoicePresenter extends BasePresenter<CardVoiceContract.View> implements CardVoiceContract.Presenter {

    /**
     * A single model instance is created with the presenter, and getCardVoice sends its request
     * through it.
     */
    private CardVoiceModel model = new CardVoiceModel();

    @Override
    public void getCardVoice(String cardId) {
        if (!isViewAttached()) return;

        model.getCardVoice(cardId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CardVoiceBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CardVoiceBean> bean) throws Exception {
                        mView.onGetVoiceSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // When the network is missing, the view gets no callback at all, only the
                        // toast.
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }
}
