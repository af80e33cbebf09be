/*
 * Looks up bind details for a card serial number and returns the server's reply, wrapping a
 * BindCardDetailBean, as a Flowable. The API is built from the trimmed stored token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.BindCardContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindCardDetailBean;

import io.reactivex.Flowable;

public class BindCardModel implements BindCardContract.Model {

    @Override
    public Flowable<BaseObjectBean<BindCardDetailBean>> getBindDetail(String cardSn) {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // The serial number goes to the API method named getCardId, so the model method and the
        // endpoint call have different names.
        return RetrofitClient.getInstance().getApi(token).getCardId(cardSn);
    }
}
