/*
 * Sends face images to the server as multipart parts in two requests, a check and a commit, and
 * forwards each result to the attached view. Each method returns early without a view, shows a
 * loading indicator, and subscribes through RxScheduler.Flo_io_main and the view's
 * bindAutoDispose. On success it calls the matching view callback and then hideLoading. On
 * failure, a NoNetworkException only shows the check_your_net toast and other errors go to
 * onError; hideLoading runs in both cases. The check result arrives as a bare CheckFaceBean, while
 * the commit result is wrapped in a BaseObjectBean.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FaceContract;
import cn.com.talteria.stucard.mvp.model.FaceModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CheckFaceBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;

public class FacePresenter extends BasePresenter<FaceContract.View> implements FaceContract.Presenter {

    private FaceContract.Model model = new FaceModel();

    /**
     * The parts list goes to the model as given, and nothing here checks whether it is empty.
     */
    @Override
    public void checkFace(List<MultipartBody.Part> list) {
        if (!isViewAttached()) return;

        mView.showLoading();

        model.checkFace(list)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<CheckFaceBean>() {
                    @Override
                    public void accept(CheckFaceBean bean) throws Exception {
                        mView.onCheckFaceSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                        // Placed after the if-else so the check's loading indicator is cleared
                        // whatever kind of failure occurred.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void commitFace(List<MultipartBody.Part> list) {
        if (!isViewAttached()) return;

        // Starts the commit-specific loading call, whereas checkFace uses showLoading. Both
        // outcomes below end with hideLoading.
        mView.showCommitLoading();

        model.commitFace(list)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onCommitFaceSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                        // Clears loading after either error branch, so a failure that only shows a
                        // toast still ends the wait.
                        mView.hideLoading();
                    }
                });
    }
}
