/*
 * Reads StudentBean entries synchronously: the Model returns a List with no Flowable, and
 * onQueryStudentSuccess takes the same list type.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;

import java.util.List;

public interface FragmentIntContract {
    interface Model {
        List<StudentBean> queryStudentDao();
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        void onQueryStudentSuccess(List<StudentBean> students);
    }
    interface Presenter {
        void queryStudentDao();
    }
}
