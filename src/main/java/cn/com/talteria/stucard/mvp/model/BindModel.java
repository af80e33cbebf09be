/*
 * Implements the bind contract's model, which takes either a scanned code or a student id, card id
 * and code.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.BindContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

public class BindModel implements BindContract.Model {

    @Override
    public Flowable<BaseObjectBean> getScanCardId(String scanCode) {
        return null;
    }

    @Override
    public Flowable<BaseObjectBean> bind(String stuId, String cardId, String code) {
        return null;
    }
}
