/*
 * Combines a remote card power update with a local read of all stored cards.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.FragmentHomeContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.data.CommonDaoUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;

import io.reactivex.Flowable;

import java.util.List;

public class FragmentHomeModel implements FragmentHomeContract.Model {

    @Override
    public Flowable<BaseObjectBean> updateCardPower(String cardId) {
        // This request uses an empty string rather than the stored token.
        return RetrofitClient.getInstance().getApi("").updateCardPower(cardId);
    }

    CommonDaoUtils<CardBean> cardDaoUtils;

    @Override
    public List<CardBean> queryCardDao() {
        // The helper is fetched again on each call, and the field only holds the latest one.
        cardDaoUtils = DaoUtilsStore.getInstance().getCardDaoUtils();
        return cardDaoUtils.queryAll();
    }
}
