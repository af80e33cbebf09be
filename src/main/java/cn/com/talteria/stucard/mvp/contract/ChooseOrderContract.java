/*
 * Loads a list of OrdersBean choices and binds with a map of string fields. Each of the two Model
 * calls returns a Flowable and has its own View success callback.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface ChooseOrderContract {
    interface Model {
        /**
         * The Map holds request fields as string key/value pairs, so the caller, not this
         * signature, decides which keys are sent.
         */
        Flowable<BaseObjectBean> bind(Map<String, String> map);
        Flowable<BaseObjectBean<List<OrdersBean>>> getOrderChoose();
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onBindSuccess(BaseObjectBean base);
        void onGetOrderChooseSuccess(BaseObjectBean<List<OrdersBean>> base);
    }
    interface Presenter {
        void bind(Map<String, String> map);
        void getOrderChoose();
    }
}
