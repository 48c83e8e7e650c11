package com.dorrodor.textile.shoppingmall.model.synchorder;

public class EcgoodsDetailModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
