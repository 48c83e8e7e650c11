/*
 * Single-field bean holding one bank name; it is the element type of CashCommonInfo's bank list.
 */
package com.dorrodor.textile.user.model.cash;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A bank that accepts withdrawals.
 */
public class CashBank implements BaseModel {
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

}
