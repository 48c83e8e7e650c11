package com.jalrator.textile.common.user;

/**
 * EventBus event: the logged-in user changed (login, logout, profile update).
 */
public class UserChangeEvent {
}
