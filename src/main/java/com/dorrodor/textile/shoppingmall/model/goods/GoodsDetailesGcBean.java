/*
 * One category entry in a goods detail, holding an id, a name and a sort value. The sort value is
 * only stored and never used to order anything here, so callers must sort the gc list themselves
 * if order matters.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

public class GoodsDetailesGcBean implements BaseModel {
    private int gc_id;
    private String gc_name;
    private int sort;

    public int getGc_id() {
        return gc_id;
    }

    public String getGc_name() {
        return gc_name;
    }

    public int getSort() {
        return sort;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public void setGc_name(String gc_name) {
        this.gc_name = gc_name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
