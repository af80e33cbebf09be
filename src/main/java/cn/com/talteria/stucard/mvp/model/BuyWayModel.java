/*
 * Loads the purchase options as a wrapped BuyWayBean. The API instance is obtained from the stored
 * token on each call.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.BuyWayContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BuyWayBean;

import io.reactivex.Flowable;

public class BuyWayModel implements BuyWayContract.Model {

    @Override
    public Flowable<BaseObjectBean<BuyWayBean>> getBuyWay() {

        // A missing token becomes an empty string rather than null, so the trim here cannot fail.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getBuyWay();
    }
}
