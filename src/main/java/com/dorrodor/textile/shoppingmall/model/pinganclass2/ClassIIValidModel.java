/*
 * Holds otpOrderNo and payOrderSn, the same pair as ClassIIRechargeSendCodeModel, as a separate
 * type. Both are plain strings and stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class ClassIIValidModel implements BaseModel {

    private String otpOrderNo;
    private String payOrderSn;

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public void setOtpOrderNo(String otpOrderNo) {
        this.otpOrderNo = otpOrderNo;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }
}
