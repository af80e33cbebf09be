/*
 * Passes the result of the model's queryStudentDao straight to the view's onQueryStudentSuccess,
 * synchronously on the calling thread.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.mvp.contract.FragmentIntContract;
import cn.com.talteria.stucard.mvp.model.FragmentIntModel;

public class FragmentIntPresenter extends BasePresenter<FragmentIntContract.View> implements FragmentIntContract.Presenter {

    private FragmentIntContract.Model model = new FragmentIntModel();

    @Override
    public void queryStudentDao() {
        mView.onQueryStudentSuccess(model.queryStudentDao());
    }
}
