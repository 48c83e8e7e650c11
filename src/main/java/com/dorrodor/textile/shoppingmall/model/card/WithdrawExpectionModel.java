package com.dorrodor.textile.shoppingmall.model.card;

public class WithdrawExpectionModel {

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
