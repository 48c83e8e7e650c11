/*
 * Holds businessNo and otpOrderNo for the bind-card SMS step. Both are plain strings with no
 * checks and stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class BindCardClass2SmsModel implements BaseModel {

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
