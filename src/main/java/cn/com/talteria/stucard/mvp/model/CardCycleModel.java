/*
 * Reads the list of card cycles and sets the cycle for one card. Both calls go through the API
 * obtained with the stored token. getCardCycle takes no card id, while setCardCycle needs both a
 * card id and a cycle id.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.CardCycleContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardCycleBean;

import io.reactivex.Flowable;

import java.util.List;

public class CardCycleModel implements CardCycleContract.Model {

    @Override
    public Flowable<BaseObjectBean<List<CardCycleBean>>> getCardCycle() {

        // Each method reads the token again, so the two calls can use different tokens if the
        // stored value changes between them.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getCardCycle();
    }

    @Override
    public Flowable<BaseObjectBean> setCardCycle(String cardId, String cycleId) {

        // cardId and cycleId are forwarded as unchanged strings, with no validation here.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).setCardCycle(cardId, cycleId);
    }
}
