/*
 * Wraps a list of ExpressType options. The setter keeps the caller's list reference, and the list
 * stays null until set.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OrderExpress implements BaseModel {

    private ArrayList<ExpressType> express_type;

    public ArrayList<ExpressType> getExpress_type() {
        return express_type;
    }

    public void setExpress_type(ArrayList<ExpressType> express_type) {
        this.express_type = express_type;
    }
}
