/*
 * Reads and writes a card's reporting schedule. getSchedule fetches it as a PowerSaveBean, and
 * setSchedule sends the report frequency and schedule list back; both use the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.PowerSaveContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.PowerSaveBean;

import io.reactivex.Flowable;

public class PowerSaveModel implements PowerSaveContract.Model {
    @Override
    public Flowable<BaseObjectBean<PowerSaveBean>> getSchedule(String cardId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getSchedule(cardId);
    }

    @Override
    public Flowable<BaseObjectBean> setSchedule(String cardId, String reportFrequency, String scheduleList) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // reportFrequency and scheduleList are plain strings, so the caller must encode the list.
        // They are forwarded in the order cardId, reportFrequency, scheduleList.
        return RetrofitClient.getInstance().getApi(sp_token).setSchedule(cardId,reportFrequency,scheduleList);
    }
}
