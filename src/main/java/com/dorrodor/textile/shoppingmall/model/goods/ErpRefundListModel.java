/*
 * Holds one page of after-sales refund records: a page count and a list of RecordsBean, each a
 * refund summary whose nested RefundOrderGoodsListBean rows list the goods in it.
 * ErpRefundListOutModel wraps an instance under data. RecordsBean repeats most fields of
 * ErpRefundDetailModel but not all: it adds oldOrder and refundConfirm, lacks logisticsId, and its
 * goods rows are a separate, smaller class with every field a String. Accessors pass values
 * through unchanged.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ErpRefundListModel implements BaseModel {

    /**
     * An int defaulting to 0; it is stored apart from records and not derived from records.size(),
     * so the two can disagree, e.g. pages 3 with 10 records on this page.
     */
    private int pages;
    /**
     * Stays null until setRecords is called; nothing here replaces null with an empty list, so
     * iterating callers must check for null.
     */
    private ArrayList<RecordsBean> records;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One refund summary in the page. Its goods list getter is getRefundOrderGoodsList, not the
     * getRefundOrderGoodsViewVOList of the detail model, so code shared between list and detail
     * screens cannot treat the two alike.
     */
    public static class RecordsBean implements BaseModel {

        /**
         * Type and state each come as an int code plus a separate display name field,
         * afterSalesTypeName and refundStateName; a setter changes one without the other.
         */
        private int afterSalesType;
        private String afterSalesTypeName;
        /**
         * Times stay raw strings; no parsing or format check happens here.
         */
        private String applyTime;
        private int channelId;
        private String finishTime;
        private String id;
        private String logisticsCompany;
        /**
         * Money values are BigDecimal and null when unset, so a sum must guard against null, e.g.
         * refundAmountTotal.add(logisticsFee) throws NullPointerException if either is missing.
         */
        private BigDecimal logisticsFee;
        private String logisticsNo;
        /**
         * oldOrder and refundConfirm exist only on this list record, not on ErpRefundDetailModel;
         * both are ints defaulting to 0.
         */
        private int oldOrder;
        private String outOrderSn;
        private BigDecimal realLogisticsFee;
        private BigDecimal refundAmountTotal;
        private int refundConfirm;
        private int refundMeth;
        /**
         * Rows of the nested class below, not ErpRefundDetailModel.RefundOrderGoodsListBean, so
         * that class's Copy does not accept them.
         */
        private ArrayList<RefundOrderGoodsListBean> refundOrderGoodsList;
        private String refundOrderSn;
        private String refundReason;
        private int refundState;
        private String refundStateName;
        /**
         * Voucher entries are plain strings in a list that is null until set.
         */
        private ArrayList<String> refundVoucherList;
        /**
         * Defaults to false and has no matching entry among the refund data fields; only setOpen
         * changes it.
         */
        private boolean open;

        public int getAfterSalesType() {
            return afterSalesType;
        }

        public void setAfterSalesType(int afterSalesType) {
            this.afterSalesType = afterSalesType;
        }

        public String getAfterSalesTypeName() {
            return afterSalesTypeName;
        }

        public void setAfterSalesTypeName(String afterSalesTypeName) {
            this.afterSalesTypeName = afterSalesTypeName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public int getChannelId() {
            return channelId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public BigDecimal getLogisticsFee() {
            return logisticsFee;
        }

        public void setLogisticsFee(BigDecimal logisticsFee) {
            this.logisticsFee = logisticsFee;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public int getOldOrder() {
            return oldOrder;
        }

        public void setOldOrder(int oldOrder) {
            this.oldOrder = oldOrder;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public BigDecimal getRealLogisticsFee() {
            return realLogisticsFee;
        }

        public void setRealLogisticsFee(BigDecimal realLogisticsFee) {
            this.realLogisticsFee = realLogisticsFee;
        }

        public BigDecimal getRefundAmountTotal() {
            return refundAmountTotal;
        }

        public void setRefundAmountTotal(BigDecimal refundAmountTotal) {
            this.refundAmountTotal = refundAmountTotal;
        }

        public int getRefundConfirm() {
            return refundConfirm;
        }

        public void setRefundConfirm(int refundConfirm) {
            this.refundConfirm = refundConfirm;
        }

        public int getRefundMeth() {
            return refundMeth;
        }

        public void setRefundMeth(int refundMeth) {
            this.refundMeth = refundMeth;
        }

        public ArrayList<RefundOrderGoodsListBean> getRefundOrderGoodsList() {
            return refundOrderGoodsList;
        }

        public void setRefundOrderGoodsList(ArrayList<RefundOrderGoodsListBean> refundOrderGoodsList) {
            this.refundOrderGoodsList = refundOrderGoodsList;
        }

        public String getRefundOrderSn() {
            return refundOrderSn;
        }

        public void setRefundOrderSn(String refundOrderSn) {
            this.refundOrderSn = refundOrderSn;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public String getRefundStateName() {
            return refundStateName;
        }

        public void setRefundStateName(String refundStateName) {
            this.refundStateName = refundStateName;
        }

        public ArrayList<String> getRefundVoucherList() {
            return refundVoucherList;
        }

        public void setRefundVoucherList(ArrayList<String> refundVoucherList) {
            this.refundVoucherList = refundVoucherList;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * A goods row for list display with all seven fields held as Strings, including
         * applyRefundNum and successRefundNum. Arithmetic on the counts needs parsing first, e.g.
         * Integer.parseInt("2") gives 2, and a null or non-numeric value throws. It has no Copy
         * method and no ids.
         */
        public static class RefundOrderGoodsListBean implements BaseModel {

            private String applyRefundNum;
            private String goodsImageUrl;
            private String goodsName;
            private String goodsPrice;
            private String goodsSpec;
            private String storeName;
            private String successRefundNum;

            public String getApplyRefundNum() {
                return applyRefundNum;
            }

            public void setApplyRefundNum(String applyRefundNum) {
                this.applyRefundNum = applyRefundNum;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public void setGoodsImageUrl(String goodsImageUrl) {
                this.goodsImageUrl = goodsImageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getSuccessRefundNum() {
                return successRefundNum;
            }

            public void setSuccessRefundNum(String successRefundNum) {
                this.successRefundNum = successRefundNum;
            }
        }
    }
}
