/*
 * Fetches a card's CardDetailBean by cardId and uploads a new avatar for that card. Each Model
 * call returns a Flowable, and the View has a separate success callback for each call.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardDetailBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public interface CardInfoContract {
    interface Model {
        Flowable<BaseObjectBean<CardDetailBean>> getCardDetail(String cardId);
        /**
         * The avatar arrives as a list of OkHttp MultipartBody.Part objects, so the caller must
         * build the upload body before calling the Presenter.
         */
        Flowable<BaseObjectBean> setCardAvatar(String cardId, List<MultipartBody.Part> parts);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetCardDetailSuccess(BaseObjectBean<CardDetailBean> base);
        void onSetAvatarSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void getCardDetail(String cardId);
        void setCardAvatar(String cardId, List<MultipartBody.Part> parts);
    }
}
