/*
 * Opens the greenDAO database and, on upgrade, runs the base class upgrade first and then migrates
 * the tables of the DAO classes given to the constructor.
 */
package com.jalrator.textile.common.db;

import android.content.Context;

import com.jalrator.textile.common.model.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class SQLiteOpenHelper extends DaoMaster.OpenHelper {
    private Class<? extends AbstractDao<?, ?>>[] daoClasses;

    public SQLiteOpenHelper(Context context, String name, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        super(context, name);
        this.daoClasses = daoClasses;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // Migration runs only when the version rises; a null class array leaves just the base
        // upgrade.
        if (oldVersion < newVersion) {
            if (daoClasses != null) {
                SQLMigrationHelper.migrate(db, daoClasses);
            }
        }
    }

}
