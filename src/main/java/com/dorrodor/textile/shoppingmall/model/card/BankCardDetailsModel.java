/*
 * Holds a bound bank card's details as private fields behind getters and setters, and adds two
 * methods that turn raw code strings into fixed display labels. The formatted getters read
 * bindCardLevel and isSuperCard at call time, so they reflect whatever was last set. Neither label
 * has a setter of its own.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * Description：银行卡详情实体类
 */

public class BankCardDetailsModel  implements BaseModel {

    private String name;
    private String mobile;
    private String openBankName;
    private String idCardNo;
    private String bankNo;
    private String bindCardLevel;
    private String limitAmount;
    private String isSuperCard;
    /**
     * An int, so a new instance reports 0 until setChannelType is called.
     */
    private int channelType;

    public String getBankNo() {
        return bankNo;
    }

    public String getBindCardLevel() {
        return bindCardLevel;
    }

    /**
     * 根据
     * 0：信用卡
     * 1：安全卡
     * 其他：普通卡
     * 返回对应文字
     */
    public String getBindCardLevelStr() {
        // Checks "0" before "1". A value such as "2", or anything else matching neither, reaches
        // the final fallback, so this method never returns null.
        if (StringUtil.equalsNullSafe("0", bindCardLevel)) {
            return "信用卡";
        } else if (StringUtil.equalsNullSafe("1", bindCardLevel)) {
            return "安全卡";
        }
        return "普通卡";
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
     * 如果返回N则是 非超级卡,否则是超级卡
     */
    public String getIsSuperCardFmt(){
        // Only the exact code "N" gives 非超级卡. Any other value, for example "Y", falls through to
        // 超级卡, so the result is never null.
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
