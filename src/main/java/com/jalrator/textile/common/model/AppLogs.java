/*
 * greenDAO entity holding a key, a value and a type for each log row, plus its creation time.
 * __setDaoSession attaches the session and caches that session's AppLogsDao.
 */
package com.jalrator.textile.common.model;

/**
 * Entity of the AppLogs table (see {@link AppLogsDao}).
 */
public class AppLogs {

    /**
     * Boxed so that it can stay null until a row id is assigned; createTime is a primitive and
     * reads 0 when it was never set.
     */
    private Long _id;
    private String key;
    private String value;
    private String type;
    private long createTime;

    /**
     * Transient keeps the session and the DAO out of Java serialization of this entity.
     */
    private transient DaoSession daoSession;
    private transient AppLogsDao myDao;

    public AppLogs() {
    }

    public AppLogs(Long _id, String key, String value, String type, long createTime) {
        this._id = _id;
        this.key = key;
        this.value = value;
        this.type = type;
        this.createTime = createTime;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so the two are always set together or cleared
        // together.
        myDao = daoSession != null ? daoSession.getAppLogsDao() : null;
    }
}
