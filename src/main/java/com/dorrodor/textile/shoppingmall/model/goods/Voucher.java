package com.dorrodor.textile.shoppingmall.model.goods;

public class Voucher {

    private String voucher_id;

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }
}
