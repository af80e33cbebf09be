/*
 * Loads BuyWayBean data through a parameterless Model call returning BaseObjectBean<BuyWayBean>.
 * The Presenter entry mirrors that call and returns nothing, while onGetBuyWaySuccess takes the
 * typed result.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.BuyWayBean;

import io.reactivex.Flowable;

public interface BuyWayContract {
    interface Model {
        Flowable<BaseObjectBean<BuyWayBean>> getBuyWay();
    }
    interface View extends BaseView {
        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(Throwable throwable);
        void onGetBuyWaySuccess(BaseObjectBean<BuyWayBean> base);
    }
    interface Presenter {
        void getBuyWay();
    }
}
