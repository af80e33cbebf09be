/*
 * Fetches the trail of a card between a start time and an end time, using the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.TrailContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.TrailBean;

import io.reactivex.Flowable;

import java.util.List;

public class TrailModel implements TrailContract.Model {
    @Override
    public Flowable<BaseObjectBean<List<TrailBean>>> getTrailById(String cardId,String startTime,String endTime) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // startTime and endTime are passed as strings, so the caller sets their format. The result
        // is a list of TrailBean.
        return RetrofitClient.getInstance().getApi(sp_token).getTrail(cardId,startTime,endTime);
    }
}
