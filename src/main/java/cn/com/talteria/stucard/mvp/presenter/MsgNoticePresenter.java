/*
 * Loads one page of messages and marks a single message as read, both through the model's network
 * calls. Each request returns early with no view attached, subscribes via RxScheduler.Flo_io_main
 * and the view's bindAutoDispose converter, and reports the response to a matching success
 * callback. Neither request shows a loading indicator. A NoNetworkException becomes a
 * check_your_net toast and skips onError; other failures go to onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.MsgNoticeContract;
import cn.com.talteria.stucard.mvp.model.MsgNoticeModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;

import io.reactivex.functions.Consumer;

public class MsgNoticePresenter extends BasePresenter<MsgNoticeContract.View> implements MsgNoticeContract.Presenter {
    /**
     * Created in the constructor and shared by both requests.
     */
    private MsgNoticeContract.Model model;

    public MsgNoticePresenter() {
        model = new MsgNoticeModel();
    }

    @Override
    public void getMessage(int page, int pageSize) {
        if (!isViewAttached())
            return;
        // page and pageSize reach the model unchanged, and the whole MsgNoticeBean response is
        // passed to the view.
        model.getMessage(page, pageSize)
                .compose(RxScheduler.<BaseObjectBean<MsgNoticeBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<MsgNoticeBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<MsgNoticeBean>>() {
                    @Override
                    public void accept(BaseObjectBean<MsgNoticeBean> bean) throws Exception {
                        mView.onGetMessageSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }

    @Override
    public void readMessage(String id) {
        if (!isViewAttached())
            return;
        // The message id goes to the model as given; the view learns of success through
        // onReadMessageSuccess with the server response.
        model.readMessage(id)
                .compose(RxScheduler.<BaseObjectBean>Flo_io_main())
                .as(mView.<BaseObjectBean>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onReadMessageSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Missing network shows only a toast, so onReadMessageSuccess and onError
                        // are both skipped in that case.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);//其他错误
                        }
                    }
                });
    }
}
