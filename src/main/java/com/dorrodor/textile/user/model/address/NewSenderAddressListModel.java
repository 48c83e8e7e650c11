/*
 * Same shape as the receiving list but holds SenderAddress entries, and each entry can be turned
 * into an Address with ToAddress.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * List of sender addresses.
 */
public class NewSenderAddressListModel implements BaseModel {
    private ArrayList<SenderAddress> address_list;

    public ArrayList<SenderAddress> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(ArrayList<SenderAddress> address_list) {
        this.address_list = address_list;
    }

}
