package com.jalrator.android.framework.data.cache;

/**
 * One cached response: its text, when it was stored and how long it stays valid (0 = no limit).
 */
public class Cache {
    public String data;
    public long time;
    public long expire;

    public Cache(String data, long time, long expire) {
        this.data = data;
        this.time = time;
        this.expire = expire;
    }

    public boolean isExpired() {
        return expire > 0 && System.currentTimeMillis() - time > expire;
    }
}
