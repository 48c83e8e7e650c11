/*
 * Holds the available balance as a String; no numeric parsing or checks happen here.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Wallet balance answer.
 */
public class BalanceModel implements BaseModel {
    private String availBalance;

    public String getAvailBalance() {
        return availBalance;
    }

    public void setAvailBalance(String availBalance) {
        this.availBalance = availBalance;
    }

}
