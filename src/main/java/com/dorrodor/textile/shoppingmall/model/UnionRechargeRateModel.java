package com.dorrodor.textile.shoppingmall.model;

public class UnionRechargeRateModel {

    private String rechargeDiscount;
    private String weChatOrAliPayRate;

    public String getRechargeDiscount() {
        return rechargeDiscount;
    }

    public void setRechargeDiscount(String rechargeDiscount) {
        this.rechargeDiscount = rechargeDiscount;
    }

    public String getWeChatOrAliPayRate() {
        return weChatOrAliPayRate;
    }

    public void setWeChatOrAliPayRate(String weChatOrAliPayRate) {
        this.weChatOrAliPayRate = weChatOrAliPayRate;
    }
}
