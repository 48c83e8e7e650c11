/*
 * Groups cart data for one store: id, name, an activitys string, a Voucher list and an allChecked
 * flag, plus two public int positions that have no accessors.
 */
package com.dorrodor.textile.shoppingmall.model.cart;

import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class CartStore implements BaseModel {

    /**
     * Read and written directly as public fields. Both default to 0, and nothing here keeps
     * startPosition at or below endPosition.
     */
    public int endPosition;
    public int startPosition;
    private String activitys;
    private String store_id;
    private String store_name;
    private ArrayList<Voucher> vouchers;
    private boolean allChecked;

    public String getActivitys() {
        return activitys;
    }

    public void setActivitys(String activitys) {
        this.activitys = activitys;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * Returns the held list, not a copy, or null if none was set.
     */
    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    public boolean isAllChecked() {
        return allChecked;
    }

    public void setAllChecked(boolean allChecked) {
        this.allChecked = allChecked;
    }
}
