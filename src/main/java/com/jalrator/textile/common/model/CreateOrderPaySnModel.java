package com.jalrator.textile.common.model;

/**
 * The pay serial number created for an order payment.
 */
public class CreateOrderPaySnModel implements BaseModel {

    private String pay_sn;

    public String getPay_sn() {
        return pay_sn;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }
}
