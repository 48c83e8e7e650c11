/*
 * Wraps a list of bill entries. Each DataBean ties a contract number and a store name to two
 * amount strings, an out day, an account number and a period. Both classes are plain holders with
 * no checks, and the list is stored and returned by reference.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class PaymentBillListNoOutModel implements BaseModel {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel {

        /**
         * avablesAmount_fmt and repamentAmount_fmt are text only. No numeric amounts are kept, so
         * sums or comparisons need the caller to parse them.
         */
        private String avablesAmount_fmt;
        /**
         * billsOutDay is kept as a string, with no date parsing.
         */
        private String billsOutDay;
        private String contractNo;
        /**
         * incomeAccountNo is stored as text, which keeps any leading zeros.
         */
        private String incomeAccountNo;
        /**
         * period is a boxed Long, so it can be null. Unboxing an unset value into a long throws
         * NullPointerException.
         */
        private Long period;
        private String repamentAmount_fmt;
        private String storeName;

        public String getAvablesAmount_fmt() {
            return avablesAmount_fmt;
        }

        public void setAvablesAmount_fmt(String avablesAmount_fmt) {
            this.avablesAmount_fmt = avablesAmount_fmt;
        }

        public String getBillsOutDay() {
            return billsOutDay;
        }

        public void setBillsOutDay(String billsOutDay) {
            this.billsOutDay = billsOutDay;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getIncomeAccountNo() {
            return incomeAccountNo;
        }

        public void setIncomeAccountNo(String incomeAccountNo) {
            this.incomeAccountNo = incomeAccountNo;
        }

        public Long getPeriod() {
            return period;
        }

        public void setPeriod(Long period) {
            this.period = period;
        }

        public String getRepamentAmount_fmt() {
            return repamentAmount_fmt;
        }

        public void setRepamentAmount_fmt(String repamentAmount_fmt) {
            this.repamentAmount_fmt = repamentAmount_fmt;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
