package com.jalrator.textile.common.user;

/**
 * EventBus event: a recharge of the PingAn class-II account succeeded.
 */
public class Class2RechargeSuccessEvent {
}
