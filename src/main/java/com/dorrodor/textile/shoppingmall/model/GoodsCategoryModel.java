/*
 * Wraps a list of goods categories, each with a gc_id, a gc_name and a check flag. The list is
 * returned by reference, so toggling check on an element from the getter changes the model itself.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsCategoryModel implements BaseModel {

    private ArrayList<CategoryListBean> category_list;

    public ArrayList<CategoryListBean> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(ArrayList<CategoryListBean> category_list) {
        this.category_list = category_list;
    }

    public static class CategoryListBean implements BaseModel {

        private String gc_id;
        private String gc_name;
        /**
         * Starts false for every new element. Selection lives on each element and not in a
         * separate set, so clearing all choices means resetting each element.
         */
        private boolean check;

        public String getGc_id() {
            return gc_id;
        }

        public void setGc_id(String gc_id) {
            this.gc_id = gc_id;
        }

        public String getGc_name() {
            return gc_name;
        }

        public void setGc_name(String gc_name) {
            this.gc_name = gc_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
