package com.dorrodor.textile.user.event;

/**
 * Posted after the pay password was set or changed; type tells which.
 */
public class PayPasswordUpdateEvent {
    private int type;

    public PayPasswordUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
