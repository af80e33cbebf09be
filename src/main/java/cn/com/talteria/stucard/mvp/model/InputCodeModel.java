/*
 * Requests a captcha again and sets a new password from a phone number, password and captcha. Both
 * calls go through the API built with an empty token string.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.InputCodeContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class InputCodeModel implements InputCodeContract.Model {

    @Override
    public Flowable<BaseObjectBean> reGetCaptcha(String phone, String type) {
        // Reuses the same getCaptcha endpoint that FindPwdModel calls for the first request.
        return RetrofitClient.getInstance().getApi("").getCaptcha(phone, type);
    }

    @Override
    public Flowable<BaseObjectBean> setPwd(String phone, String password, String captcha) {
        return RetrofitClient.getInstance().getApi("").setPwd(phone, password, captcha);
    }
}
