/*
 * Lists FeedbackBean entries and creates a new suggestion from multipart parts. The list arrives
 * as BaseObjectBean<List<FeedbackBean>>, and creation returns an untyped BaseObjectBean.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FeedbackBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

public interface FeedbackContract {
    interface Model {
        Flowable<BaseObjectBean<List<FeedbackBean>>> getSuggestion();
        /**
         * The suggestion content travels as OkHttp MultipartBody.Part objects, so the caller
         * builds every field into parts before calling.
         */
        Flowable<BaseObjectBean> createSuggestion(List<MultipartBody.Part> part);
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetSuggestionSuccess(BaseObjectBean<List<FeedbackBean>> base);
        void onCreateSuggestionSuccess(BaseObjectBean base);
    }
    interface Presenter {
        void getSuggestion();
        void createSuggestion(List<MultipartBody.Part> part);
    }
}
