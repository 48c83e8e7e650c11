package com.dorrodor.textile.shoppingmall.events;

/**
 * One synced order (id, at dataIndex in the list) changed and its row must be reloaded.
 */
public class RefreshSynchOrderItemEvent {

    private final String id;
    private final int dataIndex;

    public RefreshSynchOrderItemEvent(String id, int dataIndex) {
        this.id = id;
        this.dataIndex = dataIndex;
    }

    public String getId() {
        return id;
    }

    public int getDataIndex() {
        return dataIndex;
    }
}
