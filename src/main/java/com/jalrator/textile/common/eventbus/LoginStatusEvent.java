/*
 * Event object carrying an integer login status code to its subscribers.
 */
package com.jalrator.textile.common.eventbus;

public class LoginStatusEvent {
    public int status;
    public LoginStatusEvent(int status)
    {
        this.status = status;
    }
}
