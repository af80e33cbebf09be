/*
 * Requests the bind time with no arguments. The Model's Flowable carries a raw BaseObjectBean, so
 * these signatures do not fix the payload type, and the View callback receives it untyped.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface BindStuSuccessContract {
    interface Model {
        Flowable<BaseObjectBean> getBindTime();
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);

        void onGetBindTimeSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void getBindTime();
    }
}
