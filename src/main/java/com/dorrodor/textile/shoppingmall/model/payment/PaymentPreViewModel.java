/*
 * Carries an amount due twice, once as a double and once as the amountDue_fmt string. The two are
 * set separately, so nothing here keeps them equal.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class PaymentPreViewModel implements BaseModel {

    private double amountDue;
    private String amountDue_fmt;

    public double getAmountDue() {
        return amountDue;
    }

    public void setAmountDue(double amountDue) {
        this.amountDue = amountDue;
    }

    public String getAmountDue_fmt() {
        return amountDue_fmt;
    }

    public void setAmountDue_fmt(String amountDue_fmt) {
        this.amountDue_fmt = amountDue_fmt;
    }
}
