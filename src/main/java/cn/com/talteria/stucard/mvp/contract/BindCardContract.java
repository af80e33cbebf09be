/*
 * Declares the model, view and presenter roles for fetching one card's binding detail by cardSn.
 * The Model returns a Flowable of BaseObjectBean<BindCardDetailBean>, and the View's success
 * callback takes that same wrapped type.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindCardDetailBean;

import io.reactivex.Flowable;

public interface BindCardContract {
    interface Model {
        Flowable<BaseObjectBean<BindCardDetailBean>> getBindDetail(String cardSn);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetBindDetailSuccess(BaseObjectBean<BindCardDetailBean> base);
    }
    interface Presenter {
        void getBindDetail(String cardSn);
    }
}
