/*
 * Carries a single String, dimensionalCode, which is set and read without checks and stays null
 * until a setter runs.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

public class RechargeModel implements BaseModel {

    private String dimensionalCode;

    public String getDimensionalCode() {
        return dimensionalCode;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }
}
