/*
 * Returns every locally stored CardBean. On each call it fetches the card DAO helper from the
 * DaoUtilsStore singleton and keeps it in a field.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.mvp.contract.FragmentComContract;
import cn.com.talteria.stucard.mvp.model.data.CommonDaoUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;

import java.util.List;

public class FragmentComModel implements FragmentComContract.Model {

    CommonDaoUtils<CardBean> cardDaoUtils;

    @Override
    public List<CardBean> queryCardDao() {
        cardDaoUtils = DaoUtilsStore.getInstance().getCardDaoUtils();
        return cardDaoUtils.queryAll();
    }
}
