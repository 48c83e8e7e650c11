/*
 * Groups four values for one store's express choice: a type text and three long ids, set and read
 * through plain accessors.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

public class AddOrderExpressRequestModel implements BaseModel {

    private String express_type;
    /**
     * The long ids start at 0 when never set, so a 0 can mean either an unset field or a real 0
     * value; nothing here tells the two apart.
     */
    private long shipping_express_id;
    private long store_id;
    private long transport_id;

    public String getExpress_type() {
        return express_type;
    }

    public void setExpress_type(String express_type) {
        this.express_type = express_type;
    }

    public long getShipping_express_id() {
        return shipping_express_id;
    }

    public void setShipping_express_id(long shipping_express_id) {
        this.shipping_express_id = shipping_express_id;
    }

    public long getStore_id() {
        return store_id;
    }

    public void setStore_id(long store_id) {
        this.store_id = store_id;
    }

    public long getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(long transport_id) {
        this.transport_id = transport_id;
    }
}
