/*
 * Carries an order's receive address as one address_information string, not split into parts and
 * not checked; it is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

public class OrderReceiveAddressModel implements BaseModel {

    private String address_information;

    public String getAddress_information() {
        return address_information;
    }

    public void setAddress_information(String address_information) {
        this.address_information = address_information;
    }
}
