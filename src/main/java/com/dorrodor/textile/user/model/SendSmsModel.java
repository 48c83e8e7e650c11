/*
 * Two string identifiers with plain accessors and no logic; both stay null until set, so callers
 * that forward them should check for null first.
 */
package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Answer of an SMS request of the bank.
 */
public class SendSmsModel implements BaseModel {
    private String businessNo;
    private String otpOrderNo;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getOtpOrderNo() {
        return otpOrderNo;
    }

    public void setOtpOrderNo(String otpOrderNo) {
        this.otpOrderNo = otpOrderNo;
    }

}
