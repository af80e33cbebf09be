/*
 * Combines a synchronous read of CardBean entries with an asynchronous power update for one card.
 * queryCardDao returns a List directly, while updateCardPower returns a Flowable of untyped
 * BaseObjectBean.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;

import io.reactivex.Flowable;

import java.util.List;

public interface FragmentHomeContract {
    interface Model {
        List<CardBean> queryCardDao();
        Flowable<BaseObjectBean> updateCardPower(String cardId);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onQueryCardSuccess(List<CardBean> cards);
        void onUpdatePowerSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void queryCardDao();
        void updateCardPower(String cardId);
    }
}
