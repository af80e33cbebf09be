/*
 * Sends a card-binding request for a card id and card name through the shared Retrofit client. The
 * API is built from the login token stored in shared preferences.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.BindCardDetailContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class BindCardDetailModel implements BindCardDetailContract.Model {

    @Override
    public Flowable<BaseObjectBean> bindCard(String cardId, String cardName) {

        // If no token is stored, the lookup falls back to an empty string, so trim is never called
        // on null. Surrounding whitespace is stripped before the token reaches getApi.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).bindCard(cardId, cardName);
    }
}
