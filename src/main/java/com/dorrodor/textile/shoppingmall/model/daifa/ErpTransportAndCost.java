package com.dorrodor.textile.shoppingmall.model.daifa;

public class ErpTransportAndCost {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
