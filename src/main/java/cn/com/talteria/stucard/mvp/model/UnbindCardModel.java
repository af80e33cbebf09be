/*
 * Sends an unbind request for a card id, using the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.UnbindCardContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class UnbindCardModel implements UnbindCardContract.Model {
    @Override
    public Flowable<BaseObjectBean> unbindCard(String cardId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // cardId is forwarded unchanged, and success or failure comes back in the common response
        // wrapper.
        return RetrofitClient.getInstance().getApi(sp_token).unbindCard(cardId);
    }
}
