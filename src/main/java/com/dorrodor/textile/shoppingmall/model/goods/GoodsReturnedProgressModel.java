package com.dorrodor.textile.shoppingmall.model.goods;

public class GoodsReturnedProgressModel {

    private String applyRefundAmount;
    private String balanceRefundAmount;
    private String creditRefundAmount;
    private String goodsImage;
    private String goodsName;
    private String refundLogList;
    private String state_cn;
    private String storeName;
    private String type_cn;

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

    public String getRefundLogList() {
        return refundLogList;
    }

    public void setRefundLogList(String refundLogList) {
        this.refundLogList = refundLogList;
    }

    public String getState_cn() {
        return state_cn;
    }

    public void setState_cn(String state_cn) {
        this.state_cn = state_cn;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getType_cn() {
        return type_cn;
    }

    public void setType_cn(String type_cn) {
        this.type_cn = type_cn;
    }

    public static class RefundLogListBean {

    }
}
