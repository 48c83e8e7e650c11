package com.dorrodor.textile.shoppingmall.model.payment;

public class HasInuseBillModel {

    private boolean hasInuseBill;

    public boolean isHasInuseBill() {
        return hasInuseBill;
    }

    public void setHasInuseBill(boolean hasInuseBill) {
        this.hasInuseBill = hasInuseBill;
    }
}
