/*
 * Loads and updates a student's information and fetches the school mode. The two student calls use
 * the saved token, while getSchoolMode passes an empty string.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.StuInfoContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.Student;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public class StuInfoModel implements StuInfoContract.Model {
    @Override
    public Flowable<BaseObjectBean<Student>> getStuInfo(String studentId) {
        // Here the token is not trimmed, unlike most models in this package, so any whitespace
        // stored around it is passed on.
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "");
        return RetrofitClient.getInstance().getApi(sp_token).getStuInfo(studentId);
    }

    @Override
    public Flowable<BaseObjectBean> setStuInfo(List<MultipartBody.Part> parts) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "");
        // The request body is a list of multipart parts, so the caller builds each form field and
        // any file part before calling.
        return RetrofitClient.getInstance().getApi(sp_token).setStuInfo(parts);
    }

    @Override
    public Flowable<BaseObjectBean> getSchoolMode() {
        return RetrofitClient.getInstance().getApi("").getSchoolMode();
    }
}
