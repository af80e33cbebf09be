/*
 * Fetches a card's trail, a list of TrailBean entries, for the given start and end times through
 * TrailModel and hands the result to the attached view. Nothing is requested when no view is
 * attached. A NoNetworkException shows a network toast, and other errors go to the view's onError.
 * No loading indicator is used.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.TrailContract;
import cn.com.talteria.stucard.mvp.model.TrailModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.TrailBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class TrailPresenter extends BasePresenter<TrailContract.View> implements TrailContract.Presenter {

    /**
     * Public, so code outside the presenter can read or replace the model after construction.
     */
    public TrailContract.Model model;

    public TrailPresenter() {
        this.model = new TrailModel();
    }

    @Override
    public void getTrailById(String cardId,String startTime,String endTime) {
        if (!isViewAttached()) {
            return;
        }
        // The card id and both time bounds go to the model as given, with no parsing or range
        // check here.
        model.getTrailById(cardId,startTime,endTime)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<List<TrailBean>>>() {
                    @Override
                    public void accept(BaseObjectBean<List<TrailBean>> bean) throws Exception {
                        mView.onSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A missing network gives a toast and nothing else, so the view's onError
                        // is not called.
                        if (throwable instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources().getString(R.string.check_your_net));
                        } else {
                            mView.onError(throwable);
                        }
                    }
                });
    }
}
