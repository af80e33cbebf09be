/*
 * Declares the roles for binding through a free-form string map and for looking up a card id from
 * a studentId and cardSn. Both results arrive as the raw BaseObjectBean type, so their payloads
 * are untyped.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface PublicityContract {
	interface View extends BaseView{
		void onBindSuccess(BaseObjectBean bean);
		void onGetCardIdSuccess(BaseObjectBean bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean> bind(Map<String, String> params);
		Flowable<BaseObjectBean> getScanCardId(String studentId, String cardSn);

	}

	interface Presenter {

		void bind(Map<String, String> params);

		void getScanCardId(String studentId, String cardSn);

	}
}
