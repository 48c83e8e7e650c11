package com.dorrodor.textile.user.event;

/**
 * Posted when an address was saved, deleted or made default; carries the address id when known.
 */
public class AddressChangedEvent {
    private String addressId;

    public AddressChangedEvent() {
    }

    public AddressChangedEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
