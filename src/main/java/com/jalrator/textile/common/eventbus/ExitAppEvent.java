package com.jalrator.textile.common.eventbus;

/**
 * EventBus event: the app is asked to close its main screen.
 */
public class ExitAppEvent {
}
