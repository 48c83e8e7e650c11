package com.jalrator.textile.common.eventbus;

/**
 * EventBus event: the main screen switches to tab {@code position}, with an optional keyword.
 */
public class SwitchPositionEvent {

    public final int position;
    public final String keyword;

    public SwitchPositionEvent(int position, String keyword) {
        this.position = position;
        this.keyword = keyword;
    }
}
