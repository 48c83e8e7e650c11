/*
 * Rebuilds each given DAO's table in the form its DAO class now creates, while keeping the rows.
 * The old table is moved aside under a _TEMP name and the DAO's static createTable builds the new
 * one. Rows are then copied for the columns both tables share, and the temp table is dropped. A
 * table that does not exist yet is simply created. Classes are handled one at a time, in the order
 * passed.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the data: each table is renamed, created again in its new form and
 * refilled with the columns both forms share.
 */
public class SQLMigrationHelper {

    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            boolean exists = tableExists(db, table);
            if (exists) {
                // A _TEMP table left from an earlier run that stopped part way would make the
                // rename fail, so it is dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            }
            // This must come after the rename: createTable is called with ifNotExists true and
            // would do nothing while the old table still had this name.
            createTable(db, daoClass);
            if (exists) {
                List<String> oldColumns = columns(db, temp);
                List<String> common = new ArrayList<>();
                // Example: old columns A, B, C and new columns A, B, D give "A","B". D is left to
                // its default, and C's data goes with the temp table.
                for (String column : columns(db, table)) {
                    if (oldColumns.contains(column)) {
                        common.add("\"" + column + "\"");
                    }
                }
                // With no shared column nothing is copied, and the old rows are lost when the temp
                // table is dropped.
                if (!common.isEmpty()) {
                    String list = TextUtils.join(",", common);
                    db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
                }
                db.execSQL("DROP TABLE \"" + temp + "\"");
            }
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create table of " + daoClass.getName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, but the cursor still reports the table's column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }
}
