/*
 * Holds the province, city and county codes and a panCardUploadSn for a card submission, all
 * strings set independently. Nothing here checks that the city lies in the province or the county
 * in the city, so keeping the set consistent is up to the caller.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class SubmitCardModel implements BaseModel {

    private String cityCode;
    private String countyCode;
    private String panCardUploadSn;
    private String provinceCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getPanCardUploadSn() {
        return panCardUploadSn;
    }

    public void setPanCardUploadSn(String panCardUploadSn) {
        this.panCardUploadSn = panCardUploadSn;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
