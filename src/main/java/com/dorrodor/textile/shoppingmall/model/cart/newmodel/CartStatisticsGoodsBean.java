package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import java.math.BigDecimal;

public class CartStatisticsGoodsBean {

    private int selectGoodsNum;
    private BigDecimal selectGoodsPrice;
    private int skuNum;

    public int getSelectGoodsNum() {
        return selectGoodsNum;
    }

    public void setSelectGoodsNum(int selectGoodsNum) {
        this.selectGoodsNum = selectGoodsNum;
    }

    public BigDecimal getSelectGoodsPrice() {
        return selectGoodsPrice;
    }

    public void setSelectGoodsPrice(BigDecimal selectGoodsPrice) {
        this.selectGoodsPrice = selectGoodsPrice;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }
}
