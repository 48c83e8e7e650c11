package com.dorrodor.textile.user.event;

/**
 * Login state change seen by user screens; status as in the common LoginStatusEvent.
 */
public class LoginStatusEvent {
    public int status;

    public LoginStatusEvent(int status) {
        this.status = status;
    }
}
