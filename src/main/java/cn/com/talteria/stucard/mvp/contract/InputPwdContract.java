/*
 * Sets a password from phone, password and captcha through one Model call that returns a Flowable
 * of untyped BaseObjectBean. The View has a generic onSuccess, and the Presenter method matches
 * the Model call.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface InputPwdContract {
    interface Model {
        Flowable<BaseObjectBean> setPwd(String phone, String password, String captcha);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void setPwd(String phone, String password, String captcha);
    }
}
