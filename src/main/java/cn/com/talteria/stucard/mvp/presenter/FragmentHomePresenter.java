/*
 * Sends updateCardPower for a card id and runs the model's queryCardDao, reporting both results to
 * the attached view. Each call returns early when no view is attached.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.mvp.contract.FragmentHomeContract;
import cn.com.talteria.stucard.mvp.model.FragmentHomeModel;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;

import io.reactivex.functions.Consumer;

public class FragmentHomePresenter extends BasePresenter<FragmentHomeContract.View> implements FragmentHomeContract.Presenter {

    private FragmentHomeContract.Model model = new FragmentHomeModel();

    @Override
    public void updateCardPower(String cardId) {
        if (!isViewAttached()) return;

        // Unlike the other network calls in these presenters, every error here, a
        // NoNetworkException included, goes to onError, with no toast and no loading indicator.
        model.updateCardPower(cardId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onUpdatePowerSuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onError(e);
                    }
                });
    }

    @Override
    public void queryCardDao() {
        if (!isViewAttached()) return;
        // This call is synchronous: the model runs on the calling thread and its result is passed
        // on unchanged.
        mView.onQueryCardSuccess(model.queryCardDao());
    }
}
