package com.dorrodor.textile.shoppingmall.model.daifa;

import java.util.ArrayList;

public class ReceiveAddressEntity {

    private ArrayList<ReceiveAddressBean> address_list;

    public ArrayList<ReceiveAddressBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(ArrayList<ReceiveAddressBean> address_list) {
        this.address_list = address_list;
    }
}
