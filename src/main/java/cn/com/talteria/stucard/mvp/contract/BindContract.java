/*
 * Covers two requests: turning a scanned resultCode into a card id, and binding with code, token
 * and power. Each Model call has a Presenter method with identical parameters and its own View
 * success callback.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface BindContract {
    interface Model {
        Flowable<BaseObjectBean> getScanCardId(String resultCode);
        Flowable<BaseObjectBean> bind(String code, String token, String power);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetCardIdSuccess(BaseObjectBean base);
        void onBindSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void getScanCardId(String resultCode);
        void bind(String code, String token, String power);
    }
}
