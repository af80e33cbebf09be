/*
 * Requests a verification code for a phone number and submits a registration, both without reading
 * a saved token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.RegisterContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Flowable<BaseObjectBean> getCaptcha(String phoneNum, String type) {
        return RetrofitClient.getInstance().getApi("").getCaptcha(phoneNum,type);
    }

    @Override
    public Flowable<BaseObjectBean> doRegister(String phoneNum, String password, String captcha) {
        // Sends phoneNum, password and captcha in that order. Like getCaptcha, it passes an empty
        // string to getApi rather than reading preferences.
        return RetrofitClient.getInstance().getApi("").register(phoneNum,password,captcha);
    }
}
