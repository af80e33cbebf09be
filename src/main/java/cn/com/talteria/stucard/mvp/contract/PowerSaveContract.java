/*
 * Declares the roles for reading and writing a card's schedule as PowerSaveBean data. The card id,
 * report frequency and schedule list are all passed as strings, not as typed values.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.PowerSaveBean;

import io.reactivex.Flowable;

public interface PowerSaveContract {
	interface View extends BaseView{
		void onGetScheduleSuccess(BaseObjectBean<PowerSaveBean> bean);
		/**
		 * Receives the raw BaseObjectBean type, so any payload must be cast.
		 */
		void onSetScheduleSuccess(BaseObjectBean bean);
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean<PowerSaveBean>> getSchedule(String cardId);
		Flowable<BaseObjectBean> setSchedule(String cardId, String reportFrequency, String scheduleList);
	}

	interface Presenter {
		void getSchedule(String cardId);

		void setSchedule(String cardId, String reportFrequency, String scheduleList);
	}
}
