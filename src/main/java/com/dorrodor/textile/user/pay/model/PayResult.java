/*
 * Carries how an order was paid, the payment state and a message back to the pay callers.
 */
package com.dorrodor.textile.user.pay.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Outcome of an order payment.
 */
public class PayResult implements BaseModel {
    private PayEnum.PayType payType;
    private PayEnum.PayStatus status;
    private String msg;

    public PayEnum.PayType getPayType() {
        return payType;
    }

    public void setPayType(PayEnum.PayType payType) {
        this.payType = payType;
    }

    public PayEnum.PayStatus getStatus() {
        return status;
    }

    public void setStatus(PayEnum.PayStatus status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * True only for PAY_SUCCEED; PAY_FAILURE, PAY_ING and a status that was never set (null) all
     * give false.
     */
    public boolean isPaySuc() {
        return status == PayEnum.PayStatus.PAY_SUCCEED;
    }

}
