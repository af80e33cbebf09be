/*
 * Binds a student by id, using the saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.StuDetailContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class StuDetailModel implements StuDetailContract.Model {
    @Override
    public Flowable<BaseObjectBean> bind(String stuId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // stuId is forwarded to bindStu unchanged, and the reply is the untyped response wrapper.
        return RetrofitClient.getInstance().getApi(sp_token).bindStu(stuId);
    }
}
