package com.dorrodor.textile.shoppingmall.model.goods;

import java.util.ArrayList;

public class VoucherModel {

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
