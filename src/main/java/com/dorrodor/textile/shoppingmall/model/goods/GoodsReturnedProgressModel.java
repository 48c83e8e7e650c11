/*
 * Holds one returned-goods record: the goods' name, image and store, a requested refund amount,
 * two further refund amounts, text fields for state and type, and a list of log entries. Every
 * field is set and read only through its setter and getter, with no checks, defaults or
 * conversions, so an unset field stays null. The amounts are kept as strings, so this class never
 * parses or adds them. Whether the two split amounts add up to the requested one is left to
 * whoever reads them.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
public class GoodsReturnedProgressModel implements BaseModel {

    private String applyRefundAmount;
    private String balanceRefundAmount;
    private String creditRefundAmount;
    private String goodsImage;
    private String goodsName;
    /**
     * Null until setRefundLogList is called. The getter hands back the stored list itself, so a
     * caller's changes to it show up in this model.
     */
    private ArrayList<RefundLogListBean> refundLogList;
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

    public ArrayList<RefundLogListBean> getRefundLogList() {
        return refundLogList;
    }

    public void setRefundLogList(ArrayList<RefundLogListBean> refundLogList) {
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

    /**
     * One log line, a message and a time, both strings. The time is stored as given and never
     * parsed, so any ordering of the list comes from how it was filled, not from this class.
     */
    public static class RefundLogListBean implements BaseModel {

        private String log_msg;
        private String log_time;

        public String getLog_msg() {
            return log_msg;
        }

        public void setLog_msg(String log_msg) {
            this.log_msg = log_msg;
        }

        public String getLog_time() {
            return log_time;
        }

        public void setLog_time(String log_time) {
            this.log_time = log_time;
        }
    }
}
