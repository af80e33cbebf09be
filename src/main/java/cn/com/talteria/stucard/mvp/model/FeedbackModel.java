/*
 * Lists existing suggestions and submits a new suggestion made of multipart parts.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.FeedbackContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FeedbackBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class FeedbackModel implements FeedbackContract.Model {

    @Override
    public Flowable<BaseObjectBean<List<FeedbackBean>>> getSuggestion() {
        // This call passes an empty string to getApi instead of the stored token, unlike
        // createSuggestion below.
        return RetrofitClient.getInstance().getApi("").getSuggestion();
    }

    @Override
    public Flowable<BaseObjectBean> createSuggestion(List<MultipartBody.Part> params) {

        // createSuggestion does read the token, trims it, and forwards the multipart parts
        // unchanged.
        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).createSuggestion(params);
    }
}
