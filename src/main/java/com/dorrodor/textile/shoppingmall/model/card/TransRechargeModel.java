/*
 * Holds three Strings naming an account: account name, account number and bank. Each starts null
 * and is read back exactly as set, with no formatting or validation.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

public class TransRechargeModel implements BaseModel {

    private String accountName;
    private String accountNo;
    private String bank;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
