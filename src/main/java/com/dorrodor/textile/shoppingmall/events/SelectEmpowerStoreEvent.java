/*
 * Holds three values that are set once in the constructor and read only through getters, so a
 * listener cannot change the event it receives.
 */
package com.dorrodor.textile.shoppingmall.events;

/**
 * An authorised e-store was chosen to filter the synced orders.
 */
public class SelectEmpowerStoreEvent {

    private final String storeName;
    /**
     * A primitive long, unlike the String ids carried by other events here.
     */
    private final long id;
    private final String logUrl;

    public SelectEmpowerStoreEvent(String storeName, long id, String logUrl) {
        this.storeName = storeName;
        this.id = id;
        this.logUrl = logUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public long getId() {
        return id;
    }

    public String getLogUrl() {
        return logUrl;
    }
}
