/*
 * Model for the student-information entry screen. It fetches the school grades and classes for a
 * card, then the students in a chosen grade and class. Each request goes through the shared
 * Retrofit client with the saved login token.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.InputStuInfoContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.SchoolGradeBean;
import cn.com.talteria.stucard.mvp.model.entity.StuInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public class InputStuInfoModel implements InputStuInfoContract.Model {

    @Override
    public Flowable<BaseObjectBean> bind(String cardId, String studentId) {
        return null;
    }

    @Override
    public Flowable<BaseObjectBean<List<SchoolGradeBean>>> getSchoolClass(String cardId) {
        // The token is read from shared preferences on every call, so a token saved after login is
        // used without recreating this model. A missing entry falls back to an empty string, and
        // trim strips whitespace around the stored value.
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(sp_token).getSchoolClass(cardId);
    }

    @Override
    public Flowable<BaseObjectBean<List<StuInfoBean>>> getStuList(String gradeId, String classId) {
        String sp_token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        // gradeId and classId are passed to the API in that order. Both stay strings, and this
        // model does no parsing or checking.
        return RetrofitClient.getInstance().getApi(sp_token).getStuList(gradeId,classId);
    }
}
