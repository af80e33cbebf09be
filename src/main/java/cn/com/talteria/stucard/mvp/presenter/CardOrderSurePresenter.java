/*
 * Places a card order through CardOrderSureModel and reads the stored student record from the same
 * model. The order request is composed with RxScheduler.Flo_io_main, subscribed via the view's
 * bindAutoDispose converter, and runs without a loading indicator. The student query is a plain
 * synchronous call whose result goes straight to the view.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.CardOrderSureContract;
import cn.com.talteria.stucard.mvp.model.CardOrderSureModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;

import io.reactivex.functions.Consumer;

public class CardOrderSurePresenter extends BasePresenter<CardOrderSureContract.View> implements CardOrderSureContract.Presenter {
    private CardOrderSureContract.Model model;

    public CardOrderSurePresenter() {
        model = new CardOrderSureModel();
    }

    @Override
    public void doCardOrder(int studentId, int type, int month, int payType) {
        // No attached view means no order is placed and no callback fires.
        if (!isViewAttached()) return;
        // The four ints are forwarded in the order studentId, type, month, payType. No range check
        // is made here, so zero or negative values reach the model unchanged.
        model.doCardOrder(studentId, type, month, payType)
                .compose(RxScheduler.<BaseObjectBean<CardOrderBean>>Flo_io_main())
                .as(mView.<BaseObjectBean<CardOrderBean>>bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<CardOrderBean>>() {
                    @Override
                    public void accept(BaseObjectBean<CardOrderBean> bean) throws Exception {
                        // The view receives the wrapper holding CardOrderBean. No loading
                        // indicator is involved on either path.
                        mView.onDoCardOrderSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // NoNetworkException shows only the check_your_net toast. Other throwables
                        // go to the view's onError.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }

    @Override
    public void queryStudentDao() {
        // The view must be attached before the query result is delivered.
        if (!isViewAttached()) return;
        // Unlike the other methods here, this result does not pass through RxScheduler or
        // bindAutoDispose. It is computed and delivered to the view on the calling thread before
        // the method returns.
        mView.onQueryStudentSuccess(model.queryStudentDao());
    }
}
