/*
 * Runs the two sign-up steps through RegisterModel: getCaptcha requests a code for a phone and
 * type, and doRegister submits phone, password and captcha. The presenter does not enforce that
 * order and keeps no state between the calls. The view must therefore pass the entered captcha
 * back itself. Both calls are guarded by view attachment, show loading while in flight, and hide
 * it on success and on error.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.RegisterContract;
import cn.com.talteria.stucard.mvp.model.RegisterModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    private RegisterContract.Model model;

    public RegisterPresenter() {
        model = new RegisterModel();
    }

    @Override
    public void getCaptcha(String phone, String type) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // phone and type go out unchanged. No format check happens here, so an empty phone still
        // produces a request.
        model.getCaptcha(phone, type).compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The callback runs before hideLoading, so the indicator is still visible
                        // while the view handles the result.
                        mView.onCaptchaSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                        // Placed after the branch, so it covers both the toast path and the
                        // onError path.
                        mView.hideLoading();
                    }
                });

    }

    @Override
    public void doRegister(String phone, String password, String captcha) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // The password is passed straight to the model as a plain string; nothing here transforms
        // or keeps it.
        model.doRegister(phone, password, captcha).compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onRegisterSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // An offline failure shows the shared check_your_net message, and neither
                        // onRegisterSuccess nor onError is called.
                        if(e instanceof NoNetworkException){
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        }else {
                            mView.onError(e);
                        }
                        mView.hideLoading();
                    }
                });
    }
}
