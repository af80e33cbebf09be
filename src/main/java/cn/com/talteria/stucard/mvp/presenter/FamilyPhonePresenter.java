/*
 * Reads and writes the family phone entries of one card and reports each result to the attached
 * view. getFamily loads the current entries without a loading indicator. setFamily saves a single
 * entry, given by card id and index, together with a name and phone, and shows a loading indicator
 * until the response or error arrives. Both calls skip all work when no view is attached and route
 * the model's stream through RxScheduler.Flo_io_main and bindAutoDispose. Both turn a
 * NoNetworkException into a check_your_net toast instead of an onError call.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.R;
import cn.com.talteria.stucard.app.base.BaseApplication;
import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.app.utils.ToastUtils;
import cn.com.talteria.stucard.mvp.contract.FamilyPhoneContract;
import cn.com.talteria.stucard.mvp.model.FamilyPhoneModel;
import cn.com.talteria.stucard.mvp.model.api.NoNetworkException;
import cn.com.talteria.stucard.mvp.model.api.RxScheduler;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FamilyBean;

import io.reactivex.functions.Consumer;

public class FamilyPhonePresenter extends BasePresenter<FamilyPhoneContract.View> implements FamilyPhoneContract.Presenter {

    private FamilyPhoneContract.Model model = new FamilyPhoneModel();

    @Override
    public void getFamily(String cardId) {
        // On a network failure the view sees only the toast and gets no callback, so any pending
        // state it holds is left as it was.
        if (!isViewAttached()) return;

        model.getFamily(cardId)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean<FamilyBean>>() {
                    @Override
                    public void accept(BaseObjectBean<FamilyBean> bean) throws Exception {
                        mView.onGetFamilySuccess(bean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                    }
                });
    }

    @Override
    public void setFamily(String cardId, String index, String name, String phone) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // All four strings go to the model unchanged, with no check here for null or empty values.
        model.setFamily(cardId, index, name, phone)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        mView.onSetFamilySuccess(bean);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (e instanceof NoNetworkException) {
                            ToastUtils.show(BaseApplication.getAppContext().getResources()
                                    .getString(R.string.check_your_net));
                        } else {
                            mView.onError(e);
                        }
                        // This runs after both error branches, so loading never stays on after a
                        // failed save.
                        mView.hideLoading();
                    }
                });
    }
}
