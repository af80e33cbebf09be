package cn.com.talteria.stucard.mvp.presenter;

import cn.com.talteria.stucard.app.base.BasePresenter;
import cn.com.talteria.stucard.mvp.contract.OrderResultContract;
import cn.com.talteria.stucard.mvp.model.OrderResultModel;

/**
 * Presenter for OrderResultContract.View, backed by its own OrderResultModel.
 */
public class OrderResultPresenter extends BasePresenter<OrderResultContract.View> implements OrderResultContract.Presenter {
    private OrderResultContract.Model model;

    public OrderResultPresenter() {
        model = new OrderResultModel();
    }

    @Override
    public void refreshMain() {
        // Returns at once when no view is attached.
        if (!isViewAttached()) return;

    }
}
