package com.dorrodor.textile.user.event;

/**
 * Posted after a favourite was removed; type is the favourite type (goods, store...).
 */
public class FavoriteListEvent {
    public String type;

    public FavoriteListEvent(String type) {
        this.type = type;
    }
}
