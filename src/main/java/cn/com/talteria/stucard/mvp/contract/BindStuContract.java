/*
 * Fetches binding detail for a studentNo. The Model yields a Flowable of
 * BaseObjectBean<BindDetailBean>, the View's success callback takes that same wrapped type, and
 * the Presenter method returns nothing.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindDetailBean;

import io.reactivex.Flowable;

public interface BindStuContract {
    interface Model {
        Flowable<BaseObjectBean<BindDetailBean>> bindDetail(String studentNo);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetBindDetailSuccess(BaseObjectBean<BindDetailBean> base);
    }
    interface Presenter {
        void bindDetail(String studentNo);
    }
}
