/*
 * Wraps a list of DataBean entries, each pairing a df_store_id with a store_name, both Strings.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class DaiFaStoreModel implements BaseModel {

    private List<DataBean> data;

    /**
     * Returns the held list itself, or null when setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so entries are built independently of any DaiFaStoreModel.
     */
    public static class DataBean implements BaseModel {

        private String df_store_id;
        private String store_name;

        public String getDf_store_id() {
            return df_store_id;
        }

        public void setDf_store_id(String df_store_id) {
            this.df_store_id = df_store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
