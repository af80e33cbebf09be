/*
 * Presenter for the capture screen that holds a CaptureModel. Its setResultCode checks that a view
 * is attached and then returns without touching the model or the view.
 */
package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.mvp.contract.CaptureContract;
import cn.com.talteria.stucard.mvp.model.CaptureModel;

public class CapturePresenter extends BasePresenter<CaptureContract.View> implements CaptureContract.Presenter {
    private CaptureContract.Model model;

    public CapturePresenter() {
        model = new CaptureModel();
    }

    @Override
    public void setResultCode(String code) {
        if (!isViewAttached()) return;
    }
}
