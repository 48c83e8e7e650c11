package com.dorrodor.textile.shoppingmall.model.synchorder;

public class EcgoodsDetailModel {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
