/*
 * Implements the order result contract's model. refreshMain reads no token and calls neither the
 * API client nor local storage.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.OrderResultContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;

import io.reactivex.Flowable;

import java.util.List;

public class OrderResultModel implements OrderResultContract.Model {
    @Override
    public Flowable<BaseObjectBean<List<CardBean>>> refreshMain() {
        return null;
    }
}
