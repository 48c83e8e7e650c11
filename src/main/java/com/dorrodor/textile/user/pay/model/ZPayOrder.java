/*
 * Gathers what one order payment needs: the order amounts and balance, the pay sn and key, the
 * offered pay ways, a pay-params string and an optional map of extra parameters. The order fields
 * use the same names as in PayWaysModel, while the pay fields use camelCase. The class only stores
 * values; whoever fills it decides which fields are set.
 */
package com.dorrodor.textile.user.pay.model;

import androidx.collection.ArrayMap;
import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * An order payment: amounts, pay sn/key, pay ways and extra parameters.
 */
public class ZPayOrder implements BaseModel {
    private String order_sn;
    private String order_amount;
    private String balance;
    private String balance_pay_amount;
    private String creditpay_pay_amount;
    /**
     * paySn and payKey are the kind of values PayMiners.payByPassword sends as pay_sn and pay_key.
     */
    private String paySn;
    private String payKey;
    /**
     * The string whose query pairs become the params of PayMiners.getPayStatusInfo.
     */
    private String payParams;
    private ArrayList<Payment> payments;
    /**
     * Has the same type as the extension map that PayMiners.payByPassword takes, which may be
     * null; the getter hands out this same map, not a copy.
     */
    private ArrayMap<String, String> extension;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    public ArrayMap<String, String> getExtension() {
        return extension;
    }

    public void setExtension(ArrayMap<String, String> extension) {
        this.extension = extension;
    }

}
