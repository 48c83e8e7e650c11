/*
 * Holds two independent lists of store classification data: year groups of strings, and a
 * two-level tree of store classes whose entries each carry their own list of subclasses. It has no
 * logic beyond accessors. Every getter returns the stored list itself rather than a copy, so a
 * caller that edits a returned list edits this model.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class StoreClassModel implements BaseModel {

    /**
     * Null until set; each entry pairs one year string with its own list of strings.
     */
    private List<DateClassBean> date_class;

    private List<StoreClassBean> store_class;

    public List<DateClassBean> getDate_class() {
        return date_class;
    }

    public void setDate_class(List<DateClassBean> date_class) {
        this.date_class = date_class;
    }

    public List<StoreClassBean> getStore_class() {
        return store_class;
    }

    public void setStore_class(List<StoreClassBean> store_class) {
        this.store_class = store_class;
    }

    /**
     * One group: getYear gives the label and getList gives the strings under it. Neither field is
     * checked or defaulted, so both start null.
     */
    public static class DateClassBean {
        private List<String> list;
        private String year;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Top level of the class tree. stc_id is a primitive int, so an unset id reads as 0 rather
     * than null, and subclass stays null until set.
     */
    public static class StoreClassBean {
        private int stc_id;
        private String stc_name;

        private List<SubclassBean> subclass;

        public int getStc_id() {
            return stc_id;
        }

        public void setStc_id(int stc_id) {
            this.stc_id = stc_id;
        }

        public String getStc_name() {
            return stc_name;
        }

        public void setStc_name(String stc_name) {
            this.stc_name = stc_name;
        }

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public void setSubclass(List<SubclassBean> subclass) {
            this.subclass = subclass;
        }

        public static class SubclassBean {
            private int stc_id;
            private String stc_name;
            /**
             * Stored as given; nothing here checks that it equals the stc_id of the StoreClassBean
             * whose subclass list holds this entry.
             */
            private int stc_parent_id;

            public int getStc_id() {
                return stc_id;
            }

            public void setStc_id(int stc_id) {
                this.stc_id = stc_id;
            }

            public String getStc_name() {
                return stc_name;
            }

            public void setStc_name(String stc_name) {
                this.stc_name = stc_name;
            }

            public int getStc_parent_id() {
                return stc_parent_id;
            }

            public void setStc_parent_id(int stc_parent_id) {
                this.stc_parent_id = stc_parent_id;
            }
        }
    }
}
