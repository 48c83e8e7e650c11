package com.jalrator.textile.common.eventbus;

/**
 * EventBus event: the count of unread customer-service (Sobot) messages changed.
 */
public class ZhiCi {
}
