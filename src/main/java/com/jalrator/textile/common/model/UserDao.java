/*
 * Maps User objects to and from the SQLite table "User" for greenDAO's AbstractDao, keyed by the
 * Long _id. The column layout is fixed in four places that must agree: the Properties ordinals,
 * the CREATE TABLE text, the bind indices (ordinal plus one) and the cursor offsets read back. On
 * insert, bindValues fills the statement, then updateKeyAfterInsert copies the new row id into the
 * entity. attachEntity gives each entity it handles the session, so that the entity's own delete,
 * refresh and update work.
 */
package com.jalrator.textile.common.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "User".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out literally, so a rename has to
     * change those strings too.
     */
    public static final String TABLENAME = "User";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Only _id
         * is a key. Each ordinal equals its column's offset in readEntity and is one less than its
         * bind index.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Member_name = new Property(2, String.class, "member_name", false, "MEMBER_NAME");
        public final static Property Member_truename = new Property(3, String.class, "member_truename", false, "MEMBER_TRUENAME");
        public final static Property Member_avatar = new Property(4, String.class, "member_avatar", false, "MEMBER_AVATAR");
        public final static Property Member_lv = new Property(5, String.class, "member_lv", false, "MEMBER_LV");
        public final static Property Member_mobile = new Property(6, String.class, "member_mobile", false, "MEMBER_MOBILE");
        /**
         * int fields map to NOT NULL columns, so they are always bound and are read without a null
         * check.
         */
        public final static Property Member_mobile_bind = new Property(7, int.class, "member_mobile_bind", false, "MEMBER_MOBILE_BIND");
        public final static Property Member_email = new Property(8, String.class, "member_email", false, "MEMBER_EMAIL");
        public final static Property Member_email_bind = new Property(9, int.class, "member_email_bind", false, "MEMBER_EMAIL_BIND");
        public final static Property Is_paypassword = new Property(10, String.class, "is_paypassword", false, "IS_PAYPASSWORD");
        public final static Property Can_cash = new Property(11, String.class, "can_cash", false, "CAN_CASH");
        public final static Property Backgroundimg = new Property(12, String.class, "backgroundimg", false, "BACKGROUNDIMG");
        public final static Property News_num = new Property(13, int.class, "news_num", false, "NEWS_NUM");
        public final static Property Member_sex = new Property(14, int.class, "member_sex", false, "MEMBER_SEX");
        public final static Property Member_qq = new Property(15, String.class, "member_qq", false, "MEMBER_QQ");
        public final static Property Member_ww = new Property(16, String.class, "member_ww", false, "MEMBER_WW");
        public final static Property Partner_id = new Property(17, String.class, "partner_id", false, "PARTNER_ID");
        public final static Property Member_id = new Property(18, String.class, "member_id", false, "MEMBER_ID");
    }

    /**
     * Kept so that attachEntity can pass the session to each User; it is also given to the
     * superclass.
     */
    private DaoSession daoSession;


    /**
     * The session is kept here so that attachEntity can attach it to each entity it handles.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name. True gives CREATE TABLE
        // IF NOT EXISTS "User" (...), and false gives CREATE TABLE "User" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the layout that readEntity reads by offset. AUTOINCREMENT
        // lets SQLite choose _id when it is left NULL on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"User\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"KEY\" TEXT," + // 1: key
                "\"MEMBER_NAME\" TEXT," + // 2: member_name
                "\"MEMBER_TRUENAME\" TEXT," + // 3: member_truename
                "\"MEMBER_AVATAR\" TEXT," + // 4: member_avatar
                "\"MEMBER_LV\" TEXT," + // 5: member_lv
                "\"MEMBER_MOBILE\" TEXT," + // 6: member_mobile
                "\"MEMBER_MOBILE_BIND\" INTEGER NOT NULL ," + // 7: member_mobile_bind
                "\"MEMBER_EMAIL\" TEXT," + // 8: member_email
                "\"MEMBER_EMAIL_BIND\" INTEGER NOT NULL ," + // 9: member_email_bind
                "\"IS_PAYPASSWORD\" TEXT," + // 10: is_paypassword
                "\"CAN_CASH\" TEXT," + // 11: can_cash
                "\"BACKGROUNDIMG\" TEXT," + // 12: backgroundimg
                "\"NEWS_NUM\" INTEGER NOT NULL ," + // 13: news_num
                "\"MEMBER_SEX\" INTEGER NOT NULL ," + // 14: member_sex
                "\"MEMBER_QQ\" TEXT," + // 15: member_qq
                "\"MEMBER_WW\" TEXT," + // 16: member_ww
                "\"PARTNER_ID\" TEXT," + // 17: partner_id
                "\"MEMBER_ID\" TEXT);"); // 18: member_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"User\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Clearing first resets every slot to NULL, so a null field skipped below is stored as
        // NULL and not as a value left over from an earlier binding of this statement.
        stmt.clearBindings();
 
        // A null _id stays unbound. On insert SQLite then assigns the next row id, which
        // updateKeyAfterInsert copies back into the entity.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(3, member_name);
        }
 
        String member_truename = entity.getMember_truename();
        if (member_truename != null) {
            stmt.bindString(4, member_truename);
        }
 
        String member_avatar = entity.getMember_avatar();
        if (member_avatar != null) {
            stmt.bindString(5, member_avatar);
        }
 
        String member_lv = entity.getMember_lv();
        if (member_lv != null) {
            stmt.bindString(6, member_lv);
        }
 
        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(7, member_mobile);
        }
        // No null check is needed because the field is a primitive int, bound as a long into a NOT
        // NULL column.
        stmt.bindLong(8, entity.getMember_mobile_bind());
 
        String member_email = entity.getMember_email();
        if (member_email != null) {
            stmt.bindString(9, member_email);
        }
        stmt.bindLong(10, entity.getMember_email_bind());
 
        String is_paypassword = entity.getIs_paypassword();
        if (is_paypassword != null) {
            stmt.bindString(11, is_paypassword);
        }
 
        String can_cash = entity.getCan_cash();
        if (can_cash != null) {
            stmt.bindString(12, can_cash);
        }
 
        String backgroundimg = entity.getBackgroundimg();
        if (backgroundimg != null) {
            stmt.bindString(13, backgroundimg);
        }
        // news_num and member_sex are also ints and are bound every time.
        stmt.bindLong(14, entity.getNews_num());
        stmt.bindLong(15, entity.getMember_sex());
 
        String member_qq = entity.getMember_qq();
        if (member_qq != null) {
            stmt.bindString(16, member_qq);
        }
 
        String member_ww = entity.getMember_ww();
        if (member_ww != null) {
            stmt.bindString(17, member_ww);
        }
 
        String partner_id = entity.getPartner_id();
        if (partner_id != null) {
            stmt.bindString(18, partner_id);
        }

        String member_id = entity.getMember_id();
        if (member_id != null) {
            // member_id is the last column: ordinal 18, bind index 19.
            stmt.bindString(19, member_id);
        }
    }

    /**
     * This binds the same values at the same indices as the SQLiteStatement bindValues above,
     * through the Database statement type. Any column change must be made in both methods.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String member_name = entity.getMember_name();
        if (member_name != null) {
            stmt.bindString(3, member_name);
        }
 
        String member_truename = entity.getMember_truename();
        if (member_truename != null) {
            stmt.bindString(4, member_truename);
        }
 
        String member_avatar = entity.getMember_avatar();
        if (member_avatar != null) {
            stmt.bindString(5, member_avatar);
        }
 
        String member_lv = entity.getMember_lv();
        if (member_lv != null) {
            stmt.bindString(6, member_lv);
        }
 
        String member_mobile = entity.getMember_mobile();
        if (member_mobile != null) {
            stmt.bindString(7, member_mobile);
        }
        stmt.bindLong(8, entity.getMember_mobile_bind());
 
        String member_email = entity.getMember_email();
        if (member_email != null) {
            stmt.bindString(9, member_email);
        }
        stmt.bindLong(10, entity.getMember_email_bind());
 
        String is_paypassword = entity.getIs_paypassword();
        if (is_paypassword != null) {
            stmt.bindString(11, is_paypassword);
        }
 
        String can_cash = entity.getCan_cash();
        if (can_cash != null) {
            stmt.bindString(12, can_cash);
        }
 
        String backgroundimg = entity.getBackgroundimg();
        if (backgroundimg != null) {
            stmt.bindString(13, backgroundimg);
        }
        stmt.bindLong(14, entity.getNews_num());
        stmt.bindLong(15, entity.getMember_sex());
 
        String member_qq = entity.getMember_qq();
        if (member_qq != null) {
            stmt.bindString(16, member_qq);
        }
 
        String member_ww = entity.getMember_ww();
        if (member_ww != null) {
            stmt.bindString(17, member_ww);
        }
 
        String partner_id = entity.getPartner_id();
        if (partner_id != null) {
            stmt.bindString(18, partner_id);
        }


        // member_id is bound at index 19 here as in the SQLiteStatement version; both methods must
        // keep the same indices.
        String member_id = entity.getMember_id();
        if (member_id != null) {
            stmt.bindString(19, member_id);
        }
    }

    @Override
    public Long getKey(User entity) {
        // Returns null both for a null entity and for one not yet inserted, whose _id is still
        // null.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    protected final void attachEntity(User entity) {
        // The base attachment runs first, then the session is handed to the entity so that its
        // delete, refresh and update stop throwing DaoException.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override 
    public User readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this User's columns begin. With offset 0, _id is read
        // at column 0 and member_id at 18; with offset 5, they are read at 5 and 23. Nullable
        // columns become null, and int columns are read directly.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // member_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // member_truename
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // member_avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // member_lv
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // member_mobile
            cursor.getInt(offset + 7), // member_mobile_bind
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // member_email
            cursor.getInt(offset + 9), // member_email_bind
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_paypassword
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // can_cash
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // backgroundimg
            cursor.getInt(offset + 13), // news_num
            cursor.getInt(offset + 14), // member_sex
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // member_qq
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // member_ww
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // partner_id
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // member_id
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, using the same column layout as readEntity. If the _id
     * column is null, _id is set to null.
     */
    @Override 
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Reuses the given object, so all 19 column fields are overwritten while its DAO session,
        // which no setter touches, stays as it was.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMember_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMember_truename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMember_avatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMember_lv(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMember_mobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read with getInt and no null check; the NOT NULL constraint keeps NULL out of this
        // column.
        entity.setMember_mobile_bind(cursor.getInt(offset + 7));
        entity.setMember_email(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMember_email_bind(cursor.getInt(offset + 9));
        entity.setIs_paypassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCan_cash(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBackgroundimg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNews_num(cursor.getInt(offset + 13));
        entity.setMember_sex(cursor.getInt(offset + 14));
        entity.setMember_qq(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMember_ww(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPartner_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMember_id(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the new row id into the entity so that hasKey and getKey see it. For example,
        // rowId 42 sets _id to 42, and 42 is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, with the same null handling as readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean hasKey(User entity) {
        // False for an entity that was never inserted, because its _id stays null until
        // updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that User rows may be updated in place.
        return true;
    }

}
