/*
 * Holds one ranking: a title, a subtitle and a list of ranked Goods. The title is a CharSequence
 * rather than a String, so it can hold styled text such as a Spannable, and readers that need a
 * String must call toString on it.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class Ranking implements BaseModel {

    /**
     * Null until setItem_list is called. The getter returns the stored list itself.
     */
    private ArrayList<Goods> item_list;
    private String item_subtitle;
    private CharSequence item_title;

    public ArrayList<Goods> getItem_list() {
        return item_list;
    }

    public void setItem_list(ArrayList<Goods> item_list) {
        this.item_list = item_list;
    }

    public String getItem_subtitle() {
        return item_subtitle;
    }

    public void setItem_subtitle(String item_subtitle) {
        this.item_subtitle = item_subtitle;
    }

    public CharSequence getItem_title() {
        return item_title;
    }

    public void setItem_title(CharSequence item_title) {
        this.item_title = item_title;
    }

    /** A ranked goods row: the same fields as a store's goods row. */
    public static class Goods extends StoreGoods {
    }
}
