/*
 * Gathers what the pay dialog needs for a set of orders: the order numbers, the amounts and
 * balance as strings, the available pay ways and the pay password. StartOrderPayDialog sets the
 * ids and amounts first, then the balance, then the pay way list, and only then shows the dialog.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.textile.common.model.BaseModel;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders to pay with amounts, balance, pay ways and the pay password.
 */
public class ZNewPayOrder implements BaseModel {
    private List<String> orderSnList;
    private String order_amount;
    /**
     * Set to "0.00" by StartOrderPayDialog when no balance is known.
     */
    private String balance;
    private String balance_pay_amount;
    private String creditpay_pay_amount;
    private ArrayList<AccountPayListModel.ListBean> payWayList;
    private String pay_password;

    public List<String> getOrderSnList() {
        return orderSnList;
    }

    public void setOrderSnList(List<String> orderSnList) {
        this.orderSnList = orderSnList;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance_pay_amount() {
        return balance_pay_amount;
    }

    public void setBalance_pay_amount(String balance_pay_amount) {
        this.balance_pay_amount = balance_pay_amount;
    }

    public String getCreditpay_pay_amount() {
        return creditpay_pay_amount;
    }

    public void setCreditpay_pay_amount(String creditpay_pay_amount) {
        this.creditpay_pay_amount = creditpay_pay_amount;
    }

    public ArrayList<AccountPayListModel.ListBean> getPayWayList() {
        return payWayList;
    }

    public void setPayWayList(ArrayList<AccountPayListModel.ListBean> payWayList) {
        this.payWayList = payWayList;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    /**
     * Parses order_amount. A null or non-numeric value such as "abc" falls back to zero instead of
     * throwing, while "12.50" gives 12.50.
     */
    public BigDecimal getOrder_amountBig() {
        try {
            return new BigDecimal(order_amount);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

}
