package com.dorrodor.textile.shoppingmall.model.card;

public class RechargeModel {

    private String dimensionalCode;

    public String getDimensionalCode() {
        return dimensionalCode;
    }

    public void setDimensionalCode(String dimensionalCode) {
        this.dimensionalCode = dimensionalCode;
    }
}
