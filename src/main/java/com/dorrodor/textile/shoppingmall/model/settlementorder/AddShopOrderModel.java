package com.dorrodor.textile.shoppingmall.model.settlementorder;

public class AddShopOrderModel {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
