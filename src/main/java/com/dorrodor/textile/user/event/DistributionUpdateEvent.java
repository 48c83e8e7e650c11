/*
 * Pairs a text value with an int position. The empty constructor leaves content null and position
 * 0.
 */
package com.dorrodor.textile.user.event;

public class DistributionUpdateEvent {
    public String content;
    public int position;

    public DistributionUpdateEvent() {
    }

    public DistributionUpdateEvent(String content, int position) {
        this.content = content;
        this.position = position;
    }
}
