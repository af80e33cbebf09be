/*
 * Lists earlier suggestions and uploads a new one as multipart parts, passing each server response
 * to the attached view. Both methods return early when no view is attached, and both subscribe
 * through RxScheduler.Flo_io_main and the view's bindAutoDispose. Errors follow one rule: a
 * NoNetworkException shows the check_your_net toast, and anything else reaches onError. Only
 * createSuggestion shows a loading indicator, which it hides after the success callback or after
 * either error branch.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FeedbackContract;
import cn.com.talteria.stucard.mvp.model.FeedbackModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FeedbackBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    private FeedbackContract.Model model = new FeedbackModel();

    @Override
    public void getSuggestion() {
        // The list loads without any loading feedback. On a network failure the view gets no
        // callback, only the toast.
        if (!isViewAttached()) return;

        model.getSuggestion()
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<FeedbackBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<FeedbackBean>> bean) throws Exception {
                        mView.onGetSuggestionSuccess(bean);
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
                    }
                });
    }

    @Override
    public void createSuggestion(List<MultipartBody.Part> list) {
        // The parts must already be built by the caller; this method only forwards the list, after
        // confirming a view is attached.
        if (!isViewAttached()) return;

        //上传loading
        mView.showLoading();

        model.createSuggestion(list)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onCreateSuggestionSuccess(bean);
                        // Loading is hidden only after the view has handled the success response.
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
                        // Placed after the if-else so the upload indicator is cleared whether the
                        // failure was a missing network or another error.
                        mView.hideLoading();
                    }
                });
    }
}
