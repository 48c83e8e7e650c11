/*
 * Gathers the top-level data of the Mine tab into one bean. It holds a flat list of Menu entries,
 * a list of MenuModel sections that each carry their own Menu lists, a bank card flag and a nested
 * AccountBalance. Nothing is derived or checked, and the lists and the balance object stay null
 * until set.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Mine tab data: dashboard entries, menu sections, bank card flag and balances.
 */
public class UserCenterModel implements BaseModel {
    private ArrayList<Menu> dashboard;
    private ArrayList<MenuModel> menus;
    private boolean hasBankcard;
    /**
     * The nested AccountBalance repeats the two balance strings that MenuModel also carries. The
     * values are not kept in step, so a change must be applied to the object that is actually
     * read.
     */
    private AccountBalance accountBalance;

    public ArrayList<Menu> getDashboard() {
        return dashboard;
    }

    public void setDashboard(ArrayList<Menu> dashboard) {
        this.dashboard = dashboard;
    }

    public ArrayList<MenuModel> getMenus() {
        return menus;
    }

    public void setMenus(ArrayList<MenuModel> menus) {
        this.menus = menus;
    }

    public boolean isHasBankcard() {
        return hasBankcard;
    }

    public void setHasBankcard(boolean hasBankcard) {
        this.hasBankcard = hasBankcard;
    }

    public AccountBalance getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(AccountBalance accountBalance) {
        this.accountBalance = accountBalance;
    }

    public static class AccountBalance implements BaseModel {
        private String acctAvailBal;
        private String acctCashFroBal;

        public String getAcctAvailBal() {
            return acctAvailBal;
        }

        public void setAcctAvailBal(String acctAvailBal) {
            this.acctAvailBal = acctAvailBal;
        }

        public String getAcctCashFroBal() {
            return acctCashFroBal;
        }

        public void setAcctCashFroBal(String acctCashFroBal) {
            this.acctCashFroBal = acctCashFroBal;
        }

    }
}
