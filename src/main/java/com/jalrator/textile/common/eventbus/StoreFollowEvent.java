/*
 * Event object whose followed field holds the store's new follow state.
 */
package com.jalrator.textile.common.eventbus;

/**
 * 店铺关注状态改变事件
 */

public class StoreFollowEvent {
    public boolean followed;

    public StoreFollowEvent(boolean followed) {
        this.followed = followed;
    }
}
