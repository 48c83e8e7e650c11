/*
 * Holds a postal address as plain fields plus a nested PcaBean, whose three CityBean slots
 * (provice, city, area) each carry an id and a name. The six id and name getters on the outer
 * class walk from pca to the matching CityBean. Each returns "" when a link in that chain is null
 * or when the value fails StringUtil.isNotBlank, so none of them returns null. getFullAddress
 * builds on the three name getters and on getDetail. All three classes are Serializable, so every
 * field is part of their serialized form.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class AddressBean implements BaseModel, Serializable {
    private String detail;
    /**
     * May be null. Each derived id and name getter below treats a null pca as an absent address
     * part.
     */
    private PcaBean pca;
    private String phone;
    private String tel;
    private String username;
    private String zcode;

    /**
     * One named entry with an id, a name and a parent id. The same type fills the provice, city
     * and area slots of PcaBean, so the three levels are told apart only by the slot that holds
     * them.
     */
    public static class CityBean implements BaseModel, Serializable {
        private String area_id;
        private String area_name;
        private String area_parentid;
        private String idx;
        private int size;

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getArea_id() {
            return this.area_id;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getArea_name() {
            return this.area_name;
        }

        public void setArea_parentid(String area_parentid) {
            this.area_parentid = area_parentid;
        }

        public String getArea_parentid() {
            return this.area_parentid;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getIdx() {
            return this.idx;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }

        /**
         * Sets only id and name. area_parentid and idx stay null, and size stays 0.
         */
        public CityBean(String areaid, String areaName) {
            this.area_id = areaid;
            this.area_name = areaName;
        }

        public CityBean() {}
    }

    /**
     * Groups three CityBean slots, any of which may be null. The outer getters turn a null slot
     * into an empty string.
     */
    public static class PcaBean implements BaseModel, Serializable {
        private CityBean area;
        private CityBean city;
        private String idx;
        private CityBean provice;
        private int size;

        public void setArea(CityBean cityBean) {
            this.area = cityBean;
        }

        public CityBean getArea() {
            return this.area;
        }

        public void setCity(CityBean cityBean) {
            this.city = cityBean;
        }

        public CityBean getCity() {
            return this.city;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getIdx() {
            return this.idx;
        }

        public void setProvice(CityBean cityBean) {
            this.provice = cityBean;
        }

        public CityBean getProvice() {
            return this.provice;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return this.size;
        }
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

    /**
     * Joins province, city, area and detail in that fixed order, skipping any part that fails
     * isNotBlank. Every part after the province is preceded by a single space. Example: province
     * "P", blank city, area "A" and detail "D" gives "P A D". When every part is blank the result
     * is "".
     */
    public String getFullAddress() {
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtil.isNotBlank(getProvinceName())) {
            stringBuilder.append(getProvinceName());
        }
        if (StringUtil.isNotBlank(getCityName())) {
            stringBuilder.append(" ").append(getCityName());
        }
        if (StringUtil.isNotBlank(getAreaName())) {
            stringBuilder.append(" ").append(getAreaName());
        }
        // detail is read directly rather than through pca, so it is checked for blankness here
        // instead of in a guarded getter.
        if (StringUtil.isNotBlank(getDetail())) {
            stringBuilder.append(" ").append(getDetail());
        }
        return stringBuilder.toString();
    }

    public void setPca(PcaBean pcaBean) {
        this.pca = pcaBean;
    }

    public PcaBean getPca() {
        return this.pca;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return this.tel;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return this.username;
    }

    public void setZcode(String zcode) {
        this.zcode = zcode;
    }

    public String getZcode() {
        return this.zcode;
    }

    /**
     * Guard order matters: pca is tested first and the slot second, so getArea_name is never
     * called on null. A blank name is also mapped to "", so callers get one empty value for every
     * kind of missing data.
     */
    public String getCityName() {
        if (getPca() == null || getPca().getCity() == null || !StringUtil.isNotBlank(getPca().getCity().getArea_name())) {
            return "";
        }
        return getPca().getCity().getArea_name();
    }

    public String getCityId() {
        if (getPca() == null || getPca().getCity() == null || !StringUtil.isNotBlank(getPca().getCity().getArea_id())) {
            return "";
        }
        return getPca().getCity().getArea_id();
    }

    public String getProvinceId() {
        // The province comes from the slot named provice. A blank id gives "" just as a missing
        // slot does.
        if (getPca() == null || getPca().getProvice() == null || !StringUtil.isNotBlank(getPca().getProvice().getArea_id())) {
            return "";
        }
        return getPca().getProvice().getArea_id();
    }

    public String getProvinceName() {
        if (getPca() == null || getPca().getProvice() == null || !StringUtil.isNotBlank(getPca().getProvice().getArea_name())) {
            return "";
        }
        return getPca().getProvice().getArea_name();
    }

    public String getAreaName() {
        if (getPca() == null || getPca().getArea() == null || !StringUtil.isNotBlank(getPca().getArea().getArea_name())) {
            return "";
        }
        return getPca().getArea().getArea_name();
    }

    public String getAreaId() {
        if (getPca() == null || getPca().getArea() == null || !StringUtil.isNotBlank(getPca().getArea().getArea_id())) {
            return "";
        }
        return getPca().getArea().getArea_id();
    }
}
