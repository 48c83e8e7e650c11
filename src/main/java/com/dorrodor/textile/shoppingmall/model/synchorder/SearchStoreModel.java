/*
 * Holds a records list of store id and name pairs, both strings, with plain accessors and no
 * lookup between them.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SearchStoreModel implements BaseModel {

    /**
     * Null until set; the getter returns the list itself. The camelCase storeId matches
     * OrdinarySearchMatchingGoods rather than Store's store_id.
     */
    private ArrayList<RecordsBean> records;

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean implements BaseModel {

        private String storeId;
        private String storeName;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
