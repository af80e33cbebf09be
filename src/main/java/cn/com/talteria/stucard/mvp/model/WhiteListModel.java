/*
 * Implements the white list contract's model with a read method and a write method that take a
 * card id. Neither one builds a request or reads the token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.WhiteListContract;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.Flowable;

import java.util.Map;

public class WhiteListModel implements WhiteListContract.Model {
    @Override
    public Flowable<BaseObjectBean> getWhiteList(String cardId) {
        return null;
    }

    @Override
    public Flowable<BaseObjectBean> setWhiteList(String cardId, Map<String, String> whiteOptions) {
        return null;
    }
}
