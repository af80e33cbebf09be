/*
 * Backs the captcha entry screen with two network calls: requesting a captcha again for a phone
 * number and type, and setting a password from phone, password and captcha. Each call returns
 * early when no view is attached, shows the loading indicator, and subscribes through
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter. Success goes to a dedicated
 * view callback. On failure, a NoNetworkException becomes a toast and anything else goes to
 * onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.InputCodeContract;
import cn.com.talteria.stucard.mvp.model.InputCodeModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

//验证码输入界面
public class InputCodePresenter extends BasePresenter<InputCodeContract.View> implements InputCodeContract.Presenter {
    /**
     * Built in the constructor and used by both requests.
     */
    private InputCodeContract.Model model;

    public InputCodePresenter() {
        model = new InputCodeModel();
    }

    @Override
    public void reGetCaptcha(String phone, String type) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.reGetCaptcha(phone, type)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        //正确返回
                        mView.onGetCaptchaSuccess(bean);
                        // Hidden after the success callback runs, so the indicator stays up while
                        // the view handles the response.
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No-network failures only toast the check_your_net string, and the view's
                        // onError is not called for them; the loading indicator is hidden after
                        // either branch.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void setPwd(String phone, String password, String captcha) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        // Same flow as reGetCaptcha, but success reports through onSetPwdSuccess.
        model.setPwd(phone, password, captcha)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        //正确返回
                        mView.onSetPwdSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                        mView.hideLoading();
                    }
                });
    }
}
