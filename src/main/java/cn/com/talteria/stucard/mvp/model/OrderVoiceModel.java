/*
 * Handles voice purchases for a card: it loads the voice price, buys a package by skuId, or adds a
 * number of minutes. Each call sends the saved token through the shared Retrofit client, and both
 * purchase calls return a CardOrderBean.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.OrderVoiceContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.PriceBean;

import io.reactivex.Flowable;

public class OrderVoiceModel implements OrderVoiceContract.Model {
    @Override
    public Flowable<BaseObjectBean<CardOrderBean>> buyVoice(int cardId, int skuId, int payType) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // buyVoice names the package by skuId, while supplyVoice below sends a minute count
        // instead. Both send payType last.
        return RetrofitClient.getInstance().getApi(sp_token).buyVoice(cardId,skuId,payType);
    }

    @Override
    public Flowable<BaseObjectBean<CardOrderBean>> supplyVoice(int cardId, int minutes, int payType) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).supplyVoice(cardId,minutes,payType);
    }

    @Override
    public Flowable<BaseObjectBean<PriceBean>> getVoicePrice() {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // No card or package id is sent, and the response is typed as a single PriceBean.
        return RetrofitClient.getInstance().getApi(sp_token).getVoicePrice();
    }
}
