/*
 * Holds a parsed address as code and name pairs for province, city and county, plus the remaining
 * detail text. Each field is set and read through a plain accessor, with no checks.
 */
package com.jalrator.textile.common.model;

/**
 * A free-text address split by the server into province, city, county and detail.
 */
public class AddressParseModel implements BaseModel {

    /**
     * Like every field here, its name is the key that objectToMap in Obj2MapUtils gives it. It is
     * also part of the Java serialized form, since BaseModel is Serializable, so renaming it
     * changes both.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    private String detail;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
