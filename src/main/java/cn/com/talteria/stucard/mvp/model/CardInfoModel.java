/*
 * Fetches one card's details and uploads a new avatar for that card as multipart parts. Each call
 * builds the API from the trimmed stored token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.CardInfoContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardDetailBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class CardInfoModel implements CardInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean<CardDetailBean>> getCardDetail(String cardId) {
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).getCardDetail(cardId);
    }

    @Override
    public Flowable<BaseObjectBean> setCardAvatar(String cardId, List<MultipartBody.Part> params) {
        // params must already be built as multipart parts. This method forwards them together with
        // cardId untouched, so an empty list is sent as it is.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).setCardAvatar(cardId, params);
    }
}
