/*
 * Declares the roles for loading an order list: the model gives a stream of a list of OrdersBean,
 * the presenter has a trigger with no parameters, and the view has callbacks for success or
 * failure.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;

import io.reactivex.Flowable;

import java.util.List;

public interface MyOrdersContract {
	interface View extends BaseView{
		void onGetOrdersSuccess(BaseObjectBean<List<OrdersBean>> bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}
	interface Model{
		Flowable<BaseObjectBean<List<OrdersBean>>> getOrders();
	}

	interface Presenter{
		void getOrders();
	}
}
