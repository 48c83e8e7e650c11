/*
 * Maps AppLogs entities to the "AppLogs" SQLite table through greenDAO. The five columns must stay
 * in the same order in four places: the Properties ordinals, the CREATE TABLE text, the bind
 * positions and the cursor offsets. Binding counts from 1 while cursor offsets count from 0, so
 * property ordinal n is bind index n+1 and cursor column offset+n. Entities that are loaded or
 * inserted get this DAO's session attached. After an insert, the generated row id is written back
 * into the entity.
 */
package com.jalrator.textile.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppLogsDao extends AbstractDao<AppLogs, Long> {

    public static final String TABLENAME = "AppLogs";

    private DaoSession daoSession;

    /**
     * Ordinals 0 to 4 are the column positions used by readEntity and, plus one, by bindValues;
     * _id is the only primary key.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
    }


    public AppLogsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the call harmless when the table already exists; passing false makes
        // SQLite fail in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id uses AUTOINCREMENT so inserts may leave it unset; KEY and CREATE_TIME are NOT NULL,
        // matching the unconditional binds below.
        db.execSQL("CREATE TABLE " + constraint + "\"AppLogs\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"KEY\" TEXT NOT NULL ," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"TYPE\" TEXT," + // 3: type
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AppLogs\"";
        db.execSQL(sql);
    }

    @Override
    protected final void attachEntity(AppLogs entity) {
        // Gives the entity a reference to the session so it can reach its DAO later.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppLogs entity) {
        // The statement is reused across rows, and null fields are skipped rather than bound.
        // Clearing first makes each skipped slot bind as NULL instead of keeping the previous
        // row's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null id is left unbound (NULL) so SQLite assigns the next AUTOINCREMENT value on
        // insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Key is bound without a null check because the column is NOT NULL; Android's bindString
        // rejects a null argument with IllegalArgumentException.
        stmt.bindString(2, entity.getKey());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppLogs entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; the two
        // must be changed together.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindString(2, entity.getKey());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public Long getKey(AppLogs entity) {
        if (entity != null) {
            return entity.get_id();
        }
        return null;
    }

    @Override
    public AppLogs readEntity(Cursor cursor, int offset) {
        // Columns start at offset, so with offset 0 the id is read from column 0 and createTime
        // from column 4; a larger offset lets rows from a wider result set be read.
        AppLogs entity = new AppLogs(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getString(offset + 1), // key
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
                cursor.getLong(offset + 4) // createTime
        );
        return entity;
    }


    @Override
    public void readEntity(Cursor cursor, AppLogs entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout as the
        // constructor-based overload.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
    }


    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }


    @Override
    protected final Long updateKeyAfterInsert(AppLogs entity, long rowId) {
        // Copies the SQLite row id into the entity, so hasKey returns true after an insert.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(AppLogs entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
