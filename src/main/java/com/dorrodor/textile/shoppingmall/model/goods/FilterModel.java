/*
 * Groups Filter choices under one title and tag; getSubitems returns the held list, so toggling a
 * Filter taken from it changes the entry stored here.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class FilterModel implements BaseModel {

    private ArrayList<Filter> subitems;
    private String tag;
    private String title;

    public ArrayList<Filter> getSubitems() {
        return subitems;
    }

    public void setSubitems(ArrayList<Filter> subitems) {
        this.subitems = subitems;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
