/*
 * Declares the roles for requesting a captcha for a phone number and a type string, and for
 * registering with a phone number, password and captcha. Each call has its own success callback on
 * the view, and both share one onError.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface RegisterContract {
	interface View extends BaseView{
		void onCaptchaSuccess(BaseObjectBean bean);

		void onRegisterSuccess(BaseObjectBean bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean> getCaptcha(String phoneNumber, String type);

		Flowable<BaseObjectBean> doRegister(String phoneNumber, String password, String captcha);

	}

	interface Presenter{
		void getCaptcha(String phoneNumber, String type);

		void doRegister(String phoneNumber, String password, String captcha);
	}
}
