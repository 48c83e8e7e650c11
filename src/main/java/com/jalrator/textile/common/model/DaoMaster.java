/*
 * Entry point to the greenDAO schema at version 4. It registers the AppLogs and User DAO classes,
 * whose configs every new session copies. The static helpers create or drop both tables in the
 * same order.
 */
package com.jalrator.textile.common.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Schema version 4 must equal the version passed in OpenHelper, or the version greenDAO
        // checks will not match the one the helper opens with.
        super(db, 4);
        registerDaoClass(AppLogsDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // The no-argument form uses session-scoped identity, so each session caches its own entity
        // instances.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }


    /**
     * Base class for creating and upgrading database schemas.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Opens the named database at version 4, the same number used in the DaoMaster
            // constructor.
            super(context, name, 4);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 4");
            // Passes false, so plain CREATE TABLE runs; this is only reached when the database
            // file is new.
            createAllTables(db, false);
        }
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppLogsDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppLogsDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

}
