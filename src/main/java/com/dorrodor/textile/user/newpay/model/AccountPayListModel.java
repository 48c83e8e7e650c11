/*
 * Wraps the list of pay ways available to the account. Each ListBean holds a payment code, a
 * description, a numeric rate and two rate strings for display. StartOrderPayDialog replaces a
 * null list with an empty one before it reaches the order.
 */
package com.dorrodor.textile.user.newpay.model;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Pay ways of the account.
 */
public class AccountPayListModel implements BaseModel {
    /**
     * Null when the data has no list, which is why callers check it.
     */
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements BaseModel {
        private String payment_code;
        private String description;
        /**
         * A double, so it reads 0.0 when absent; the two rate strings beside it are not derived
         * from it here.
         */
        private double pay_rate;
        private String pay_rateStr;
        private String market_rateStr;

        public String getPayment_code() {
            return payment_code;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getPay_rate() {
            return pay_rate;
        }

        public void setPay_rate(double pay_rate) {
            this.pay_rate = pay_rate;
        }

        public String getPay_rateStr() {
            return pay_rateStr;
        }

        public void setPay_rateStr(String pay_rateStr) {
            this.pay_rateStr = pay_rateStr;
        }

        public String getMarket_rateStr() {
            return market_rateStr;
        }

        public void setMarket_rateStr(String market_rateStr) {
            this.market_rateStr = market_rateStr;
        }

    }
}
