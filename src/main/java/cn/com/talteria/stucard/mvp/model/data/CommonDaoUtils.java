/*
 * Generic wrapper over a greenDAO DAO with Long keys. Batch insert-or-replace and delete-all
 * return a success flag and log failures with the entity's simple name, while queryAll returns
 * every row.
 */
package cn.com.talteria.stucard.mvp.model.data;

import android.util.Log;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * 通用的数据库操作
 */
public class CommonDaoUtils<T> {

    private static final String TAG = CommonDaoUtils.class.getSimpleName();

    private Class<T> entityClass;
    private AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> pEntityClass, AbstractDao<T, Long> pEntityDao) {
        entityClass = pEntityClass;
        entityDao = pEntityDao;
    }

    /*插入多条数据（在事务中）*/
    public boolean insertMulti(List<T> pEntityList) {
        try {
            // Runs in one transaction: rows whose key already exists are overwritten, and a
            // failure rolls back the whole batch.
            entityDao.insertOrReplaceInTx(pEntityList);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "insertMulti " + entityClass.getSimpleName() + ": " + e.getMessage());
            return false;
        }
    }

    /*删除全部数据*/
    public boolean deleteAll() {
        try {
            entityDao.deleteAll();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "deleteAll " + entityClass.getSimpleName() + ": " + e.getMessage());
            return false;
        }
    }

    /*查询全部数据*/
    public List<T> queryAll() {
        return entityDao.loadAll();
    }
}
