/*
 * Holds a recharge discount as text and a payment rate as a double.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class UnionRechargeRateModel implements BaseModel {

    private String rechargeDiscount;
    /**
     * A primitive double, so it reads 0.0 when unset. Money computed with it is subject to binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double weChatOrAliPayRate;

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public double getWeChatOrAliPayRate() {
        return weChatOrAliPayRate;
    }

    public void setWeChatOrAliPayRate(double weChatOrAliPayRate) {
        this.weChatOrAliPayRate = weChatOrAliPayRate;
    }
}
