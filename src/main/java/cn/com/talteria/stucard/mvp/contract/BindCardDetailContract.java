/*
 * Pairs a Model call that binds a card from cardId and cardName with a Presenter entry taking the
 * same two strings and a View callback for the untyped BaseObjectBean result.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface BindCardDetailContract {
    interface Model {
        Flowable<BaseObjectBean> bindCard(String cardId, String cardName);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onBindCardSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void bindCard(String cardId, String cardName);
    }
}
