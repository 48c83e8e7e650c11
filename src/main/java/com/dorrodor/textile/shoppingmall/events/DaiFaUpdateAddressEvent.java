package com.dorrodor.textile.shoppingmall.events;

import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;

/**
 * A drop-shipping address was picked or edited; isSender tells a sender from a receiver address.
 */
public class DaiFaUpdateAddressEvent {

    public final boolean isSender;
    public final AddressBean data;

    public DaiFaUpdateAddressEvent(boolean isSender, AddressBean data) {
        this.isSender = isSender;
        this.data = data;
    }
}
