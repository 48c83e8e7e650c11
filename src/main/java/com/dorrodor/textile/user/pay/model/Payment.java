/*
 * Describes one pay way in a pay-ways list: its code, display name, icon and parameters, all as
 * text.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A pay way offered for an order.
 */
public class Payment implements BaseModel {
    /**
     * Each field is null until its setter runs, and nothing here checks that the code is one of
     * the PayEnum.PayType type codes.
     */
    private String payment_code;
    private String payment_name;
    private String payment_icon;
    private String payment_params;

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public String getPayment_icon() {
        return payment_icon;
    }

    public void setPayment_icon(String payment_icon) {
        this.payment_icon = payment_icon;
    }

    public String getPayment_params() {
        return payment_params;
    }

    public void setPayment_params(String payment_params) {
        this.payment_params = payment_params;
    }

}
