/*
 * Holds one express company choice for returned goods as an id and a display name, with plain
 * getters and setters.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An express company for returned goods.
 */
public class RefundExpress implements BaseModel {
    /**
     * Kept as a String, the same type as ReqRefund's express_id.
     */
    private String express_id;
    private String express_name;

    public String getExpress_id() {
        return express_id;
    }

    public void setExpress_id(String express_id) {
        this.express_id = express_id;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

}
