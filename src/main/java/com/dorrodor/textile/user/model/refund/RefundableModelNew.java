/*
 * Lists the goods of an order that may be refunded, with a tip text and a flag, and defines
 * RefundGoodsNew for each goods line. Each line carries how many units may still be applied for
 * and a check flag. Copy clones a line field by field, so a selection can be changed without
 * touching the source line. One constructor gives an empty model, and the other wraps an existing
 * goods list.
 */
package com.dorrodor.textile.user.model.refund;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Goods of an order that can be refunded.
 */
public class RefundableModelNew implements BaseModel {
    private ArrayList<RefundGoodsNew> goods_list;
    private String refund_tip;
    /**
     * A boolean, so it reads false unless set.
     */
    private boolean is_daifa;

    public ArrayList<RefundGoodsNew> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<RefundGoodsNew> goods_list) {
        this.goods_list = goods_list;
    }

    public String getRefund_tip() {
        return refund_tip;
    }

    public void setRefund_tip(String refund_tip) {
        this.refund_tip = refund_tip;
    }

    public boolean isIs_daifa() {
        return is_daifa;
    }

    public void setIs_daifa(boolean is_daifa) {
        this.is_daifa = is_daifa;
    }

    /**
     * Leaves goods_list null, so callers must set it before reading it.
     */
    public RefundableModelNew() {
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public RefundableModelNew(ArrayList<RefundGoodsNew> goods_list) {
        this.goods_list = goods_list;
    }

    public static class RefundGoodsNew implements BaseModel {
        private String goodsId;
        private String goodsName;
        private String goodsImageUrl;
        private String goodsPrice;
        private String goodsSpec;
        /**
         * Boxed Integer, so it stays null when the data gives no value.
         */
        private Integer canApplyNum;
        /**
         * Check state of this line, false by default.
         */
        private boolean check;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public void setGoodsImageUrl(String goodsImageUrl) {
            this.goodsImageUrl = goodsImageUrl;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public Integer getCanApplyNum() {
            return canApplyNum;
        }

        public void setCanApplyNum(Integer canApplyNum) {
            this.canApplyNum = canApplyNum;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * Copies all seven fields into a new line. The Strings and the Integer are immutable, so
         * the copy shares no changeable state with other, and flipping the copy's check leaves
         * other unchanged. A null other throws NullPointerException at the first field read.
         */
        public static RefundGoodsNew Copy(RefundGoodsNew other) {
            RefundGoodsNew copy = new RefundGoodsNew();
            copy.canApplyNum = other.canApplyNum;
            copy.goodsId = other.goodsId;
            copy.goodsImageUrl = other.goodsImageUrl;
            copy.goodsName = other.goodsName;
            copy.goodsPrice = other.goodsPrice;
            copy.goodsSpec = other.goodsSpec;
            copy.check = other.check;
            return copy;
        }

    }
}
