/*
 * Gives each database session its own UserRecordDao: the constructor copies the master's shared
 * UserRecordDao config, sets this session's identity scope type on the copy and registers the new
 * DAO for UserRecord. Dao reaches every reading query through getUserRecordDao.
 */
package com.zaldadex.database.local;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of each entity for one database session.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userRecordDaoConfig;

    private final UserRecordDao userRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope out of the shared map, so other sessions
        // made from that map are not affected.
        userRecordDaoConfig = daoConfigMap.get(UserRecordDao.class).clone();
        userRecordDaoConfig.initIdentityScope(type);

        userRecordDao = new UserRecordDao(userRecordDaoConfig, this);

        registerDao(UserRecord.class, userRecordDao);
    }

    public void clear() {
        userRecordDaoConfig.clearIdentityScope();
    }

    public UserRecordDao getUserRecordDao() {
        return userRecordDao;
    }

}
