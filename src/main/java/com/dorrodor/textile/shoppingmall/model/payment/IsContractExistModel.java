/*
 * Holds one exist flag, which is false until set, so an unset model reads as no contract.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class IsContractExistModel implements BaseModel {

    private boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
