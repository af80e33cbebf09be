/*
 * Declares the roles for saving one schedule entry. Presenter and model have matching signatures,
 * and every field passes as a string.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface ScheduleEditContract {
	interface View extends BaseView{
		void onSetScheduleSuccess(BaseObjectBean bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		/**
		 * The six parameters are all strings, so the compiler does not check their order; callers
		 * must keep scheduleId, name, cardId, start, end, week.
		 */
		Flowable<BaseObjectBean> setCardSchedule(String scheduleId, String name, String cardId, String start, String end, String week);
	}

	interface Presenter {
		void setCardSchedule(String scheduleId, String name, String cardId, String start, String end, String week);
	}
}
