/*
 * Sends the account and password to the model's login request and reports the result to the login
 * view. The call is skipped when no view is attached and shows no loading indicator. Success
 * forwards the whole BaseObjectBean to onSuccess. On failure, a NoNetworkException shows the
 * check_your_net toast and any other error goes to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.LoginContract;
import cn.com.talteria.stucard.mvp.model.LoginModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Created in the constructor and used only by login.
     */
    private LoginContract.Model model;


    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void login(String account, String password) {
        if (!isViewAttached())
            return;
        model.login(account, password)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        //正确返回
                        mView.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast replaces onError when the network is missing, so the view gets
                        // no callback in that case.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }

                    }
                });
    }
}
