/*
 * Eagerly created singleton owning the greenDAO session for stucard.db. init must run before
 * getDaoSession or deleSQL, which otherwise see a null session.
 */
package cn.com.talteria.stucard.mvp.model.data;

import android.content.Context;

import cn.com.talteria.stucard.mvp.model.entity.DaoMaster;
import cn.com.talteria.stucard.mvp.model.entity.DaoSession;

/**
 * 数据库管理类
 */
public class DaoManager {

    private static final String DB_NAME = "stucard.db";

    private static volatile DaoManager manager = new DaoManager();
    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return manager;
    }

    private DaoManager() {
    }

    /*在 Application 中初始化*/
    public void init(Context context) {
        // greenDAO's development open helper drops and recreates all tables when the schema
        // version changes.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        mDaoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /*清空所有表的数据（退出登录、版本升级时）*/
    public void deleSQL() {
        mDaoSession.getCardBeanDao().deleteAll();
        mDaoSession.getStudentBeanDao().deleteAll();
        // Clearing the session's identity scope stops cached entities from outliving the emptied
        // tables.
        mDaoSession.clear();
    }
}
