/*
 * Runs the model's queryCardDao synchronously on the calling thread and passes its result straight
 * to the view's onQueryCardSuccess. It does nothing when no view is attached.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.mvp.contract.FragmentComContract;
import cn.com.talteria.stucard.mvp.model.FragmentComModel;

public class FragmentComPresenter extends BasePresenter<FragmentComContract.View> implements FragmentComContract.Presenter {

    private FragmentComContract.Model model = new FragmentComModel();

    @Override
    public void queryCardDao() {
        if (!isViewAttached()) return;
        mView.onQueryCardSuccess(model.queryCardDao());
    }
}
