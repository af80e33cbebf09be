/*
 * Declares the roles for reading a card's white list and writing it as a string-to-string map.
 * Both results arrive as the raw BaseObjectBean type, so their payloads need casting.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface WhiteListContract {
	interface View extends BaseView{
		void onGetWhiteSuccess(BaseObjectBean bean);
		void onSetWhiteSuccess(BaseObjectBean bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean> getWhiteList(String cardId);
		Flowable<BaseObjectBean> setWhiteList(String cardId,  Map<String, String> data);
	}

	interface Presenter{
		void getWhiteList(String cardId);

		void setWhiteList(String cardId, Map<String, String> data);

	}
}
