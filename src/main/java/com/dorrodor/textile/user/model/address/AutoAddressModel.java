/*
 * Holds the parts of an address picked out of pasted text, and ToAddress converts them into a new
 * Address.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Address recognised from pasted text.
 */
public class AutoAddressModel implements BaseModel {
    private String true_name;
    private String mob_phone;
    private String province_id;
    private String city_id;
    private String area_id;
    private String area_info;
    /**
     * ToAddress maps this to Address.address, not to a field with the same name.
     */
    private String address_detail;

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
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

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    /**
     * Builds a new Address on each call by copying seven fields. address_id, tel_phone, is_default
     * and check are never set, so the result has a null id and phone, is_default of 0 and check of
     * false, which makes isDefaultAddress false. area_info is written to two target fields.
     */
    public Address ToAddress() {
        Address address = new Address();
        address.setTrue_name(true_name);
        address.setMob_phone(mob_phone);
        address.setProvince_id(province_id);
        address.setCity_id(city_id);
        address.setArea_id(area_id);
        address.setArea_info(area_info);
        // the edit screen shows the region from area_info2
        address.setArea_info2(area_info);
        address.setAddress(address_detail);
        return address;
    }

}
