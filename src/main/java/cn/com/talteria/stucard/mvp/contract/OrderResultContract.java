/*
 * Declares the roles for one refresh call that takes no arguments and yields a list of CardBean
 * entries. The view receives it as a success result or as a Throwable.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderResultContract {
	interface View extends BaseView{
		void onOrderSuccess(BaseObjectBean<List<CardBean>> bean);
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}
	interface Model{
		Flowable<BaseObjectBean<List<CardBean>>> refreshMain();
	}

	interface Presenter{
		void refreshMain();
	}
}
