package com.jalrator.textile.common.user;

/**
 * EventBus event: the user's permissions changed after login.
 */
public class UserPowerChangeEvent {
}
