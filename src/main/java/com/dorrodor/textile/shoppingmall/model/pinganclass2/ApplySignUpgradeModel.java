package com.dorrodor.textile.shoppingmall.model.pinganclass2;

public class ApplySignUpgradeModel {

    private String signId;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
