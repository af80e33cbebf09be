/*
 * Keeps one shared instance holding data-access helpers for CardBean and StudentBean rows. Each
 * helper wraps the DAO taken from DaoManager's session.
 */
package cn.com.talteria.stucard.mvp.model.data;

import cn.com.talteria.stucard.mvp.model.entity.CardBean;
import cn.com.talteria.stucard.mvp.model.entity.CardBeanDao;
import cn.com.talteria.stucard.mvp.model.entity.StudentBean;
import cn.com.talteria.stucard.mvp.model.entity.StudentBeanDao;

/**
 * 数据化工具类，存储
 */
public class DaoUtilsStore {

    private CommonDaoUtils<CardBean> cardDaoUtils;
    private CommonDaoUtils<StudentBean> stuDaoUtils;

    public static DaoUtilsStore getInstance() {
        return instance;
    }

    /**
     * Created eagerly when the class initializes, so DaoManager must already be able to supply a
     * session by then.
     */
    private static volatile DaoUtilsStore instance = new DaoUtilsStore();

    private DaoUtilsStore() {
        // Both DAOs come from the same session, so card and student access share it.
        CardBeanDao cardBeanDao = DaoManager.getInstance().getDaoSession().getCardBeanDao();
        cardDaoUtils = new CommonDaoUtils<CardBean>(CardBean.class, cardBeanDao);
        StudentBeanDao studentBeanDao = DaoManager.getInstance().getDaoSession().getStudentBeanDao();
        stuDaoUtils = new CommonDaoUtils<StudentBean>(StudentBean.class, studentBeanDao);
    }

    public CommonDaoUtils<CardBean> getCardDaoUtils() {
        return cardDaoUtils;
    }

    public CommonDaoUtils<StudentBean> getStuDaoUtils() {
        return stuDaoUtils;
    }
}
