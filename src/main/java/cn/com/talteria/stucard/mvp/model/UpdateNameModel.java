/*
 * Renames a card by sending its id and new name, using the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.UpdateNameContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class UpdateNameModel implements UpdateNameContract.Model {
    @Override
    public Flowable<BaseObjectBean> updateName(String cardId, String cardName) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // cardName is sent as given, so any trimming or length check must happen before this call.
        return RetrofitClient.getInstance().getApi(sp_token).updateName(cardId,cardName);
    }
}
