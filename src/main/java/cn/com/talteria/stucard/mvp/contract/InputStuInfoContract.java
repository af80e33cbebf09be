/*
 * Loads SchoolGradeBean data by cardId and a StuInfoBean list by gradeId and classId, then links a
 * cardId with a studentId through bind. Each Model call has a Presenter method with identical
 * parameters and its own View success callback.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.SchoolGradeBean;
import cn.com.talteria.stucard.mvp.model.entity.StuInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public interface InputStuInfoContract {
    interface Model {
        /**
         * bind returns an untyped BaseObjectBean, unlike the two list calls below, which return
         * typed lists wrapped in BaseObjectBean.
         */
        Flowable<BaseObjectBean> bind(String cardId, String studentId);
        Flowable<BaseObjectBean<List<SchoolGradeBean>>> getSchoolClass(String cardId);
        Flowable<BaseObjectBean<List<StuInfoBean>>> getStuList(String gradeId, String classId);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onBindSuccess(BaseObjectBean base);
        void onGetSchoolClassSuccess(BaseObjectBean<List<SchoolGradeBean>> base);
        void onGetStuListSuccess(BaseObjectBean<List<StuInfoBean>> base);
    }
    interface Presenter {
        void bind(String cardId, String studentId);
        void getSchoolClass(String cardId);
        void getStuList(String gradeId, String classId);
    }
}
