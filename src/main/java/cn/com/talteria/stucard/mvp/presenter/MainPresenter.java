/*
 * Fetches the card list and a page of messages over the network, and hands card lists to the model
 * for insertion. Network calls run only while a view is attached, go through
 * RxScheduler.Flo_io_main and the view's bindAutoDispose converter, and report to per-request
 * success callbacks. Failures with NoNetworkException become a check_your_net toast; others go to
 * onError.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.MainContract;
import cn.com.talteria.stucard.mvp.model.MainModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.MsgNoticeBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * Created in the constructor; each of the three operations delegates to it.
     */
    private MainContract.Model model;

    public MainPresenter() {
        model = new MainModel();
    }

    @Override
    public void getCardList() {
        if (!isViewAttached())
            return;
        model.getCardList()
                .compose(RxScheduler.<BaseObjectBean<List<CardBean>>>Flo_io_main())
                .as(mView.<BaseObjectBean<List<CardBean>>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<CardBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<CardBean>> bean) throws Exception {
                        // Receives the full response; storing the cards is the separate
                        // insertMultCardDao call, which this method does not make itself.
                        mView.onGetCardListSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof NoNetworkException) {
                                    ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                                } else {
                                    mView.onError(throwable);//其他错误
                                }
                                // Runs after either failure branch. The success path does not call
                                // hideLoading, and this method never calls showLoading itself.
                                mView.hideLoading();
                            }
                        }


                );
    }

    @Override
    public void insertMultCardDao(List<CardBean> list) {
        if (!isViewAttached())
            return;
        // Hands the list to the model without touching the view; the attached-view check only
        // stops the write once the view is gone.
        model.insertMultCardDao(list);
    }

    @Override
    public void getMessage(int page, int pageSize) {
        if (!isViewAttached())
            return;
        // page and pageSize pass straight through to the model; no range check is done here.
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
}
