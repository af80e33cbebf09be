/*
 * Declares the roles for listing a card's schedules, deleting one schedule by id and setting its
 * state. Schedule ids and state values are passed as strings.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardScheduleBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ScheduleContract {
	interface View extends BaseView{
		void onGetScheduleSuccess(BaseObjectBean<List<CardScheduleBean>> bean);
		void onDeleteScheduleSuccess(BaseObjectBean bean);
		void onSetStatusSuccess(BaseObjectBean bean);
		void onError(Throwable throwable);

		/**
		 * This second failure callback sits beside onError, so the view can handle failures of
		 * different requests separately. The contract does not fix which request reports through
		 * which callback; the presenter implementation decides that.
		 */
		void onGetError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean<List<CardScheduleBean>>> getCardSchedule(String cardId);
		Flowable<BaseObjectBean> deleteSchedule(String scheduleId);
		Flowable<BaseObjectBean> setScheduleState(String scheduleId, String state);
	}

	interface Presenter {
		void getCardSchedule(String cardId);

		void deleteSchedule(String scheduleId);

		void setScheduleState(String scheduleId, String state);
	}
}
