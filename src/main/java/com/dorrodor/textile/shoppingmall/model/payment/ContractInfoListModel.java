/*
 * Wraps a list of contract entries. Each DataBean carries ids, apply and audit times, a store
 * name, a status code, a time period and a quota_fmt string. The outer class only holds the list,
 * and the DataBean members are plain accessors with no checks.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class ContractInfoListModel implements BaseModel {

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
         * applyTime and auditTime are kept as strings exactly as set, with no parsing and no check
         * on their order.
         */
        private String applyTime;
        private String auditTime;
        /**
         * contractId is a primitive long, so an unset id reads as 0 rather than null; contractNo
         * beside it is a separate String.
         */
        private long contractId;
        private String contractNo;
        /**
         * quota_fmt is text only; no numeric quota is kept beside it.
         */
        private String quota_fmt;
        /**
         * status is a raw int code that defaults to 0, and this class maps none of its values.
         */
        private int status;
        private String storeName;
        private String timePeriod;

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public long getContractId() {
            return contractId;
        }

        public void setContractId(long contractId) {
            this.contractId = contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getQuota_fmt() {
            return quota_fmt;
        }

        public void setQuota_fmt(String quota_fmt) {
            this.quota_fmt = quota_fmt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTimePeriod() {
            return timePeriod;
        }

        public void setTimePeriod(String timePeriod) {
            this.timePeriod = timePeriod;
        }
    }
}
