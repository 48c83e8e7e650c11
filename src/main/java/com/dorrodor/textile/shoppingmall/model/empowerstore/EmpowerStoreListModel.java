/*
 * Wraps a list of EmpowerStoreModel entries, each describing one store by id, name, logo, status
 * codes and an untyped state map. Accessors read or write fields directly, so the list and map
 * they return are the held objects, not copies.
 */
package com.dorrodor.textile.shoppingmall.model.empowerstore;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class EmpowerStoreListModel implements BaseModel {

    private ArrayList<EmpowerStoreModel> data;

    public ArrayList<EmpowerStoreModel> getData() {
        return data;
    }

    public void setData(ArrayList<EmpowerStoreModel> data) {
        this.data = data;
    }

    /**
     * Static nested type, so entries exist without an outer EmpowerStoreListModel.
     */
    public static class EmpowerStoreModel implements BaseModel {

        private String auth_url;
        /**
         * The int codes button_type, status and type read 0 when never set; the code attaches no
         * meaning to any value.
         */
        private int button_type;
        /**
         * Primitive long, 0 when never set.
         */
        private long id;
        private String logo;
        /**
         * Values are typed Object, so readers must cast each one and handle a null map or a
         * missing key, for which HashMap.get returns null.
         */
        private HashMap<String,Object> state;
        /**
         * status_str is kept separately and is not derived from status here, so the two can
         * disagree.
         */
        private int status;
        private String status_str;
        private String storeName;
        private int type;

        public String getAuth_url() {
            return auth_url;
        }

        public void setAuth_url(String auth_url) {
            this.auth_url = auth_url;
        }

        public int getButton_type() {
            return button_type;
        }

        public void setButton_type(int button_type) {
            this.button_type = button_type;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public HashMap<String,Object> getState() {
            return state;
        }

        public void setState(HashMap<String,Object> state) {
            this.state = state;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
