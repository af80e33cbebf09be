/*
 * Requests the bind time from the server, sending nothing but the trimmed stored token. The result
 * is returned as a BaseObjectBean Flowable for the caller to subscribe to.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.BindStuSuccessContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class BindStuSuccessModel implements BindStuSuccessContract.Model {

    @Override
    public Flowable<BaseObjectBean> getBindTime() {
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getBindTime();
    }
}
