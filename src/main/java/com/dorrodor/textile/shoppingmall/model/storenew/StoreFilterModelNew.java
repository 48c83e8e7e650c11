/*
 * Holds the data for a store filter: a map from Long keys to names under store_application, and a
 * list of StoreClassBean entries, each with an id and a name.
 */
package com.dorrodor.textile.shoppingmall.model.storenew;

import com.jalrator.textile.common.model.BaseModel;

import java.util.HashMap;
import java.util.List;

public class StoreFilterModelNew implements BaseModel {

    /**
     * A HashMap has no defined iteration order, so anything shown in a fixed order must sort the
     * entries itself.
     */
    private HashMap<Long,String> store_application;
    private List<StoreClassBean> store_class;

    public HashMap<Long,String> getStore_application() {
        return store_application;
    }

    public void setStore_application(HashMap<Long,String> store_application) {
        this.store_application = store_application;
    }

    public List<StoreClassBean> getStore_class() {
        return store_class;
    }

    public void setStore_class(List<StoreClassBean> store_class) {
        this.store_class = store_class;
    }

    public static class StoreClassBean implements BaseModel {

        /**
         * Boxed Long, so it can be null; unboxing a null into a long throws NullPointerException.
         */
        private Long sc_id;
        private String sc_name;

        public Long getSc_id() {
            return sc_id;
        }

        public void setSc_id(Long sc_id) {
            this.sc_id = sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }
    }
}
