/*
 * Holds one address as flat strings plus an int default marker and a boolean selection flag, with
 * plain accessors. AutoAddressModel.ToAddress and SenderAddress.ToAddress both build instances,
 * and each fills a different set of fields, so unset fields stay null or 0 depending on the
 * source. isDefaultAddress is the only method that derives anything.
 */
package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A receiving (or converted sender) address.
 */
public class Address implements BaseModel {
    private String address_id;
    private String true_name;
    private String mob_phone;
    private String tel_phone;
    private String province_id;
    private String city_id;
    private String area_id;
    private String area_info;
    /**
     * Separate from area_info. AutoAddressModel.ToAddress copies the same text into both fields,
     * while SenderAddress.ToAddress leaves this one null.
     */
    private String area_info2;
    private String address;
    /**
     * Int marker read by isDefaultAddress; only the value 1 counts as default.
     */
    private int is_default;
    /**
     * Local selection state that neither ToAddress conversion fills, so it starts out false.
     */
    private boolean check;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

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

    public String getTel_phone() {
        return tel_phone;
    }

    public void setTel_phone(String tel_phone) {
        this.tel_phone = tel_phone;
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

    public String getArea_info2() {
        return area_info2;
    }

    public void setArea_info2(String area_info2) {
        this.area_info2 = area_info2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Compares exactly against 1, so 0, 2 or any other value, including the unset default of 0,
     * returns false.
     */
    public boolean isDefaultAddress() {
        return is_default == 1;
    }

}
