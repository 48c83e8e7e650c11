package com.dorrodor.textile.shoppingmall.model.payment;

public class IsContractExistModel {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
