/*
 * Lists the user's orders and binds an order to a card. Both calls go through the API built from
 * the trimmed stored token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.ChooseOrderContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class ChooseOrderModel implements ChooseOrderContract.Model {

    @Override
    public Flowable<BaseObjectBean<List<OrdersBean>>> getOrderChoose() {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getMyOrderChoose();
    }

    @Override
    public Flowable<BaseObjectBean> bind(Map<String, String> stringMap) {
        // stringMap is passed straight to bindOrderCard, so the caller chooses the field names and
        // values. Nothing is added or checked here, and an empty map is sent unchanged.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).bindOrderCard(stringMap);
    }
}
