/*
 * Holds a key, a member name and avatar, a PHPSESSID value and two token strings behind plain
 * getters and setters with no other logic. Every field starts as null.
 */
package com.jalrator.textile.common.model;

/**
 * Unlike User, it is neither Parcelable nor backed by a DAO, so it cannot be put in a Parcel or
 * saved through UserDao.
 */
public class YiDunModel implements BaseModel {
    private String key;
    private String member_name;
    private String member_avatar;
    private String PHPSESSID;
    private String zjf_token;
    private String erp_access_token;

    public String getErp_access_token() {
        return erp_access_token;
    }

    public void setErp_access_token(String erp_access_token) {
        this.erp_access_token = erp_access_token;
    }

    public String getZjf_token() {
        return this.zjf_token;
    }

    public void setZjf_token(String zjf_token) {
        this.zjf_token = zjf_token;
    }


    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMember_name() {
        return this.member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_avatar() {
        return this.member_avatar;
    }

    public void setMember_avatar(String member_avatar) {
        this.member_avatar = member_avatar;
    }

    public String getPHPSESSID() {
        return this.PHPSESSID;
    }

    public void setPHPSESSID(String PHPSESSID) {
        this.PHPSESSID = PHPSESSID;
    }

}
