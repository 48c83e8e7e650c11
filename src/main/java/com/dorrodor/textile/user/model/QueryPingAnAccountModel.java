/*
 * Plain bean for the account query result. status is text, so callers must compare it as a string,
 * for example "0", and not as a number.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * PingAn class II account state: status "0" opened, "1" not opened, "2" to activate.
 */
public class QueryPingAnAccountModel implements BaseModel {
    private String status;
    private String mobile;
    /**
     * Kept separate from mobile; nothing here fills one field from the other.
     */
    private String mobileNo;
    /**
     * Elements are typed as Object, so readers must cast or inspect each card entry themselves.
     */
    private ArrayList<Object> bindcardList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public ArrayList<Object> getBindcardList() {
        return bindcardList;
    }

    public void setBindcardList(ArrayList<Object> bindcardList) {
        this.bindcardList = bindcardList;
    }

}
