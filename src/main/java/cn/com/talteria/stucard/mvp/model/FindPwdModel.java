/*
 * Requests a captcha for a phone number and a type. The API is built with an empty token string,
 * because no login token is read here.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.FindPwdContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class FindPwdModel implements FindPwdContract.Model {

    @Override
    public Flowable<BaseObjectBean> getCaptcha(String phone, String type) {
        return RetrofitClient.getInstance().getApi("").getCaptcha(phone, type);
    }
}
