package com.jalrator.textile.common.eventbus;

/**
 * EventBus event: an H5 page reported that the user logged out.
 */
public class LoginOutEvent {
}
