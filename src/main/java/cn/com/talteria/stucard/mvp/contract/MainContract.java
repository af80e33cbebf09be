/*
 * Fetches the card list and a paged message feed as Flowables, and stores many CardBean entries
 * through a void call. Only getMessage takes paging arguments, given as the ints page and
 * pageSize.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MainContract {
    interface Model {
        Flowable<BaseObjectBean<List<CardBean>>> getCardList();
        Flowable<BaseObjectBean<MsgNoticeBean>> getMessage(int page, int pageSize);
        /**
         * This returns nothing, not a Flowable, so the caller gets no result or completion signal,
         * and the View declares no callback for it.
         */
        void insertMultCardDao(List<CardBean> cards);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetCardListSuccess(BaseObjectBean<List<CardBean>> base);
        void onGetMessageSuccess(BaseObjectBean<MsgNoticeBean> base);
    }
    interface Presenter {
        void getCardList();
        void getMessage(int page, int pageSize);
        void insertMultCardDao(List<CardBean> cards);
    }
}
