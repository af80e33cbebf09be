/*
 * Supplies a card's school location, the local card list, and a per-card fence that can be read,
 * set or deleted. Each of the four remote calls reads and trims the stored token at call time.
 * queryCardDao returns every CardBean row from the local DAO.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.FragmentLocContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.data.CommonDaoUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.CardLocationBean;
import cn.com.talteria.stucard.mvp.model.entity.FenceBean;

import io.reactivex.Flowable;

import java.util.List;

public class FragmentLocModel implements FragmentLocContract.Model {

    @Override
    public Flowable<BaseObjectBean<CardLocationBean>> getLoc(String cardId) {
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getCardSchoolLoc(cardId);
    }

    /**
     * This field is reassigned on every queryCardDao call and is null before the first one.
     */
    CommonDaoUtils<CardBean> cardDaoUtils;

    @Override
    public List<CardBean> queryCardDao() {
        cardDaoUtils = DaoUtilsStore.getInstance().getCardDaoUtils();
        return cardDaoUtils.queryAll();
    }

    @Override
    public Flowable<BaseObjectBean<List<FenceBean>>> getFence(String cardId) {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getFence(cardId);
    }

    @Override
    public Flowable<BaseObjectBean> setFence(String cardId, String lat, String lon, String radius) {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).setFence(cardId, lat, lon, radius);
    }

    @Override
    public Flowable<BaseObjectBean> deleteFence(String cardId) {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).deleteFence(cardId);
    }

}
