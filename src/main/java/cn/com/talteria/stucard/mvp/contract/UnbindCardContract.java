/*
 * Declares the roles for unbinding a card by string id. The model returns a Flowable, and the view
 * has callbacks for success or a Throwable.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface UnbindCardContract {
	interface View extends BaseView{
		void onUnBindCardSuccess(BaseObjectBean bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean> unbindCard(String cardId);
	}

	interface Presenter{
		void unbindCard(String cardId);
	}
}
