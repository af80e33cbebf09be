/*
 * Checks a face through a separate face-check API, then commits it through the main API. checkFace
 * uses checkFaceApi with no token and returns a CheckFaceBean directly. commitFace uses the stored
 * token and returns the usual wrapped BaseObjectBean.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.FaceContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CheckFaceBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class FaceModel implements FaceContract.Model {

    @Override
    public Flowable<CheckFaceBean> checkFace(List<MultipartBody.Part> params) {

        // No token is read for this call, and it goes through checkFaceApi rather than getApi.
        return RetrofitClient.getInstance().checkFaceApi().checkFace(params);
    }

    @Override
    public Flowable<BaseObjectBean> commitFace(List<MultipartBody.Part> params) {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).commitFace(params);
    }
}
