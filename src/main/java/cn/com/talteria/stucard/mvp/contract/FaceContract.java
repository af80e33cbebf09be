/*
 * Checks and commits face images sent as multipart parts. checkFace yields a bare CheckFaceBean
 * that is not wrapped in BaseObjectBean, while commitFace yields an untyped BaseObjectBean.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CheckFaceBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public interface FaceContract {
    interface Model {
        Flowable<CheckFaceBean> checkFace(List<MultipartBody.Part> file);
        Flowable<BaseObjectBean> commitFace(List<MultipartBody.Part> file);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onCheckFaceSuccess(CheckFaceBean base);
        void onCommitFaceSuccess(BaseObjectBean base);
        void showCommitLoading();
    }
    interface Presenter {
        void checkFace(List<MultipartBody.Part> file);
        void commitFace(List<MultipartBody.Part> file);
    }
}
