/*
 * Saves one card schedule entry, made of its name, start, end and week, through the shared
 * Retrofit client with the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.ScheduleEditContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class ScheduleEditModel implements ScheduleEditContract.Model {
    @Override
    public Flowable<BaseObjectBean> setCardSchedule(String scheduleId, String name,
                                                    String cardId, String start,
                                                    String end, String week) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // All six values go through as strings in the order scheduleId, name, cardId, start, end,
        // week. No formatting or validation happens here, so start, end and week must already be
        // in the form the server expects.
        return RetrofitClient.getInstance().getApi(sp_token).setCardSchedule(scheduleId,name,cardId,start,end,week);

    }
}
