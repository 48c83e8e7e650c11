/*
 * Carries two text amounts, arrivalAmount and freeAmount, read back exactly as set. Both are null
 * until set, and neither is parsed or compared here.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

public class WithdrawExpectionModel implements BaseModel {

    private String arrivalAmount;
    private String freeAmount;

    public String getArrivalAmount() {
        return arrivalAmount;
    }

    public void setArrivalAmount(String arrivalAmount) {
        this.arrivalAmount = arrivalAmount;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }
}
