package com.jalrator.android.framework.eventbus;

/**
 * Posted on the EventBus when a request fails in a way the whole app must handle; needLogin means
 * the session is no longer accepted (the backend answered 401) and the user must log in again.
 */
public class NotifyErrorEvent {
    private final boolean needLogin;

    public NotifyErrorEvent(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
