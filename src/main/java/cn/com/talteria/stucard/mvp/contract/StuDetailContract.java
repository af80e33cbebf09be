/*
 * Declares the roles for binding by student id. The model returns a raw BaseObjectBean stream, and
 * the view is notified of success or a Throwable.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface StuDetailContract {
	interface View extends BaseView{
		void onBindSuccess(BaseObjectBean bean);
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean> bind(String studentId);
	}

	interface Presenter{
		void bind(String studentId);
	}
}
