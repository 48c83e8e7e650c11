/*
 * Wraps an ArrayList of Distribution in data. getData returns that list itself, or null when it
 * was never set.
 */
package com.dorrodor.textile.shoppingmall.model.distribution;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class DistributionListModel implements BaseModel {

    private ArrayList<Distribution> data;

    public ArrayList<Distribution> getData() {
        return data;
    }

    public void setData(ArrayList<Distribution> data) {
        this.data = data;
    }
}
