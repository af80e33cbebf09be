/*
 * Fetches a card's CardVoiceBean by cardId. The Model wraps it in BaseObjectBean inside a
 * Flowable, onGetVoiceSuccess accepts exactly that wrapped type, and the Presenter method returns
 * nothing.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardVoiceBean;

import io.reactivex.Flowable;

public interface CardVoiceContract {
    interface Model {
        Flowable<BaseObjectBean<CardVoiceBean>> getCardVoice(String cardId);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetVoiceSuccess(BaseObjectBean<CardVoiceBean> base);
    }
    interface Presenter {
        void getCardVoice(String cardId);
    }
}
