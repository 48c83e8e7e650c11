/*
 * Links a member to one store through memberId, storeId and storeName. memberId is a String, while
 * storeId is a primitive long that reads 0 when unset.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class GetStoresModel implements BaseModel {

    private String memberId;
    private long storeId;
    private String storeName;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
