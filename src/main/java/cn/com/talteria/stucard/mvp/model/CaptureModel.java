/*
 * Implements the capture contract's model, whose single method receives a result code string.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.CaptureContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class CaptureModel implements CaptureContract.Model {

    @Override
    public Flowable<BaseObjectBean> setResultCode(String resultCode) {
        return null;
    }
}
