/*
 * Holds a single string-to-string map named order_sn.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

import java.util.LinkedHashMap;

public class AddShopOrderModel implements BaseModel {

    /**
     * A LinkedHashMap keeps entries in insertion order, so iteration follows the order in which
     * the pairs were added.
     */
    private LinkedHashMap<String, String> order_sn;

    public LinkedHashMap<String, String> getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(LinkedHashMap<String, String> order_sn) {
        this.order_sn = order_sn;
    }
}
