/*
 * Carries one payOrderSn string, null until setPayOrderSn is called. Nothing checks its format.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

public class PayOrderSnModel implements BaseModel {

    private String payOrderSn;

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
