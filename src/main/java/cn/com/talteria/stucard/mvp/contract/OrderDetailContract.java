/*
 * Declares the roles for fetching one order's detail by integer id. The model yields an
 * OrderDetailBean stream, and the view receives either that result or the failure Throwable.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderDetailBean;

import io.reactivex.Flowable;

public interface OrderDetailContract {
	interface View extends BaseView{
		void onGetOrderSuccess(BaseObjectBean<OrderDetailBean> bean);
		
		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean<OrderDetailBean>> getOrder(int orderId);
	}

	interface Presenter{
		void getOrder(int orderId);

	}
}
