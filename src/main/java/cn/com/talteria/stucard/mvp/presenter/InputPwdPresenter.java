/*
 * Submits a new password, together with phone and captcha, through the model and reports back to
 * the new-password screen. The request runs only while a view is attached; it shows loading first
 * and hides it after whichever callback fires. On success the view gets onSuccess with the
 * response. On failure, a NoNetworkException becomes a check_your_net toast and other errors go to
 * onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.InputPwdContract;
import cn.com.talteria.stucard.mvp.model.InputPwdModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

//输入新密码
public class InputPwdPresenter extends BasePresenter<InputPwdContract.View> implements InputPwdContract.Presenter {
    /**
     * Created once in the constructor.
     */
    private InputPwdContract.Model model;

    public InputPwdPresenter() {
        model = new InputPwdModel();
    }

    @Override
    public void setPwd(String phone, String password, String captcha) {
        if (!isViewAttached())
            return;
        mView.showLoading();
        model.setPwd(phone, password, captcha)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        //正确返回
                        mView.onSuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast replaces onError when the network is missing, so the view sees
                        // no error callback in that case; hideLoading follows either way.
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
