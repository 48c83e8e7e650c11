/*
 * Holds the figures of one recharge rate: four values kept as text, and disAmount and freeAmount
 * as float, each with a plain getter and setter.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

public class RechargeRateModel implements BaseModel {

    private String arrivalAmount;
    /**
     * The two float fields read 0.0f when never set and cannot be null, while the String fields
     * read null. A float keeps a binary approximation, so a value like 0.1 is not stored exactly.
     */
    private float disAmount;
    private float freeAmount;
    private String payAmount;
    private String payMeth;
    private String rechargeDiscount;

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public float getDisAmount() {
        return disAmount;
    }

    public void setDisAmount(float disAmount) {
        this.disAmount = disAmount;
    }

    public float getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(float freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayMeth() {
        return payMeth;
    }

    public void setPayMeth(String payMeth) {
        this.payMeth = payMeth;
    }

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }
}
