/*
 * Plain holder of six String fields for a bound card: account and bank numbers, a limit amount,
 * mobile, name and opening bank name. Each getter returns its field as last set, or null before
 * any set, and the setters accept any value, including null.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

public class QueryClassIIBindCardModel implements BaseModel {

    private String accountNo;
    private String bankNo;
    /**
     * Kept as text like the other fields, so no number check or rounding happens here.
     */
    private String limitAmount;
    private String mobile;
    private String name;
    private String openBankName;

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(String limitAmount) {
        this.limitAmount = limitAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenBankName() {
        return openBankName;
    }

    public void setOpenBankName(String openBankName) {
        this.openBankName = openBankName;
    }
}
