/*
 * Declares the roles for a price lookup and two purchase calls. Both purchase calls take a card id
 * and a payment type and return a CardOrderBean, so the view tells them apart only by which
 * callback fires.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.PriceBean;

import io.reactivex.Flowable;

public interface OrderVoiceContract {
	interface View extends BaseView{
		void onGetPriceSuccess(BaseObjectBean<PriceBean> bean);
		void onBuyVoiceSuccess(BaseObjectBean<CardOrderBean> bean);
		void onSupplyVoiceSuccess(BaseObjectBean<CardOrderBean> bean);

		void onError(Throwable throwable);

		@Override
		void showLoading();

		@Override
		void hideLoading();
	}

	interface Model{
		Flowable<BaseObjectBean<PriceBean>> getVoicePrice();
		Flowable<BaseObjectBean<CardOrderBean>> buyVoice(int cardId, int skuId, int payType);
		/**
		 * Differs from buyVoice only in its middle argument, a minute count instead of a sku id,
		 * though both are plain ints.
		 */
		Flowable<BaseObjectBean<CardOrderBean>> supplyVoice(int cardId, int minutes, int payType);
	}

	interface Presenter {
		void getVoicePrice();

		void buyVoice(int cardId, int skuId, int payType);

		void supplyVoice(int cardId, int minutes, int payType);
	}
}
