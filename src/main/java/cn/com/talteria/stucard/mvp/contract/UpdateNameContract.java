/*
 * Declares the roles for updating a card's name from its string id and the new name. The result is
 * a raw BaseObjectBean, and the view has success and error callbacks.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public interface UpdateNameContract {
	interface View extends BaseView{
		void onUpdateNameSuccess(BaseObjectBean bean);
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean> updateName(String cardId, String name);
	}

	interface Presenter{
		void updateName(String cardId, String name);

	}
}
