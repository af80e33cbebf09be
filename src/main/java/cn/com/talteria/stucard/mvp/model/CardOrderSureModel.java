/*
 * Places a card order on the server and reads locally stored students from the DAO store. The
 * order call sends four integers (student id, type, month and pay type) along with the trimmed
 * token. The student query returns every StudentBean row, which can supply the studentId for an
 * order.
 */
package cn.com.talteria.stucard.mvp.model;

import cn.com.talteria.stucard.app.utils.MyContents;
import cn.com.talteria.stucard.app.utils.SharePreferencesUtils;
import cn.com.talteria.stucard.mvp.contract.CardOrderSureContract;
import cn.com.talteria.stucard.mvp.model.api.RetrofitClient;
import cn.com.talteria.stucard.mvp.model.data.CommonDaoUtils;
import cn.com.talteria.stucard.mvp.model.data.DaoUtilsStore;
import cn.com.talteria.stucard.mvp.model.entity.BaseObjectBean;
import cn.com.talteria.stucard.mvp.model.entity.CardOrderBean;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;

import io.reactivex.Flowable;

import java.util.List;

public class CardOrderSureModel implements CardOrderSureContract.Model {

    @Override
    public Flowable<BaseObjectBean<CardOrderBean>> doCardOrder(int studentId,int type,int month,int payType) {

        String token = SharePreferencesUtils.getString(MyContents.SP_TOKEN, "").trim();
        return RetrofitClient.getInstance().getApi(token).doCardOrder(studentId,type,month,payType);
    }

    /**
     * This field is assigned on each queryStudentDao call, so it stays null until the first query.
     */
    CommonDaoUtils<StudentBean> stuDaoUtils;

    @Override
    public List<StudentBean> queryStudentDao() {
        // The helper is fetched from the DaoUtilsStore singleton on every call rather than held
        // from construction.
        stuDaoUtils = DaoUtilsStore.getInstance().getStuDaoUtils();
        return stuDaoUtils.queryAll();
    }
}
