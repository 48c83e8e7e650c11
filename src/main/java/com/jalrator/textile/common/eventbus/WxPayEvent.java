package com.jalrator.textile.common.eventbus;

import android.content.Intent;

/**
 * EventBus event: the WeChat pay callback intent, handed on to the screen that started the payment.
 */
public class WxPayEvent {

    public final Intent intent;

    public WxPayEvent(Intent intent) {
        this.intent = intent;
    }
}
