package com.dorrodor.textile.shoppingmall.model.card;

public class BankListPHPModel {


    public static class BankListBean {

        private String bankName;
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
