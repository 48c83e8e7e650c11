/*
 * Holds settlement totals: goods count, total price and total weight. There is no no-argument
 * constructor, so instances come from the three-argument one, and the setters can replace each
 * total afterward.
 */
package com.dorrodor.textile.shoppingmall.model.cart.newmodel;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class SettlementOrderStatisticsGoodsBean implements BaseModel {

    private int totalGoodsNum;
    private BigDecimal totalGoodsPrice;
    private BigDecimal totalWeight;

    /**
     * Stores the arguments as given; null BigDecimal values and negative counts are accepted
     * without checks.
     */
    public SettlementOrderStatisticsGoodsBean(int totalGoodsNum, BigDecimal totalGoodsPrice, BigDecimal totalWeight) {
        this.totalGoodsNum = totalGoodsNum;
        this.totalGoodsPrice = totalGoodsPrice;
        this.totalWeight = totalWeight;
    }

    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public BigDecimal getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(BigDecimal totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public BigDecimal getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(BigDecimal totalWeight) {
        this.totalWeight = totalWeight;
    }
}
