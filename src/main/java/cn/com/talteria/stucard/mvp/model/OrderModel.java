/*
 * Handles card extension orders. getOrderExtend loads the extension data for a card.
 * postOrderExtend submits an extension for a number of months with a payment type and returns the
 * resulting card order.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.OrderContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderExtendBean;

import io.reactivex.Flowable;

public class OrderModel implements OrderContract.Model {
    @Override
    public Flowable<BaseObjectBean<OrderExtendBean>> getOrderExtend(int cardId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getOrderExtend(cardId);
    }

    @Override
    public Flowable<BaseObjectBean<CardOrderBean>> postOrderExtend(int cardId, int month, int payType) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // cardId, month and payType are passed in that order, all as ints. The response body is
        // typed as CardOrderBean.
        return RetrofitClient.getInstance().getApi(sp_token).postOrderExtend(cardId,month,payType);
    }
}
