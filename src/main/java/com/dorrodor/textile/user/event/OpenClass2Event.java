package com.dorrodor.textile.user.event;

/**
 * Account state for the Mine tab: openClass2AccountType 0 not opened, 1 supplement, 2 company,
 * 3 opened; isSign and bigAccount come from the balance info.
 */
public class OpenClass2Event {
    public int openClass2AccountType;
    public int isSign;
    public int bigAccount;
    public boolean upCompanyAccount;

    public OpenClass2Event(int openClass2AccountType) {
        this.openClass2AccountType = openClass2AccountType;
    }

    public OpenClass2Event(int openClass2AccountType, int isSign, int bigAccount, boolean upCompanyAccount) {
        this.openClass2AccountType = openClass2AccountType;
        this.isSign = isSign;
        this.bigAccount = bigAccount;
        this.upCompanyAccount = upCompanyAccount;
    }
}
