/*
 * Wraps a single list of Address objects named address_list. The getter returns the stored list
 * itself, and it is null until set.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * List of receiving addresses.
 */
public class NewAddressListModel implements BaseModel {
    private ArrayList<Address> address_list;

    public ArrayList<Address> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(ArrayList<Address> address_list) {
        this.address_list = address_list;
    }

}
