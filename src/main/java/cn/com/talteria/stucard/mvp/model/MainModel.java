/*
 * Backs the main screen. It fetches the card list and a page of messages from the server with the
 * saved token, and replaces the locally stored card rows with a given list through the DAO helper.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.MainContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.data.CommonDaoUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;

import io.reactivex.Flowable;

import java.util.List;

public class MainModel implements MainContract.Model {
    /**
     * Holds the card DAO helper. It is fetched again on each insertMultCardDao call and stays null
     * until that method first runs.
     */
    CommonDaoUtils<CardBean> cardDaoUtils;

    @Override
    public Flowable<BaseObjectBean<List<CardBean>>> getCardList() {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getCardList();
    }

    @Override
    public void insertMultCardDao(List<CardBean> cardList) {
        cardDaoUtils = DaoUtilsStore.getInstance().getCardDaoUtils();
        // deleteAll runs before insertMulti, so rows from earlier calls are cleared before
        // cardList is written. In the reverse order the new rows would be cleared too.
        cardDaoUtils.deleteAll();
        cardDaoUtils.insertMulti(cardList);
    }

    @Override
    public Flowable<BaseObjectBean<MsgNoticeBean>> getMessage(int page, int pageSize) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // page and pageSize go to the API as given, with no range check here.
        return RetrofitClient.getInstance().getApi(sp_token).getMessage(page,pageSize);
    }
}
