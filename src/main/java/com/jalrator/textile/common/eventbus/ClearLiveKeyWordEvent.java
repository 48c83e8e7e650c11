package com.jalrator.textile.common.eventbus;

/**
 * EventBus event: the live-streaming search keyword is cleared.
 */
public class ClearLiveKeyWordEvent {
}
