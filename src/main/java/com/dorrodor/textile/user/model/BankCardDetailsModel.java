/*
 * Holds the details of one bank card as plain get/set properties. Two extra methods turn coded
 * string fields into Chinese display labels. Only those two label methods contain logic; every
 * other accessor returns or stores its field as is.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class BankCardDetailsModel implements BaseModel {
    private String bankNo;
    private String bindCardLevel;
    /**
     * Unlike the other fields, this is a primitive int, so an unset value reads as 0 rather than
     * null.
     */
    private int channelType;
    private String idCardNo;
    private String isSuperCard;
    /**
     * Kept as a string; this class does no numeric parsing or formatting of the limit.
     */
    private String limitAmount;
    private String mobile;
    private String name;
    private String openBankName;

    public String getBankNo() {
        return bankNo;
    }

    public String getBindCardLevel() {
        return bindCardLevel;
    }

    /**
     * Maps the level code to a label. "0" gives the credit-card label and "1" the security-card
     * label. Any other value, such as "2" or an empty string, falls through to the ordinary-card
     * label.
     */
    public String getBindCardLevelStr() {
        if (StringUtil.equalsNullSafe("0", bindCardLevel)) {
            return "信用卡";
        } else if (StringUtil.equalsNullSafe("1", bindCardLevel)) {
            return "安全卡";
        } else {
            return "普通卡";
        }
    }

    public int getChannelType() {
        return channelType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIsSuperCard() {
        return isSuperCard;
    }

    /**
     * Only an exact "N" yields the non-super-card label. "Y", a lowercase "n" and any other value
     * all yield the super-card label.
     */
    public String getIsSuperCardFmt() {
        if (StringUtil.equalsNullSafe("N", isSuperCard)) {
            return "非超级卡";
        }
        return "超级卡";
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBindCardLevel(String bindCardLevel) {
        this.bindCardLevel = bindCardLevel;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIsSuperCard(String isSuperCard) {
        this.isSuperCard = isSuperCard;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
}
