/*
 * Models one goods category as a tree: each node has an id, a name, a link, its own Banner list
 * and a subclass list of child GoodsCategory nodes. Walking the tree means recursing into
 * getSubclass, which returns null for a node whose children were never set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsCategory implements BaseModel {

    private String href;
    private ArrayList<Banner> banners;
    private String gc_id;
    private String gc_name;
    /**
     * Holds child nodes of the same type, so nothing here limits the depth of the tree.
     */
    private ArrayList<GoodsCategory> subclass;

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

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

    public ArrayList<GoodsCategory> getSubclass() {
        return subclass;
    }

    public void setSubclass(ArrayList<GoodsCategory> subclass) {
        this.subclass = subclass;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
