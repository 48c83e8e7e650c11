package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;

/**
 * The address of an order was edited; isSender tells a sender from a receiver address.
 */
public class OrderUpdateAddressEvent {

    public final boolean isSender;
    public final AddressBean data;

    public OrderUpdateAddressEvent(boolean isSender, AddressBean data) {
        this.isSender = isSender;
        this.data = data;
    }
}
