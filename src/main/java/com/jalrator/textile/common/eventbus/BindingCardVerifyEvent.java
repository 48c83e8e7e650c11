package com.jalrator.textile.common.eventbus;

/**
 * 绑卡验证事件
 */

public class BindingCardVerifyEvent {
}
