/*
 * Holds wallet and account state flags, read by the balanceInfo request in NewPayMiners. Each is
 * an int field with plain accessors and no checks.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Wallet/account state flags (1 = yes).
 */
public class BalanceInfo implements BaseModel {
    /**
     * Ints default to 0, so a flag missing from the data reads as not set.
     */
    private int hasOpenAccount;
    private int hasOpenClassIIAccount;
    private int hasVirtualAccount;
    private int bigAccount;
    /**
     * Stored as any int; this class does not restrict it to 0 or 1.
     */
    private int enterpriseAuthModifyState;
    private int isSign;

    public int getHasOpenAccount() {
        return hasOpenAccount;
    }

    public void setHasOpenAccount(int hasOpenAccount) {
        this.hasOpenAccount = hasOpenAccount;
    }

    public int getHasOpenClassIIAccount() {
        return hasOpenClassIIAccount;
    }

    public void setHasOpenClassIIAccount(int hasOpenClassIIAccount) {
        this.hasOpenClassIIAccount = hasOpenClassIIAccount;
    }

    public int getHasVirtualAccount() {
        return hasVirtualAccount;
    }

    public void setHasVirtualAccount(int hasVirtualAccount) {
        this.hasVirtualAccount = hasVirtualAccount;
    }

    public int getBigAccount() {
        return bigAccount;
    }

    public void setBigAccount(int bigAccount) {
        this.bigAccount = bigAccount;
    }

    public int getEnterpriseAuthModifyState() {
        return enterpriseAuthModifyState;
    }

    public void setEnterpriseAuthModifyState(int enterpriseAuthModifyState) {
        this.enterpriseAuthModifyState = enterpriseAuthModifyState;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

}
