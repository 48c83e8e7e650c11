package com.dorrodor.textile.shoppingmall.model.distribution;

import java.util.ArrayList;

public class DistributionListModel {

    private ArrayList<Distribution> data;

    public ArrayList<Distribution> getData() {
        return data;
    }

    public void setData(ArrayList<Distribution> data) {
        this.data = data;
    }
}
