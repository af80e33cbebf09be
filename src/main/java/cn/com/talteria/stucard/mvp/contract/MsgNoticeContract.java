/*
 * Declares the view, model and presenter roles for a paged message list and for marking one
 * message read. Model calls return Flowable streams, and the view gets either a typed result or a
 * Throwable.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;

import io.reactivex.Flowable;

public interface MsgNoticeContract {
	interface View extends BaseView{
		void onGetMessageSuccess(BaseObjectBean<MsgNoticeBean> bean);
		void onReadMessageSuccess(BaseObjectBean bean);
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean<MsgNoticeBean>> getMessage(int page, int pageSize);
		Flowable<BaseObjectBean> readMessage(String messageId);
	}

	interface Presenter{
		void getMessage(int page, int pageSize);

		void readMessage(String messageId);
	}
}
