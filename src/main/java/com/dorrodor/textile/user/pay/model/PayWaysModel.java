/*
 * Holds the payways answer for a pay sn: the order and pay identifiers, the amounts and the list
 * of offered pay ways, read through PayMiners.PayWaysEntity. The fields are plain Strings and a
 * list with no checks, so their values are whatever the answer carried.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Pay ways and amounts of a pay sn.
 */
public class PayWaysModel implements BaseModel {
    private String order_sn;
    private String pay_sn;
    private String pay_key;
    /**
     * Amounts are kept as text, so a caller doing arithmetic must parse them and handle null or
     * empty values.
     */
    private String order_amount;
    private String balance;
    private String balance_pay_amount;
    private String creditpay_pay_amount;
    /**
     * Stays null until it is set; getPayways returns this same list, so changes to it are seen by
     * every holder of the model.
     */
    private ArrayList<Payment> payways;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public String getPay_key() {
        return pay_key;
    }

    public void setPay_key(String pay_key) {
        this.pay_key = pay_key;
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

    public ArrayList<Payment> getPayways() {
        return payways;
    }

    public void setPayways(ArrayList<Payment> payways) {
        this.payways = payways;
    }

}
