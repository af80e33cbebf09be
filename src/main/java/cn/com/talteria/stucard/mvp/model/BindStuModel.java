/*
 * Fetches a student's bind details by student number. The saved token is read and passed to the
 * shared client's API.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.BindStuContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BindDetailBean;

import io.reactivex.Flowable;

public class BindStuModel implements BindStuContract.Model {

    @Override
    public Flowable<BaseObjectBean<BindDetailBean>> bindDetail(String studentNo) {

        // The token is read again on every call, so a token saved after this model was created is
        // still picked up.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).bindDetail(studentNo);
    }
}
