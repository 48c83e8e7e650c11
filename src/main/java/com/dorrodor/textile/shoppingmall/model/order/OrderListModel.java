package com.dorrodor.textile.shoppingmall.model.order;

import java.util.ArrayList;

public class OrderListModel {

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
