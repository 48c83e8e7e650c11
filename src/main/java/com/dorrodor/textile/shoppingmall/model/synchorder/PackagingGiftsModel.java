/*
 * Keeps records as a list of String-to-Object maps, so readers must know the keys, handle missing
 * ones and cast each value themselves.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.Map;

public class PackagingGiftsModel implements BaseModel {

    private ArrayList<Map<String,Object>> records;

    public ArrayList<Map<String,Object>> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<Map<String,Object>> records) {
        this.records = records;
    }
}
