package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.BindStuSuccessContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class BindStuSuccessModel implements BindStuSuccessContract.Model {

    @Override
    public Flowable<BaseObjectBean> getBindTime() {
        return null;
    }
}
