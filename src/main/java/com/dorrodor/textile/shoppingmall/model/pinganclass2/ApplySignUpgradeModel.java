/*
 * Holds the signId of a sign upgrade application as one string, which is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class ApplySignUpgradeModel implements BaseModel {

    private String signId;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
