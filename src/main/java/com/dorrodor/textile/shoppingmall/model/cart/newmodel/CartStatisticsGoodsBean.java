/*
 * Holds selection totals: the selected goods count and the SKU count as ints that default to 0,
 * and the selected price as a BigDecimal that is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class CartStatisticsGoodsBean implements BaseModel {

    private int selectGoodsNum;
    /**
     * BigDecimal keeps exact decimal amounts; callers must handle null when no price was set.
     */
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
