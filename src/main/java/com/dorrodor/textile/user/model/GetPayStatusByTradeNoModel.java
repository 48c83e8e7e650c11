package com.dorrodor.textile.user.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Pay state of a trade; status 3 = paid.
 */
public class GetPayStatusByTradeNoModel implements BaseModel {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
