/*
 * Reads a card's FamilyBean and writes one entry, identified by index, with a name and a phone.
 * Both calls are keyed on cardId, and each Model call has a Presenter method with the same
 * signature and its own View callback.
 */
package cn.com.talteria.stucard.mvp.contract;

import cn.com.talteria.stucard.app.base.BaseView;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.FamilyBean;

import io.reactivex.Flowable;

public interface FamilyPhoneContract {
    interface Model {
        Flowable<BaseObjectBean<FamilyBean>> getFamily(String cardId);

        Flowable<BaseObjectBean> setFamily(String cardId, String index, String name, String phone);
    }

    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable throwable);

        void onGetFamilySuccess(BaseObjectBean<FamilyBean> base);

        void onSetFamilySuccess(BaseObjectBean base);
    }

    interface Presenter {
        void getFamily(String cardId);

        void setFamily(String cardId, String index, String name, String phone);
    }
}
