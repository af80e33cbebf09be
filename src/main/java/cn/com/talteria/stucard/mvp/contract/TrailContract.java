/*
 * Declares the roles for fetching a list of TrailBean entries for a card between a start time and
 * an end time passed as strings. The view's callbacks are named just onSuccess and onError,
 * because the contract has only one request.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.TrailBean;

import io.reactivex.Flowable;

import java.util.List;

public interface TrailContract {
	interface Presenter {
		void getTrailById(String cardId, String startTime, String endTime);
	}

	interface View extends BaseView {
		void onSuccess(BaseObjectBean<List<TrailBean>> bean);
		void onError(Throwable throwable);
        @Override
        void showLoading();
        @Override
        void hideLoading();
    }
	
	interface Model {
		public Flowable<BaseObjectBean<List<TrailBean>>> getTrailById(

				String cardId, String startTime,String endTime);

	}
}
