/*
 * Places a card order from four int arguments and reads StudentBean entries. doCardOrder returns a
 * Flowable of BaseObjectBean<CardOrderBean>, whereas queryStudentDao hands back its list directly.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CardOrderSureContract {
    interface Model {
        Flowable<BaseObjectBean<CardOrderBean>> doCardOrder(int studentId, int type, int month, int payType);
        /**
         * This returns a plain List rather than a Flowable, so the call does its work on the
         * caller's thread; the View's matching callback takes a List<StudentBean>.
         */
        List<StudentBean> queryStudentDao();
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onDoCardOrderSuccess(BaseObjectBean<CardOrderBean> base);
        void onQueryStudentSuccess(List<StudentBean> students);
    }
    interface Presenter {
        void doCardOrder(int studentId, int type, int month, int payType);
        void queryStudentDao();
    }
}
