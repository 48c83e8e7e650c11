/*
 * Wraps a bank_list of banks, each with a name, an int bankType and a superOnlineBanking string.
 * The list is returned by reference.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class BankListPHPModel implements BaseModel {

    /**
     * Null until set, so a caller must check it before iterating.
     */
    private ArrayList<BankListBean> bank_list;

    public ArrayList<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(ArrayList<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean implements BaseModel {

        private String bankName;
        /**
         * A primitive int, so an unset value reads 0, which cannot be told apart from a real type
         * code of 0.
         */
        private int bankType;
        private String superOnlineBanking;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getBankType() {
            return bankType;
        }

        public void setBankType(int bankType) {
            this.bankType = bankType;
        }

        public String getSuperOnlineBanking() {
            return superOnlineBanking;
        }

        public void setSuperOnlineBanking(String superOnlineBanking) {
            this.superOnlineBanking = superOnlineBanking;
        }
    }
}
