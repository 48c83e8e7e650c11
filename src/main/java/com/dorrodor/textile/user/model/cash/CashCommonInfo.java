/*
 * Bundles two amounts, a list of CashBank entries, two links, two int markers, a mobile string and
 * the most recent withdrawal as a CashHistory, with plain accessors. No field is derived from
 * another and nothing is validated, so object fields stay null until they are set.
 */
package com.dorrodor.textile.user.model.cash;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Withdraw screen data: balances, banks, mobile and pay password state.
 */
public class CashCommonInfo implements BaseModel {
    /**
     * Both amounts are float, default to 0.0 until set, and keep only float precision.
     */
    private float balance;
    private float freezePredeposit;
    private ArrayList<CashBank> bankList;
    private String cashHistoryHref;
    private String settingHref;
    /**
     * Both markers are ints that are 0 until set; no code here says which other values mean yes.
     */
    private int hasPayPassword;
    private int isBindMobile;
    private String mobile;
    /**
     * Typed as CashHistory, a class from the same package; it stays null until a last withdrawal
     * is set.
     */
    private CashHistory lastWithdrawCash;

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public float getFreezePredeposit() {
        return freezePredeposit;
    }

    public void setFreezePredeposit(float freezePredeposit) {
        this.freezePredeposit = freezePredeposit;
    }

    public ArrayList<CashBank> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<CashBank> bankList) {
        this.bankList = bankList;
    }

    public String getCashHistoryHref() {
        return cashHistoryHref;
    }

    public void setCashHistoryHref(String cashHistoryHref) {
        this.cashHistoryHref = cashHistoryHref;
    }

    public String getSettingHref() {
        return settingHref;
    }

    public void setSettingHref(String settingHref) {
        this.settingHref = settingHref;
    }

    public int getHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(int hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public CashHistory getLastWithdrawCash() {
        return lastWithdrawCash;
    }

    public void setLastWithdrawCash(CashHistory lastWithdrawCash) {
        this.lastWithdrawCash = lastWithdrawCash;
    }

}
