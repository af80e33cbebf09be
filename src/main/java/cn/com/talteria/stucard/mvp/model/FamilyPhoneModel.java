/*
 * Reads and updates the family phone list for a card. setFamily writes one entry, selected by
 * index, with a name and a phone number.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.FamilyPhoneContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FamilyBean;

import io.reactivex.Flowable;

public class FamilyPhoneModel implements FamilyPhoneContract.Model {

    @Override
    public Flowable<BaseObjectBean<FamilyBean>> getFamily(String cardId) {
        // Unlike the other models here, the stored token is passed without trim, so any
        // surrounding whitespace reaches getApi unchanged.
        String header = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "");
        return RetrofitClient.getInstance().getApi(header).getFamilyList(cardId);
    }

    @Override
    public Flowable<BaseObjectBean> setFamily(String cardId, String index, String name, String phone) {
        String header = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "");
        return RetrofitClient.getInstance().getApi(header).setFamilyList(cardId, index, name, phone);
    }
}
