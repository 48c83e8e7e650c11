/*
 * Holds the result of an account-opening pre-check: two code and message pairs, a signing flag,
 * two sets of protocol name, version and link, and a nested AccountBindBankBean with the bound
 * card's details. Everything is private fields behind plain getters and setters. Nothing here
 * validates, converts or links the values, and no method decides what the codes mean or whether
 * signing is required.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Description：开户预检查返回数据（包含银行卡信息）
 */

public class OpenAccountPreCheckV2Model  implements BaseModel {

    /**
     * Null until set. getAccountBindBank returns it without a null check, so callers must test it
     * before reading card fields.
     */
    private AccountBindBankBean accountBindBank;
    /**
     * bizCode and bizMsg form one pair and responseCode and responseMsg another; no method here
     * relates them or prefers either.
     */
    private String bizMsg;
    /**
     * A primitive boolean, so a new instance reports false until setIsNeedSign(true) is called,
     * and an absent value looks the same as an explicit false.
     */
    private boolean isNeedSign;
    /**
     * upProtocolName, upProtocolVersion and upProtocolUrl make one protocol triple, and the
     * bankProtocol fields make another. Each is a separate string that may be null on its own.
     */
    private String upProtocolName;
    private String bizCode;
    /**
     * Kept as a raw string; no method here maps it to a channel.
     */
    private String firstTransferInChannel;
    private String responseMsg;
    private String bankProtocolName;
    private String bankProtocolVersion;
    private String upProtocolVersion;
    private String bankProtocolUrl;
    private String responseCode;
    private String upProtocolUrl;

    public AccountBindBankBean getAccountBindBank() {
        return accountBindBank;
    }

    public String getBankProtocolName() {
        return bankProtocolName;
    }

    public String getBankProtocolUrl() {
        return bankProtocolUrl;
    }

    public String getBankProtocolVersion() {
        return bankProtocolVersion;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public String getFirstTransferInChannel() {
        return firstTransferInChannel;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getUpProtocolName() {
        return upProtocolName;
    }

    public String getUpProtocolUrl() {
        return upProtocolUrl;
    }

    public String getUpProtocolVersion() {
        return upProtocolVersion;
    }

    public boolean isIsNeedSign() {
        return isNeedSign;
    }

    /**
     * Stores the reference it is given, so later changes to that bean show through
     * getAccountBindBank.
     */
    public void setAccountBindBank(AccountBindBankBean accountBindBank) {
        this.accountBindBank = accountBindBank;
    }

    public void setBankProtocolName(String bankProtocolName) {
        this.bankProtocolName = bankProtocolName;
    }

    public void setBankProtocolUrl(String bankProtocolUrl) {
        this.bankProtocolUrl = bankProtocolUrl;
    }

    public void setBankProtocolVersion(String bankProtocolVersion) {
        this.bankProtocolVersion = bankProtocolVersion;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setFirstTransferInChannel(String firstTransferInChannel) {
        this.firstTransferInChannel = firstTransferInChannel;
    }

    public void setIsNeedSign(boolean isNeedSign) {
        this.isNeedSign = isNeedSign;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setUpProtocolName(String upProtocolName) {
        this.upProtocolName = upProtocolName;
    }

    public void setUpProtocolUrl(String upProtocolUrl) {
        this.upProtocolUrl = upProtocolUrl;
    }

    public void setUpProtocolVersion(String upProtocolVersion) {
        this.upProtocolVersion = upProtocolVersion;
    }

    /**
     * A static nested class, so it can be created without an outer instance, and it implements
     * BaseModel on its own. It repeats the card fields of ConfirmPaymentModel, but with id,
     * isDeleted, channelType, bankType, bindFlag, type and cardType as int.
     */
    public static class AccountBindBankBean implements BaseModel {

        /**
         * Every int field in this bean reads 0 on a new instance, so 0 cannot be told apart from a
         * value that was never set.
         */
        private int id;
        private String name;
        private String bankNo;
        private String mobile;
        private String updateTime;
        /**
         * isDeleted is a plain int; nothing here restricts it to 0 and 1 or treats it as a flag.
         */
        private int isDeleted;
        private String createTime;
        private String openAddress;
        private String idCardNo;
        private int channelType;
        private String accountNo;
        /**
         * limitAmount is a string, so comparing limits needs parsing: as text,
         * "900".compareTo("1000") is positive because '9' sorts after '1'.
         */
        private String limitAmount;
        private int bankType;
        private String subBankName;
        private String openBankName;
        private int bindFlag;
        private int type;
        private int cardType;
        private String eiconBankBranchId;
        private String cnapsBranchId;
        /**
         * oldTranSeqNo, cnapsBranchId and eiconBankBranchId are opaque strings here, stored and
         * returned unchanged.
         */
        private String oldTranSeqNo;

        public String getAccountNo() {
            return accountNo;
        }

        public String getBankNo() {
            return bankNo;
        }

        /**
         * Returns int, while the matching getter on ConfirmPaymentModel returns Object, so moving
         * values between the two needs conversion.
         */
        public int getBankType() {
            return bankType;
        }

        public int getBindFlag() {
            return bindFlag;
        }

        public int getCardType() {
            return cardType;
        }

        public int getChannelType() {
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

        /**
         * id is an int here but an Object in ConfirmPaymentModel, and an id above
         * Integer.MAX_VALUE cannot be held in this field.
         */
        public int getId() {
            return id;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public int getIsDeleted() {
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

        public int getType() {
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
         * Setters here assign directly with no validation, so any int, including a negative one,
         * is accepted.
         */
        public void setBankType(int bankType) {
            this.bankType = bankType;
        }

        public void setBindFlag(int bindFlag) {
            this.bindFlag = bindFlag;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setChannelType(int channelType) {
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setIsDeleted(int isDeleted) {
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

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
