/*
 * Fetches voice data for one card id as a wrapped CardVoiceBean. The token is read from shared
 * preferences at the moment of the call.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.CardVoiceContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardVoiceBean;

import io.reactivex.Flowable;

public class CardVoiceModel implements CardVoiceContract.Model {

    @Override
    public Flowable<BaseObjectBean<CardVoiceBean>> getCardVoice(String cardId) {
        // A stored token that is empty or contains only whitespace becomes an empty string here.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getCardVoice(cardId);
    }
}
