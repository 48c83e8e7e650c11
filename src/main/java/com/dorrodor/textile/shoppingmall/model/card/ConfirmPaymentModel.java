/*
 * Holds a bank card and account record as private fields behind plain getters and setters, with no
 * checks or conversion. Seven fields (id, channelType, isDeleted, cardType, type, bankType and
 * bindFlag) are typed Object, so they accept any value and callers must test the runtime type
 * before using them. OpenAccountPreCheckV2Model.AccountBindBankBean has the same 21 field names
 * but types those seven as int.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Description：确认付款 返回set
 */

public class ConfirmPaymentModel  implements BaseModel {

    /**
     * An Object, so a number keeps whatever boxed type it was stored with. For example, setId(5)
     * stores an Integer, and getId().equals(5L) is then false because Integer and Long never
     * compare equal.
     */
    private Object id;
    private String name;
    private String bankNo;
    private String mobile;
    /**
     * updateTime and createTime are plain strings, and nothing here parses or validates them.
     */
    private String updateTime;
    /**
     * Unlike BankCardDetailsModel.channelType, which is an int, this one may be null.
     */
    private Object channelType;
    private Object isDeleted;
    private Object cardType;
    private String eiconBankBranchId;
    private Object type;
    private String createTime;
    private String openAddress;
    private String idCardNo;
    private String accountNo;
    /**
     * A string, so amounts need parsing before arithmetic; it is null until set.
     */
    private String limitAmount;
    private Object bankType;
    private String subBankName;
    private String openBankName;
    private Object bindFlag;
    private String cnapsBranchId;
    private String oldTranSeqNo;

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    /**
     * Returns the stored reference as is. Unlike AccountBindBankBean.getBankType, which returns
     * int, this may return null.
     */
    public Object getBankType() {
        return bankType;
    }

    public Object getBindFlag() {
        return bindFlag;
    }

    public Object getCardType() {
        return cardType;
    }

    public Object getChannelType() {
        return channelType;
    }

    public String getCnapsBranchId() {
        return cnapsBranchId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEiconBankBranchId() {
        return eiconBankBranchId;
    }

    public Object getId() {
        return id;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public Object getIsDeleted() {
        return isDeleted;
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

    public String getOldTranSeqNo() {
        return oldTranSeqNo;
    }

    public String getOpenAddress() {
        return openAddress;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public String getSubBankName() {
        return subBankName;
    }

    public Object getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    /**
     * Accepts any Object, so a String and a number can both end up stored here; readers must
     * handle each type that setters may be given.
     */
    public void setBankType(Object bankType) {
        this.bankType = bankType;
    }

    public void setBindFlag(Object bindFlag) {
        this.bindFlag = bindFlag;
    }

    public void setCardType(Object cardType) {
        this.cardType = cardType;
    }

    public void setChannelType(Object channelType) {
        this.channelType = channelType;
    }

    public void setCnapsBranchId(String cnapsBranchId) {
        this.cnapsBranchId = cnapsBranchId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEiconBankBranchId(String eiconBankBranchId) {
        this.eiconBankBranchId = eiconBankBranchId;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIsDeleted(Object isDeleted) {
        this.isDeleted = isDeleted;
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

    public void setOldTranSeqNo(String oldTranSeqNo) {
        this.oldTranSeqNo = oldTranSeqNo;
    }

    public void setOpenAddress(String openAddress) {
        this.openAddress = openAddress;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }

    public void setSubBankName(String subBankName) {
        this.subBankName = subBankName;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
