/*
 * Holds a list of returned-goods entries, each a DataBean with refund amounts, goods name and
 * image, store name, type and state texts, an order reference, a unique code and a list of extra
 * info strings. Every DataBean value is a string or a list of strings, so nothing here parses or
 * checks them. The outer data list is null until set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class GoodsReturnedListModel implements BaseModel {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {

        /**
         * The three amounts are separate strings and nothing here relates their values; summing
         * them needs parsing, e.g. new BigDecimal("1.50").add(new BigDecimal("2.00")) gives 3.50.
         */
        private String applyRefundAmount;
        private String balanceRefundAmount;
        private String creditRefundAmount;
        private String goodsImage;
        private String goodsName;
        /**
         * Extra lines of text as a list of strings, null until set.
         */
        private ArrayList<String> otherInfos;
        private String refundApplyOrder;
        /**
         * stateCn and typeCn hold display text only, with no numeric code beside them, unlike the
         * int codes of the ERP refund models.
         */
        private String stateCn;
        private String storeName;
        private String typeCn;
        /**
         * A plain string; nothing here enforces that it is unique across entries.
         */
        private String uniqueCode;

        public String getApplyRefundAmount() {
            return applyRefundAmount;
        }

        public void setApplyRefundAmount(String applyRefundAmount) {
            this.applyRefundAmount = applyRefundAmount;
        }

        public String getBalanceRefundAmount() {
            return balanceRefundAmount;
        }

        public void setBalanceRefundAmount(String balanceRefundAmount) {
            this.balanceRefundAmount = balanceRefundAmount;
        }

        public String getCreditRefundAmount() {
            return creditRefundAmount;
        }

        public void setCreditRefundAmount(String creditRefundAmount) {
            this.creditRefundAmount = creditRefundAmount;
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

        public ArrayList<String> getOtherInfos() {
            return otherInfos;
        }

        public void setOtherInfos(ArrayList<String> otherInfos) {
            this.otherInfos = otherInfos;
        }

        public String getRefundApplyOrder() {
            return refundApplyOrder;
        }

        public void setRefundApplyOrder(String refundApplyOrder) {
            this.refundApplyOrder = refundApplyOrder;
        }

        public String getStateCn() {
            return stateCn;
        }

        public void setStateCn(String stateCn) {
            this.stateCn = stateCn;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTypeCn() {
            return typeCn;
        }

        public void setTypeCn(String typeCn) {
            this.typeCn = typeCn;
        }

        public String getUniqueCode() {
            return uniqueCode;
        }

        public void setUniqueCode(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }
    }
}
