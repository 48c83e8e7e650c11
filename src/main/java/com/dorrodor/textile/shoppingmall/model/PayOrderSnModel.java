package com.dorrodor.textile.shoppingmall.model;

public class PayOrderSnModel {

    private String payOrderSn;

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
