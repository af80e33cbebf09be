/*
 * Loads the user's orders as a list, using the token saved in shared preferences.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.MyOrdersContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrdersBean;

import io.reactivex.Flowable;

import java.util.List;

public class MyOrdersModel implements MyOrdersContract.Model {
    @Override
    public Flowable<BaseObjectBean<List<OrdersBean>>> getOrders() {
        // A missing token falls back to an empty string rather than null, and trim strips
        // surrounding whitespace before the token reaches getApi.
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getMyOrders();
    }
}
