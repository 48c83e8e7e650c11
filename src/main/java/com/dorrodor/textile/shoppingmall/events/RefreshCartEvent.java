package com.dorrodor.textile.shoppingmall.events;

/**
 * The cart changed elsewhere (an order was placed) and must be reloaded.
 */
public class RefreshCartEvent {
}
