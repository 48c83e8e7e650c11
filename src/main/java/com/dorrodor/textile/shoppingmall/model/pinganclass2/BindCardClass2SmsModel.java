package com.dorrodor.textile.shoppingmall.model.pinganclass2;

public class BindCardClass2SmsModel {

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
