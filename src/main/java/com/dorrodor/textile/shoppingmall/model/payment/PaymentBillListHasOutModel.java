/*
 * Holds a list of bill records, each a DataBean of amounts, account numbers, status codes and time
 * strings, read and written only through getters and setters. Amounts come both as doubles and as
 * strings. Three string getters, for discount, unaudited discount and formatted unpaid amount,
 * replace an empty value with "0". Every other getter returns its field as stored. The outer model
 * keeps no state but the list, which stays null until setData is called.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaymentBillListHasOutModel implements BaseModel {

    /**
     * Stays null until setData runs, so getData can return null. setData keeps the caller's list
     * reference rather than a copy, so later edits to that list show through getData.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list. Passing null makes getData return null again.
     */
    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * One bill record. Nothing here converts between a double amount such as creditAmount,
     * orderAmount or payAmount and its _fmt string partner, so each one must be set on its own.
     */
    public static class DataBean {
        private String contractNo;
        private int createDept;
        private String createTime;
        private long createUser;
        private double creditAmount;
        private String creditAmount_fmt;
        private String discountAmount;
        private int duePastDayNum;
        private long id;
        private String incomeAccountNo;
        private int isDeleted;
        private String noAuditDiscountAmount;
        private String notPayAmount;
        private String notPayAmount_fmt;
        private double orderAmount;
        private String orderAmount_fmt;
        private String payAccountNo;
        private double payAmount;
        private String payAmount_fmt;
        private int paymentStatus;
        /**
         * A boxed Long, unlike the other numeric fields, so it can hold null. A caller that
         * unboxes getPeriod into a long gets a NullPointerException when it is null. The primitive
         * fields read 0 when never set.
         */
        private Long period;
        private String realPayAmount;
        private String repaymentTime;
        private int status;
        private String storeName;
        private String updateTime;
        private long updateUser;

        public String getContractNo() {
            return contractNo;
        }

        public int getCreateDept() {
            return createDept;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getCreateUser() {
            return createUser;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public String getCreditAmount_fmt() {
            return creditAmount_fmt;
        }

        public String getDiscountAmount() {
            // Returns "0" whenever StringUtil.isEmpty judges the stored text empty. A non-empty
            // value such as "12.50" is returned unchanged.
            return StringUtil.isEmpty(discountAmount) ? "0" : discountAmount;
        }

        public int getDuePastDayNum() {
            return duePastDayNum;
        }

        public long getId() {
            return id;
        }

        public String getIncomeAccountNo() {
            return incomeAccountNo;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public String getNoAuditDiscountAmount() {
            // Applies the same "0" substitution as getDiscountAmount, here to the unaudited
            // discount text.
            return StringUtil.isEmpty(noAuditDiscountAmount) ? "0" : noAuditDiscountAmount;
        }

        public String getNotPayAmount() {
            // Returned as stored with no "0" substitution, so it can be null when never set.
            return notPayAmount;
        }

        public String getNotPayAmount_fmt() {
            // Only the formatted unpaid amount gets the "0" substitution. For an empty record this
            // getter returns "0" while getNotPayAmount returns the raw field.
            return StringUtil.isEmpty(notPayAmount_fmt) ? "0" : notPayAmount_fmt;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderAmount_fmt() {
            return orderAmount_fmt;
        }

        public String getPayAccountNo() {
            return payAccountNo;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public String getPayAmount_fmt() {
            return payAmount_fmt;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public Long getPeriod() {
            return period;
        }

        public String getRealPayAmount() {
            return realPayAmount;
        }

        public String getRepaymentTime() {
            return repaymentTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public long getUpdateUser() {
            return updateUser;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setCreateDept(int createDept) {
            this.createDept = createDept;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(long createUser) {
            this.createUser = createUser;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setCreditAmount_fmt(String creditAmount_fmt) {
            this.creditAmount_fmt = creditAmount_fmt;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDuePastDayNum(int duePastDayNum) {
            this.duePastDayNum = duePastDayNum;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIncomeAccountNo(String incomeAccountNo) {
            this.incomeAccountNo = incomeAccountNo;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setNoAuditDiscountAmount(String noAuditDiscountAmount) {
            this.noAuditDiscountAmount = noAuditDiscountAmount;
        }

        public void setNotPayAmount(String notPayAmount) {
            this.notPayAmount = notPayAmount;
        }

        public void setNotPayAmount_fmt(String notPayAmount_fmt) {
            this.notPayAmount_fmt = notPayAmount_fmt;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderAmount_fmt(String orderAmount_fmt) {
            this.orderAmount_fmt = orderAmount_fmt;
        }

        public void setPayAccountNo(String payAccountNo) {
            this.payAccountNo = payAccountNo;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayAmount_fmt(String payAmount_fmt) {
            this.payAmount_fmt = payAmount_fmt;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        /**
         * Accepts null, after which getPeriod returns null.
         */
        public void setPeriod(Long period) {
            this.period = period;
        }

        public void setRealPayAmount(String realPayAmount) {
            this.realPayAmount = realPayAmount;
        }

        public void setRepaymentTime(String repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUser(long updateUser) {
            this.updateUser = updateUser;
        }
    }
}
