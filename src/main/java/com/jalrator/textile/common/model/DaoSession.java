/*
 * Gives one session its own configs and DAO instances for AppLogs and User. Each config is copied
 * from the master's map, so the identity cache of one session is separate from every other
 * session's. Each DAO is registered under its entity class so the base session's generic methods
 * can find it.
 */
package com.jalrator.textile.common.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appLogsConfig;
    private final DaoConfig userConfig;

    private final AppLogsDao appLogsDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that initIdentityScope sets up a cache for this session only, leaving the
        // master's shared config untouched.
        appLogsConfig = daoConfigMap.get(AppLogsDao.class).clone();
        appLogsConfig.initIdentityScope(type);

        userConfig = daoConfigMap.get(UserDao.class).clone();
        userConfig.initIdentityScope(type);

        appLogsDao = new AppLogsDao(appLogsConfig, this);
        userDao = new UserDao(userConfig, this);

        // Maps entity classes to DAOs, letting base-session calls that take an entity pick the
        // right DAO.
        registerDao(AppLogs.class, appLogsDao);
        registerDao(User.class, userDao);
    }

    public AppLogsDao getAppLogsDao() {
        return appLogsDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
