package com.dorrodor.textile.user.event;

import androidx.collection.ArrayMap;

/**
 * Asks order lists to reload; updateStatus 1 carries new filter parameters in map.
 */
public class OrderUpdateEvent {
    public int updateStatus;
    public ArrayMap<String, String> map;

    public OrderUpdateEvent() {
    }

    public OrderUpdateEvent(ArrayMap<String, String> map) {
        this.map = map;
        this.updateStatus = 1;
    }
}
