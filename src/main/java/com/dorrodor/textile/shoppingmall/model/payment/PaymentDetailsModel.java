package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Wraps a list of payment detail rows. Each DataBean joins a transaction record (amount, pay time
 * and type, transaction type with its _cn text, related serial) to the goods it concerns (name,
 * image, spec, count, prices and sku). The numbers come in mixed forms: amount is an int beside
 * its amount_fmt string, while goodsNum and totalPrice are strings. Callers must parse those
 * strings before doing any arithmetic. The list and every field are null or 0 until set.
 */
public class PaymentDetailsModel implements BaseModel {

    /**
     * data is null until set, which is not the same as an empty list.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {

        /**
         * amount is an int, and no unit is stated here. amount_fmt beside it is a separate string,
         * and nothing keeps the two in agreement.
         */
        private int amount;
        private String amount_fmt;
        /**
         * creditOrderState, payType, transType and vipPriceMark are raw int codes that default to
         * 0. This class defines none of their values, so 0 cannot be told apart from unset.
         */
        private int creditOrderState;
        private String goodsImage;
        private String goodsName;
        /**
         * goodsNum is a String, unlike goods_num in OrderGoods, which is an int.
         */
        private String goodsNum;
        private String goodsPrice_fmt;
        private String goodsSpec;
        /**
         * payTime and relianceTime are kept as strings, with no parsing.
         */
        private String payTime;
        private int payType;
        private String relatedSn;
        private String relianceTime;
        private String skuId;
        /**
         * totalPrice is a plain string beside goodsPrice_fmt. Nothing here derives one from the
         * other or from goodsNum.
         */
        private String totalPrice;
        private int transType;
        /**
         * transType_cn is a separate string from transType, so the two can disagree when they are
         * set independently.
         */
        private String transType_cn;
        private int vipPriceMark;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getAmount_fmt() {
            return amount_fmt;
        }

        public void setAmount_fmt(String amount_fmt) {
            this.amount_fmt = amount_fmt;
        }

        public int getCreditOrderState() {
            return creditOrderState;
        }

        public void setCreditOrderState(int creditOrderState) {
            this.creditOrderState = creditOrderState;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice_fmt() {
            return goodsPrice_fmt;
        }

        public void setGoodsPrice_fmt(String goodsPrice_fmt) {
            this.goodsPrice_fmt = goodsPrice_fmt;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getRelatedSn() {
            return relatedSn;
        }

        public void setRelatedSn(String relatedSn) {
            this.relatedSn = relatedSn;
        }

        public String getRelianceTime() {
            return relianceTime;
        }

        public void setRelianceTime(String relianceTime) {
            this.relianceTime = relianceTime;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTransType() {
            return transType;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public String getTransType_cn() {
            return transType_cn;
        }

        public void setTransType_cn(String transType_cn) {
            this.transType_cn = transType_cn;
        }

        public int getVipPriceMark() {
            return vipPriceMark;
        }

        public void setVipPriceMark(int vipPriceMark) {
            this.vipPriceMark = vipPriceMark;
        }
    }
}
