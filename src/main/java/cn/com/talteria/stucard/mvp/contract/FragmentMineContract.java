/*
 * Reads CardBean entries synchronously: the Model returns a List directly and the View receives it
 * in onQueryCardSuccess. This View declares no onError override of its own.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;

import java.util.List;

public interface FragmentMineContract {
    interface Model {
        List<CardBean> queryCardDao();
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        void onQueryCardSuccess(List<CardBean> cards);
    }
    interface Presenter {
        void queryCardDao();
    }
}
