/*
 * Holds a single long id with plain accessors; it reads 0 until setId is called.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

public class EcgoodsDetailModel implements BaseModel {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
