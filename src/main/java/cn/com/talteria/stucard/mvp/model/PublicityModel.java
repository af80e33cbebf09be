package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.PublicityContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.Map;

public class PublicityModel implements PublicityContract.Model {
    @Override
    public Flowable<BaseObjectBean> bind(Map<String, String> map) {
        return null;
    }

    @Override
    public Flowable<BaseObjectBean> getScanCardId(String phoneNo, String imageId) {
        return null;
    }
}
