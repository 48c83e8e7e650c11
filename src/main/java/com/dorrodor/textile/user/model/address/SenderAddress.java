/*
 * Holds one sender address under sender_-prefixed names with plain accessors, and ToAddress maps
 * it field by field onto the Address type. The id is an int here but a String in Address, and
 * there is no second area text field.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A sender address; ToAddress gives the same data as an Address.
 */
public class SenderAddress implements BaseModel {
    /**
     * An int id that is 0 until set; ToAddress turns it into text, so an unset id becomes "0" in
     * the Address.
     */
    private int sender_id;
    private String sender_name;
    private String sender_mobile;
    private String sender_telephone;
    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * Maps to Address.area_info; no field here fills Address.area_info2.
     */
    private String sender_info;
    private String sender_address;
    private int is_default;

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getSender_mobile() {
        return sender_mobile;
    }

    public void setSender_mobile(String sender_mobile) {
        this.sender_mobile = sender_mobile;
    }

    public String getSender_telephone() {
        return sender_telephone;
    }

    public void setSender_telephone(String sender_telephone) {
        this.sender_telephone = sender_telephone;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getSender_info() {
        return sender_info;
    }

    public void setSender_info(String sender_info) {
        this.sender_info = sender_info;
    }

    public String getSender_address() {
        return sender_address;
    }

    public void setSender_address(String sender_address) {
        this.sender_address = sender_address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    /**
     * Builds a new Address on each call and copies ten values into it. These are the id via
     * String.valueOf (so 42 becomes "42"), name, mobile, telephone, the three region ids,
     * sender_info as area_info, sender_address as address, and is_default. isDefaultAddress on the
     * result is therefore true only when is_default is 1, and area_info2 and check are left unset.
     */
    public Address ToAddress() {
        Address address = new Address();
        address.setAddress_id(String.valueOf(sender_id));
        address.setTrue_name(sender_name);
        address.setMob_phone(sender_mobile);
        address.setTel_phone(sender_telephone);
        address.setProvince_id(province_id);
        address.setCity_id(city_id);
        address.setArea_id(area_id);
        address.setArea_info(sender_info);
        address.setAddress(sender_address);
        address.setIs_default(is_default);
        return address;
    }

}
