/*
 * Sends the account and password to the login endpoint through the shared Retrofit client.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.LoginContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class LoginModel implements LoginContract.Model {

    @Override
    public Flowable<BaseObjectBean> login(String account, String password) {
        // An empty string goes to getApi in place of a token, because this call reads nothing from
        // preferences.
        return RetrofitClient.getInstance().getApi("").login(account,password);
    }
}
