package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.InputPwdContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class InputPwdModel implements InputPwdContract.Model {

    @Override
    public Flowable<BaseObjectBean> setPwd(String phone, String captcha, String md5Pwd) {
        return RetrofitClient.getInstance().getApi("").setPwd(phone, captcha, md5Pwd);
    }
}
