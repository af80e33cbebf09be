/*
 * Fetches the details of a single order by its numeric id, using the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.OrderDetailContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.OrderDetailBean;

import io.reactivex.Flowable;

public class OrderDetailModel implements OrderDetailContract.Model {
    @Override
    public Flowable<BaseObjectBean<OrderDetailBean>> getOrder(int orderId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // orderId stays an int all the way to getOrderDetail, while most other ids in this package
        // are passed as strings.
        return RetrofitClient.getInstance().getApi(sp_token).getOrderDetail(orderId);
    }
}
