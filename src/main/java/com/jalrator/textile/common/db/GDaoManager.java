/*
 * Opens the greenDAO database once per application and keeps one DaoMaster and one DaoSession for
 * it. init stores the instance, and getInstance opens it on first use with the running
 * application, which it finds reflectively. Both are synchronized, so two threads cannot open it
 * twice at once. The helper is given the DAO classes of AppLogs and User.
 */
package com.jalrator.textile.common.db;

import android.content.Context;

import com.jalrator.textile.common.model.AppLogsDao;
import com.jalrator.textile.common.model.DaoMaster;
import com.jalrator.textile.common.model.DaoSession;
import com.jalrator.textile.common.model.UserDao;

/**
 * Opens the app database (greenDAO) once and hands out its session.
 */
public class GDaoManager {

    public static final String DB_NAME = "textile.db";

    private static GDaoManager instance;

    /**
     * Kept only so that init can tell whether a later context belongs to the same application
     * object.
     */
    private final Context appContext;
    private final DaoMaster daoMaster;
    private final DaoSession daoSession;

    @SuppressWarnings("unchecked")
    private GDaoManager(Context context) {
        appContext = context.getApplicationContext();
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME,
                AppLogsDao.class, UserDao.class);
        // The database is opened here in the constructor, on whichever thread first calls init or
        // getInstance.
        daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    /** Opens the database with the running application's context. */
    public static synchronized void init() {
        init(currentApplication());
    }

    /** Opens the database of this application; a new application instance opens its own. */
    public static synchronized void init(Context context) {
        // This compares by reference: the same application gives the same context object, so the
        // instance already open is kept.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new GDaoManager(context);
        }
    }

    public static synchronized GDaoManager getInstance() {
        if (instance == null) {
            init();
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflection failure reaches the callers of init() and getInstance() as this
            // exception.
            throw new IllegalStateException("no application to open the database with", e);
        }
    }
}
