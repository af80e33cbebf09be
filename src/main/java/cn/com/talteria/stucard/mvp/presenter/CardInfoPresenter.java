/*
 * Loads a student card's details and uploads a new card avatar, both through CardInfoModel. The
 * detail request runs without a loading indicator. The avatar upload shows loading before the call
 * and hides it after success or failure. Both streams are composed with RxScheduler.Flo_io_main
 * and subscribed via the view's bindAutoDispose converter. Network loss becomes a toast, and other
 * errors go to the view's onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardInfoContract;
import cn.com.talteria.stucard.mvp.model.CardInfoModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardDetailBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;

public class CardInfoPresenter extends BasePresenter<CardInfoContract.View> implements CardInfoContract.Presenter {
    /**
     * Created once in the constructor and shared by the detail read and the avatar upload.
     */
    private CardInfoContract.Model model;

    public CardInfoPresenter() {
        model = new CardInfoModel();
    }

    @Override
    public void getCardDetail(String studentCardId) {
        // With no view attached the detail request is skipped entirely.
        if (!isViewAttached()) return;
        // No showLoading or hideLoading happens in this method on any path.
        model.getCardDetail(studentCardId)
                .compose(RxScheduler.<BaseObjectBean<CardDetailBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<CardDetailBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CardDetailBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CardDetailBean> bean) throws Exception {
                        // The full BaseObjectBean wrapper around CardDetailBean is handed to the
                        // view.
                        mView.onGetCardDetailSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // NoNetworkException gives only the check_your_net toast. All other
                        // throwables go to onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    @Override
    public void setCardAvatar(String cardId, List<MultipartBody.Part> parts) {
        // Without an attached view the parts are never uploaded.
        if (!isViewAttached()) return;
        mView.showLoading();
        // The multipart parts list is passed straight to the model. This presenter neither builds
        // nor checks the parts, so an empty list is sent as given.
        model.setCardAvatar(cardId, parts)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onSetAvatarSuccess(bean);
                        // The indicator is hidden only after onSetAvatarSuccess has returned.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A lost network is reported by toast alone. Any other failure reaches
                        // onError, and loading is hidden afterwards on both branches.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                        mView.hideLoading();
                    }
                });
    }
}
