/*
 * Holds the result of a card query: account and bank details at the top level, three BigDecimal
 * balances, an int bindFlag, and an optional nested BindCardVo with its own account, bank, limit
 * and contact fields. Each accessor only reads or writes its own field, with no checks or
 * conversion, so null and out-of-range values pass through unchanged.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class QueryBankCardModel implements BaseModel {

    private String accountNo;
    private String bankNo;
    private String bankType;
    /**
     * Null until set. The nested object's accountNo, bankNo, mobile, name and openBankName are
     * separate from the outer fields with the same names, so the two sets can hold different
     * values.
     */
    private BindCardVo bindCardVo;
    /**
     * Primitive int, so it reads 0 when never set; the code attaches no meaning to any value.
     */
    private int bindFlag;
    /**
     * The three balances are BigDecimal and stay null until set, unlike bindFlag, so callers doing
     * arithmetic on them must check for null first.
     */
    private BigDecimal cashAvailBal;
    private String mobile;
    private String name;
    private String openBankName;
    private BigDecimal secondCashAvailBal;
    private String type;
    private BigDecimal virtualCashAvailBal;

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

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this model.
     */
    public BindCardVo getBindCardVo() {
        return bindCardVo;
    }

    public void setBindCardVo(BindCardVo bindCardVo) {
        this.bindCardVo = bindCardVo;
    }

    public int getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(int bindFlag) {
        this.bindFlag = bindFlag;
    }

    public BigDecimal getCashAvailBal() {
        return cashAvailBal;
    }

    public void setCashAvailBal(BigDecimal cashAvailBal) {
        this.cashAvailBal = cashAvailBal;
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

    public BigDecimal getSecondCashAvailBal() {
        return secondCashAvailBal;
    }

    public void setSecondCashAvailBal(BigDecimal secondCashAvailBal) {
        this.secondCashAvailBal = secondCashAvailBal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getVirtualCashAvailBal() {
        return virtualCashAvailBal;
    }

    public void setVirtualCashAvailBal(BigDecimal virtualCashAvailBal) {
        this.virtualCashAvailBal = virtualCashAvailBal;
    }

    /**
     * Static nested type, so it can be built without an outer QueryBankCardModel. It carries the
     * same six fields as QueryClassIIBindCardModel, with limitAmount kept as text.
     */
    public static class BindCardVo implements BaseModel {

        private String accountNo;
        private String bankNo;
        /**
         * Text, not a number; any parsing is left to the reader.
         */
        private String limitAmount;
        private String mobile;
        private String name;
        private String openBankName;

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

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }
    }
}
