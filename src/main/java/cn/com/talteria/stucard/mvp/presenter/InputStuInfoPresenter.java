/*
 * Serves the student-info entry screen with three network requests: the grade and class list for a
 * card, the students of a grade and class, and binding a card to a student. Each runs only with an
 * attached view, subscribes through RxScheduler.Flo_io_main and the view's bindAutoDispose
 * converter, and sends the response to its own success callback. None of them shows or hides a
 * loading indicator. Failures share one rule: a NoNetworkException becomes a check_your_net toast,
 * and any other throwable goes to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.InputStuInfoContract;
import cn.com.talteria.stucard.mvp.model.InputStuInfoModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.SchoolGradeBean;
import cn.com.talteria.stucard.mvp.model.entity.StuInfoBean;

import io.reactivex.functions.Consumer;

import java.util.List;

//录入学生信息
public class InputStuInfoPresenter extends BasePresenter<InputStuInfoContract.View> implements InputStuInfoContract.Presenter {
    /**
     * Created in the constructor; all three requests use it.
     */
    private InputStuInfoContract.Model model;

    public InputStuInfoPresenter() {
        model = new InputStuInfoModel();
    }

    @Override
    public void getSchoolClass(String cardId) {
        if (!isViewAttached())
            return;
        // The whole BaseObjectBean, list included, goes to the view unchanged; the presenter does
        // not inspect it.
        model.getSchoolClass(cardId)
                .compose(RxScheduler.<BaseObjectBean<List<SchoolGradeBean>>>Flo_io_main())
                .as(mView.<BaseObjectBean<List<SchoolGradeBean>>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<SchoolGradeBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<SchoolGradeBean>> bean) throws Exception {
                        mView.onGetSchoolClassSuccess(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No-network errors are shown as a toast only and never reach onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }

    @Override
    public void getStuList(String gradeId, String classId) {
        if (!isViewAttached())
            return;
        // Both ids are passed through to the model as given, with no check here for empty or null
        // values.
        model.getStuList(gradeId, classId)
                .compose(RxScheduler.<BaseObjectBean<List<StuInfoBean>>>Flo_io_main())
                .as(mView.<BaseObjectBean<List<StuInfoBean>>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<StuInfoBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<StuInfoBean>> bean) throws Exception {
                        mView.onGetStuListSuccess(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }

    @Override
    public void bind(String cardId, String studentId) {
        if (!isViewAttached())
            return;
        // Binding reports success via onBindSuccess; the screen gets no loading feedback from the
        // presenter while the request is in flight.
        model.bind(cardId, studentId)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onBindSuccess(bean);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }
}
