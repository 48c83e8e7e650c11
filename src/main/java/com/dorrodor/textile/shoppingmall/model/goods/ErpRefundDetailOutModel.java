package com.dorrodor.textile.shoppingmall.model.goods;

public class ErpRefundDetailOutModel {

    private ErpRefundDetailModel data;

    public ErpRefundDetailModel getData() {
        return data;
    }

    public void setData(ErpRefundDetailModel data) {
        this.data = data;
    }
}
