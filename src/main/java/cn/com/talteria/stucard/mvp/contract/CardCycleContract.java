/*
 * Reads the list of CardCycleBean entries and assigns one cycle to a card. The read returns a list
 * wrapped in BaseObjectBean; the write takes cardId and cycleId and returns an untyped
 * BaseObjectBean.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardCycleBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CardCycleContract {
    interface Model {
        Flowable<BaseObjectBean<List<CardCycleBean>>> getCardCycle();

        /**
         * Both ids are plain strings, matching the Presenter's setCardCycle signature, so no
         * numeric range is enforced here.
         */
        Flowable<BaseObjectBean> setCardCycle(String cardId, String cycleId);
    }

    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void onGetCardCycleSuccess(BaseObjectBean<List<CardCycleBean>> base);

        void onSetCardCycleSuccess(BaseObjectBean base);
    }

    interface Presenter {
        void getCardCycle();

        void setCardCycle(String cardId, String cycleId);
    }
}
