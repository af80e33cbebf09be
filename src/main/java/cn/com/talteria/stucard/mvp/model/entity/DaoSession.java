/*
 * Creates one DAO each for CardBean and StudentBean on a shared database, and gives each DAO its
 * own copy of the configuration with an identity scope of the requested type. Both DAOs are
 * registered with the base session so generic entity operations can find them by class. clear
 * empties both identity scopes at once.
 */
package cn.com.talteria.stucard.mvp.model.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs, so each session's identity scope is separate
     * from other sessions'.
     */
    private final DaoConfig cardBeanDaoConfig;
    private final DaoConfig studentBeanDaoConfig;

    private final CardBeanDao cardBeanDao;
    private final StudentBeanDao studentBeanDao;

    /**
     * daoConfigMap must hold entries for both CardBeanDao and StudentBeanDao; the configs are
     * looked up by those class keys.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the shared config in the map untouched while this session attaches its own
        // identity scope.
        cardBeanDaoConfig = daoConfigMap.get(CardBeanDao.class).clone();
        cardBeanDaoConfig.initIdentityScope(type);

        studentBeanDaoConfig = daoConfigMap.get(StudentBeanDao.class).clone();
        studentBeanDaoConfig.initIdentityScope(type);

        // The configs are prepared before the DAOs are built, so each DAO starts out with the
        // scope set up above.
        cardBeanDao = new CardBeanDao(cardBeanDaoConfig, this);
        studentBeanDao = new StudentBeanDao(studentBeanDaoConfig, this);

        // Registering maps each entity class to its DAO, letting session-level calls route a
        // CardBean or StudentBean to the right DAO.
        registerDao(CardBean.class, cardBeanDao);
        registerDao(StudentBean.class, studentBeanDao);
    }
    
    /**
     * Clearing forgets the cached entities, so the next read through either DAO builds fresh
     * objects from the database.
     */
    public void clear() {
        cardBeanDaoConfig.clearIdentityScope();
        studentBeanDaoConfig.clearIdentityScope();
    }

    public CardBeanDao getCardBeanDao() {
        return cardBeanDao;
    }

    public StudentBeanDao getStudentBeanDao() {
        return studentBeanDao;
    }

}
