/*
 * Backs the student-info screen with three requests through StuInfoModel: the school mode, one
 * student's info by id, and a multipart upload that saves the student's info. Each request is
 * skipped when no view is attached, and each result goes to its own success callback on the view.
 * A NoNetworkException only shows a network toast; other errors go to onError. Only the save call
 * shows a loading indicator, and it hides it on both success and failure, while the two reads run
 * without one.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.StuInfoContract;
import cn.com.talteria.stucard.mvp.model.StuInfoModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.Student;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;

public class StuInfoPresenter extends BasePresenter<StuInfoContract.View> implements StuInfoContract.Presenter {
    /**
     * Built in the constructor; each request goes through this one model instance.
     */
    private StuInfoContract.Model model;

    public StuInfoPresenter() {
        model = new StuInfoModel();
    }

    @Override
    public void getSchoolMode() {
        // Returning early means no request is made and the view gets no callback at all.
        if (!isViewAttached()) {
            return;
        }
        // A read with no loading indicator, so neither callback has to hide one.
        model.getSchoolMode()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean t) throws Exception {
                        mView.onGetSchoolSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network loss surfaces as a toast only, with no call to onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    @Override
    public void getStuInfo(String studentId) {
        if (!isViewAttached()) {
            return;
        }
        // The same pipeline as getSchoolMode, typed to a Student payload that is passed to
        // onGetStuSuccess unchanged.
        model.getStuInfo(studentId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<Student>>() {
                    @Override
                    public void accept(BaseObjectBean<Student> t) throws Exception {
                        mView.onGetStuSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    @Override
    public void setStuInfo(List<MultipartBody.Part> parts) {
        if (!isViewAttached()) {
            return;
        }
        // Shown only for the save request, because it is the one call here that changes data.
        mView.showLoading();
        // The parts list is passed to the model as given, with no check that it is non-empty.
        model.setStuInfo(parts)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean baseObjectBean) throws Exception {
                        mView.onSetStuSuccess(baseObjectBean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        // Runs after either failure branch, so the indicator is cleared even when
                        // only the toast was shown.
                        mView.hideLoading();
                    }
                });
    }
}
