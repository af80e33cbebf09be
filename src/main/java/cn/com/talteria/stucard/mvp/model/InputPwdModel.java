/*
 * Sends a phone number, a new password and a captcha to setPwd through the API built with an empty
 * token. This is the same call that InputCodeModel's setPwd makes.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.InputPwdContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class InputPwdModel implements InputPwdContract.Model {

    @Override
    public Flowable<BaseObjectBean> setPwd(String phone, String password, String captcha) {
        return RetrofitClient.getInstance().getApi("").setPwd(phone, password, captcha);
    }
}
