/*
 * Holds one sender address of a store as plain mutable fields: a numeric id, a name, a phone and
 * the address text, plus a check flag. Every getter returns its field as stored and every setter
 * overwrites it without validation.
 */
package com.dorrodor.textile.shoppingmall.model.empowerstore;

import com.jalrator.textile.common.model.BaseModel;

public class StoreSenderAddressModel implements BaseModel {

    private String address;
    private Long id;
    private String mobPhone;
    private String name;
    /**
     * A primitive boolean cannot be null, so it reads false until setCheck is called, while the
     * boxed id stays null until set.
     */
    private boolean check;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
