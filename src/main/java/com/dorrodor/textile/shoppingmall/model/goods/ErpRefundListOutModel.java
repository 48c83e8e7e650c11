package com.dorrodor.textile.shoppingmall.model.goods;

/**
 * The envelope of one page of ERP refund records.
 */
public class ErpRefundListOutModel {

    private ErpRefundListModel data;

    public ErpRefundListModel getData() {
        return data;
    }

    public void setData(ErpRefundListModel data) {
        this.data = data;
    }
}
