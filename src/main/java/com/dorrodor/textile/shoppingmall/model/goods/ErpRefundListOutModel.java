package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

/**
 * The envelope of one page of ERP refund records.
 */
public class ErpRefundListOutModel implements BaseModel {

    private ErpRefundListModel data;

    public ErpRefundListModel getData() {
        return data;
    }

    public void setData(ErpRefundListModel data) {
        this.data = data;
    }
}
