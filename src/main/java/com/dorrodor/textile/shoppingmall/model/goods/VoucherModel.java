/*
 * Groups a title with a list of Voucher entries. The list is null until set, and the getter
 * returns the stored list itself, not a copy.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class VoucherModel implements BaseModel {

    private String title;
    private ArrayList<Voucher> vouchers;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(ArrayList<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
