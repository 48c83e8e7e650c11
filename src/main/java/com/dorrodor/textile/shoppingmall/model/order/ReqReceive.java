/*
 * Builds a request from an AddressBean that cannot change after construction. The constructor
 * copies the name, the two phones and the detail address, then fills three region ids and a
 * space-joined region text from the bean's PcaBean. Only getters follow, so every value is fixed
 * once the constructor returns.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.shoppingmall.model.daifa.AddressBean;
import com.jalrator.textile.common.model.BaseModel;

/**
 * The new receiver address of an order, sent as JSON.
 */
public class ReqReceive implements BaseModel {

    private String true_name;
    private String mob_phone;
    private String tel_phone;
    private String province_id;
    private String city_id;
    private String area_id;
    private String area_info;
    private String address;

    /**
     * bean must be non-null; a null bean throws NullPointerException at the first getter call.
     */
    public ReqReceive(AddressBean bean) {
        true_name = bean.getUsername();
        mob_phone = bean.getPhone();
        tel_phone = bean.getTel();
        address = bean.getDetail();
        AddressBean.PcaBean pca = bean.getPca();
        // With no PcaBean, province_id, city_id, area_id and area_info all stay null.
        if (pca != null) {
            StringBuilder info = new StringBuilder();
            if (pca.getProvice() != null) {
                province_id = pca.getProvice().getArea_id();
                info.append(pca.getProvice().getArea_name());
            }
            if (pca.getCity() != null) {
                city_id = pca.getCity().getArea_id();
                info.append(' ').append(pca.getCity().getArea_name());
            }
            if (pca.getArea() != null) {
                area_id = pca.getArea().getArea_id();
                info.append(' ').append(pca.getArea().getArea_name());
            }
            // Each level that is present adds its name, with a space before the city and the area.
            // trim drops the leading space when the province is missing, so city B with area C
            // gives "B C", and all three levels absent give an empty string.
            area_info = info.toString().trim();
        }
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getArea_info() {
        return area_info;
    }

    public String getAddress() {
        return address;
    }
}
