package com.dorrodor.textile.shoppingmall.events;

/**
 * A PingAn account was opened (or a card bound to it).
 */
public class OpenAccountSuccessEvent {
}
