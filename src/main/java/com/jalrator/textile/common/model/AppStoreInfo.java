/*
 * A Parcelable and JSON-mapped holder for one store's app and payment settings: URL scheme,
 * package, store id, name and code, and WeChat app and payment identifiers. fastjson fills it by
 * JSON key through the annotations, and the getters and setters only read and write the fields.
 * Parcel support writes the nine strings in one fixed order and reads them back in that same
 * order.
 */
package com.jalrator.textile.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStoreInfo implements BaseModel, Parcelable {


    /**
     * The JSON keys differ from the field names, so a key such as "package" fills appPackage;
     * renaming a field does not change the key it is read from.
     */
    @JSONField(name = "appUrlScheme")
    private String appSecheme;
    @JSONField(name = "package")
    private String appPackage;
    @JSONField(name = "appSTOREID")
    private String storeId;
    @JSONField(name = "appSTORENAME")
    private String storeName;
    @JSONField(name = "appSTORECODE")
    private String storeCode;
    @JSONField(name = "tencentWXAppID")
    private String wxAppId;
    @JSONField(name = "tencentWXAppSecret")
    private String wxAppSecret;

    @JSONField(name = "wxpayopenid")
    private String wxOpenId;
    /**
     * Filled from the "wxpaypartnerid" key, whatever the field name suggests.
     */
    @JSONField(name = "wxpaypartnerid")
    private String wxPrepayId;


    public String getAppPackage() {
        return appPackage;
    }

    public String getAppSecheme() {
        return appSecheme;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getWxPrepayId() {
        return wxPrepayId;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAppSecheme(String appSecheme) {
        this.appSecheme = appSecheme;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setWxPrepayId(String wxPrepayId) {
        this.wxPrepayId = wxPrepayId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appPackage);
        dest.writeString(this.appSecheme);
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeCode);
        dest.writeString(this.wxAppId);
        dest.writeString(this.wxAppSecret);
        dest.writeString(this.wxOpenId);
        dest.writeString(this.wxPrepayId);
    }

    public AppStoreInfo() {
    }

    /**
     * Reads back in the same order writeToParcel wrote; null strings survive because writeString
     * and readString both allow null.
     */
    protected AppStoreInfo(Parcel in) {
        this.appPackage = in.readString();
        this.appSecheme = in.readString();
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeCode = in.readString();
        this.wxAppId = in.readString();
        this.wxAppSecret = in.readString();
        this.wxOpenId = in.readString();
        this.wxPrepayId = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AppStoreInfo> CREATOR = new Creator<AppStoreInfo>() {
        @Override
        public AppStoreInfo createFromParcel(Parcel source) {
            return new AppStoreInfo(source);
        }

        @Override
        public AppStoreInfo[] newArray(int size) {
            return new AppStoreInfo[size];
        }
    };
}
