/*
 * Manages a card's schedules: it lists them, changes the state of one schedule and deletes one.
 * Each request reads the saved token from shared preferences and passes it to the shared Retrofit
 * client.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.ScheduleContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardScheduleBean;

import io.reactivex.Flowable;

import java.util.List;

public class ScheduleModel implements ScheduleContract.Model {
    @Override
    public Flowable<BaseObjectBean<List<CardScheduleBean>>> getCardSchedule(String cardId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getCardSchedule(cardId);
    }

    @Override
    public Flowable<BaseObjectBean> setScheduleState(String scheduleId, String state) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // state is sent as a string, so the caller must supply the value the server expects. The
        // reply carries only the common wrapper.
        return RetrofitClient.getInstance().getApi(sp_token).setScheduleState(scheduleId,state);
    }

    @Override
    public Flowable<BaseObjectBean> deleteSchedule(String scheduleId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // Only scheduleId is sent; no card id goes with this request.
        return RetrofitClient.getInstance().getApi(sp_token).deleteSchedule(scheduleId);
    }
}
