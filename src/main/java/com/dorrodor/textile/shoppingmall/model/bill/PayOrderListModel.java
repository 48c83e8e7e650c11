/*
 * One payment record row: amount and remaining balance in yuan, a cash status name, a formatted
 * creation time, payOrderSn, trade number and transaction type name. All seven fields are strings,
 * so they can be shown without conversion but must be parsed before summing or sorting by number.
 */
package com.dorrodor.textile.shoppingmall.model.bill;

import com.jalrator.textile.common.model.BaseModel;

public class PayOrderListModel implements BaseModel {

    private String amountYuan;
    private String cashStatusName;
    private String currentAvailBalanceYuan;
    /**
     * Already formatted, unlike createTime in BillDetailModel. Sorting by it as text is correct
     * only if its format orders the same way.
     */
    private String fmtCreateTime;
    /**
     * Same name and type as the field in PayOrderSnModel, so a value can pass from one to the
     * other unchanged.
     */
    private String payOrderSn;
    private String tradeNo;
    private String transTypeName;

    public String getAmountYuan() {
        return amountYuan;
    }

    public void setAmountYuan(String amountYuan) {
        this.amountYuan = amountYuan;
    }

    public String getCashStatusName() {
        return cashStatusName;
    }

    public void setCashStatusName(String cashStatusName) {
        this.cashStatusName = cashStatusName;
    }

    public String getCurrentAvailBalanceYuan() {
        return currentAvailBalanceYuan;
    }

    public void setCurrentAvailBalanceYuan(String currentAvailBalanceYuan) {
        this.currentAvailBalanceYuan = currentAvailBalanceYuan;
    }

    public String getFmtCreateTime() {
        return fmtCreateTime;
    }

    public void setFmtCreateTime(String fmtCreateTime) {
        this.fmtCreateTime = fmtCreateTime;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getTransTypeName() {
        return transTypeName;
    }

    public void setTransTypeName(String transTypeName) {
        this.transTypeName = transTypeName;
    }
}
