/*
 * Holds one receiving address as Strings: contact name and phone, area and address text, and
 * province, city and area ids. contains() tests a search key against the four text fields only and
 * leaves the three ids out.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

public class ReceiveAddressBean implements BaseModel {

    private String address;
    private String area_id;
    private String area_info;
    private String city_id;
    private String mob_phone;
    private String province_id;
    private String true_name;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    /**
     * True when the name, phone or address text contains the key (the list's search filter).
     */
    public boolean contains(String key) {
        // Tests true_name, mob_phone, area_info and address in that order and stops at the first
        // hit; matching is case-sensitive, as String.contains is. Null fields are skipped, so an
        // entry with all four null returns false. A null key throws NullPointerException once any
        // tested field is non-null. Example: key "55" with mob_phone "5550100" returns true.
        return (true_name != null && true_name.contains(key))
                || (mob_phone != null && mob_phone.contains(key))
                || (area_info != null && area_info.contains(key))
                || (address != null && address.contains(key));
    }
}
