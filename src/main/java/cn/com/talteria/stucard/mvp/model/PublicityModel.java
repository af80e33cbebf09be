/*
 * Binds a reward card from a map of request fields and looks up a card id from studentId and
 * cardSn. Both calls go through the shared Retrofit client with the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.PublicityContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.Map;

public class PublicityModel implements PublicityContract.Model {
    @Override
    public Flowable<BaseObjectBean> bind(Map<String, String> map) {
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // The map is handed to bindRewardCard as is. Its keys and values come from the caller, and
        // this model adds none.
        return RetrofitClient.getInstance().getApi(token).bindRewardCard(map);
    }

    @Override
    public Flowable<BaseObjectBean> getScanCardId(String studentId, String cardSn) {
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getScanCardId(studentId, cardSn);
    }
}
