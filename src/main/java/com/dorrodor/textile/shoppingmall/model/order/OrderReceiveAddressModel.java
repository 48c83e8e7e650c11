package com.dorrodor.textile.shoppingmall.model.order;

public class OrderReceiveAddressModel {

    private String address_information;

    public String getAddress_information() {
        return address_information;
    }

    public void setAddress_information(String address_information) {
        this.address_information = address_information;
    }
}
