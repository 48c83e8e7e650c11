/*
 * Holds one express option as a text type and an int transport_id; transport_id reads 0 until set.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

public class ExpressType implements BaseModel {

    private String express_type;
    private int transport_id;

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public int getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(int transport_id) {
        this.transport_id = transport_id;
    }
}
