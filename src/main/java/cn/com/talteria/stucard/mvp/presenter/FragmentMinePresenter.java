/*
 * Passes the model's queryCardDao result straight to the view, synchronously on the calling
 * thread, and does nothing when no view is attached.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.mvp.contract.FragmentMineContract;
import cn.com.talteria.stucard.mvp.model.FragmentMineModel;

//我的
public class FragmentMinePresenter extends BasePresenter<FragmentMineContract.View> implements FragmentMineContract.Presenter {

    private FragmentMineContract.Model model;

    public FragmentMinePresenter() {
        model = new FragmentMineModel();
    }

    @Override
    public void queryCardDao() {
        if (!isViewAttached())
            return;
        mView.onQueryCardSuccess(model.queryCardDao());
    }
}
