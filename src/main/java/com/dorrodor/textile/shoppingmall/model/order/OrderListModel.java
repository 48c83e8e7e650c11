/*
 * Holds one page of orders: datas holds the Order items, and hasMore reports the hasmore flag,
 * which is false until setHasmore is called.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class OrderListModel implements BaseModel {

    private ArrayList<Order> datas;
    private boolean hasmore;

    public ArrayList<Order> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<Order> datas) {
        this.datas = datas;
    }

    public boolean hasMore() {
        return hasmore;
    }

    public void setHasmore(boolean hasmore) {
        this.hasmore = hasmore;
    }
}
