/*
 * Holds one matching row whose six values are fixed at construction. There are no setters, so a
 * changed row needs a new instance.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One row of a supplier matching request: the synced order goods and the store chosen for it.
 */
public class SupplierMateRequestModel implements BaseModel {

    private long id;
    private String storeId;
    private int platType;
    private String price;
    private String ecSpuId;
    private String ecSkuId;

    /**
     * Four of the six parameters are Strings, so a call that swaps storeId, price, ecSpuId or
     * ecSkuId still compiles; callers must keep this exact order.
     */
    public SupplierMateRequestModel(long id, String storeId, int platType, String price, String ecSpuId, String ecSkuId) {
        this.id = id;
        this.storeId = storeId;
        this.platType = platType;
        this.price = price;
        this.ecSpuId = ecSpuId;
        this.ecSkuId = ecSkuId;
    }

    public long getId() {
        return id;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getPlatType() {
        return platType;
    }

    public String getPrice() {
        return price;
    }

    public String getEcSpuId() {
        return ecSpuId;
    }

    public String getEcSkuId() {
        return ecSkuId;
    }
}
