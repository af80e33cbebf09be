/*
 * Combines a synchronous read of CardBean entries with four asynchronous calls keyed on cardId:
 * reading a CardLocationBean, reading the FenceBean list, setting a fence and deleting one. Each
 * asynchronous call has its own View success callback.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.CardLocationBean;
import cn.com.talteria.stucard.mvp.model.entity.FenceBean;

import io.reactivex.Flowable;

import java.util.List;

public interface FragmentLocContract {
    interface Model {
        List<CardBean> queryCardDao();
        Flowable<BaseObjectBean<CardLocationBean>> getLoc(String cardId);
        Flowable<BaseObjectBean<List<FenceBean>>> getFence(String cardId);
        /**
         * lat, lon and radius arrive as strings, so any number formatting happens before this
         * call, and the signature checks no range.
         */
        Flowable<BaseObjectBean> setFence(String cardId, String lat, String lon, String radius);
        /**
         * Keyed on cardId alone, with no fence identifier, even though getFence returns a list.
         */
        Flowable<BaseObjectBean> deleteFence(String cardId);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onQueryCardSuccess(List<CardBean> cards);
        void onGetLocSuccess(BaseObjectBean<CardLocationBean> cardLocationBean);
        void onGetFenceSuccess(BaseObjectBean<List<FenceBean>> fence);
        void onSetFenceSuccess(BaseObjectBean base);
        void onDeleteFenceSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void queryCardDao();
        void getLoc(String cardId);
        void getFence(String cardId);
        void setFence(String cardId, String lat, String lon, String radius);
        void deleteFence(String cardId);
    }
}
