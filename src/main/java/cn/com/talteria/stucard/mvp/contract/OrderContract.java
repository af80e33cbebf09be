/*
 * Declares the roles for fetching OrderExtendBean data for a card id and for posting an order with
 * month and payType that returns a CardOrderBean. Presenter and model methods share names and
 * parameters.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.OrderExtendBean;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;

import io.reactivex.Flowable;

public interface OrderContract {
	interface Model{
		Flowable<BaseObjectBean<OrderExtendBean>> getOrderExtend(int cardId);
		/**
		 * All three arguments are plain ints in the order cardId, month, payType, so the compiler
		 * cannot catch them being swapped.
		 */
		Flowable<BaseObjectBean<CardOrderBean>> postOrderExtend(int cardId, int month, int payType);
	}
	
	interface View extends BaseView{
		void onGetOrderExtendSuccess(BaseObjectBean<OrderExtendBean> bean);
		void onPostOrderExtendSuccess(BaseObjectBean<CardOrderBean> bean);
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Presenter{
		void getOrderExtend(int cardId);
		void postOrderExtend(int cardId, int month, int payType);

	}
}
