/*
 * Models the detail of one bill entry: the amount and the remaining balance as yuan strings,
 * creation time, trade number, remark, order type name, a numeric transType with its display name,
 * and a list of linked order rows. Amounts stay strings, so any sum must parse each one first. The
 * nested rows hold an amount, an order source, an outer order number and a refund id, all as
 * strings.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class BillDetailModel implements BaseModel {

    /**
     * Kept as text, so it is shown exactly as set. Comparing two amounts as strings gives wrong
     * answers: in text order "9.00" is greater than "10.00".
     */
    private String amountYuan;
    /**
     * Rows are returned by reference, and the sum of their amount fields is not checked against
     * amountYuan here.
     */
    private ArrayList<BillOrderDetailVOListBean> billOrderDetailVOList;
    private String createTime;
    private String currentAvailBalanceYuan;
    private String orderTypeName;
    private String remark;
    private String tradeNo;
    /**
     * An int code with a separate display name in transTypeName. Each has its own setter, so the
     * two can disagree. OrderTypesModel keeps transType as a String, so matching the two needs
     * String.valueOf or Integer.parseInt.
     */
    private int transType;
    private String transTypeName;

    public String getAmountYuan() {
        return amountYuan;
    }

    public void setAmountYuan(String amountYuan) {
        this.amountYuan = amountYuan;
    }

    public ArrayList<BillOrderDetailVOListBean> getBillOrderDetailVOList() {
        return billOrderDetailVOList;
    }

    public void setBillOrderDetailVOList(ArrayList<BillOrderDetailVOListBean> billOrderDetailVOList) {
        this.billOrderDetailVOList = billOrderDetailVOList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentAvailBalanceYuan() {
        return currentAvailBalanceYuan;
    }

    public void setCurrentAvailBalanceYuan(String currentAvailBalanceYuan) {
        this.currentAvailBalanceYuan = currentAvailBalanceYuan;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }

    public static class BillOrderDetailVOListBean implements BaseModel {

        private String amount;
        private String orderSrc;
        private String outOrderSn;
        /**
         * Null unless set, so test it before use.
         */
        private String refundId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getOrderSrc() {
            return orderSrc;
        }

        public void setOrderSrc(String orderSrc) {
            this.orderSrc = orderSrc;
        }

        public String getOutOrderSn() {
            return outOrderSn;
        }

        public void setOutOrderSn(String outOrderSn) {
            this.outOrderSn = outOrderSn;
        }

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }
    }
}
