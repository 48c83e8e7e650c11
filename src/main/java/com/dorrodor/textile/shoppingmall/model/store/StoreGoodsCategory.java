/*
 * Forms a category tree: each node has an id, a name and a subclass list of further
 * StoreGoodsCategory nodes.
 */
package com.dorrodor.textile.shoppingmall.model.store;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class StoreGoodsCategory implements BaseModel {

    private String stc_id;
    private String stc_name;
    /**
     * Nothing here fills this list, so at a leaf it may be null or empty. A walk over the tree
     * must handle both cases before recursing into each child.
     */
    private ArrayList<StoreGoodsCategory> subclass;

    public String getStc_id() {
        return stc_id;
    }

    public void setStc_id(String stc_id) {
        this.stc_id = stc_id;
    }

    public String getStc_name() {
        return stc_name;
    }

    public void setStc_name(String stc_name) {
        this.stc_name = stc_name;
    }

    public ArrayList<StoreGoodsCategory> getSubclass() {
        return subclass;
    }

    public void setSubclass(ArrayList<StoreGoodsCategory> subclass) {
        this.subclass = subclass;
    }
}
