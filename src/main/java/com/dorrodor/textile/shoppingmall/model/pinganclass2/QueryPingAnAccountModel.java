/*
 * Describes an account by its mobile number, a status string and a list of bound cards, each a
 * BindcardListBean. Card fields arrive as strings, including the level, the super-card marker and
 * the recharge limit, so callers compare or parse them as text. The one boolean, check, sits among
 * the card data and changes only through setCheck.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class QueryPingAnAccountModel implements BaseModel {

    private ArrayList<BindcardListBean> bindcardList;
    private String mobileNo;
    /**
     * status is a String, so any comparison is by text; it is null until set.
     */
    private String status;

    public ArrayList<BindcardListBean> getBindcardList() {
        return bindcardList;
    }

    public void setBindcardList(ArrayList<BindcardListBean> bindcardList) {
        this.bindcardList = bindcardList;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class BindcardListBean implements BaseModel {

        private String bankName;
        private String bindCardLevel;
        /**
         * bindCardNo is held as text, which keeps any leading zeros.
         */
        private String bindCardNo;
        /**
         * isSuperCard is a String rather than a boolean, so its values are compared as text.
         */
        private String isSuperCard;
        /**
         * rechargeLimitAmount is text, so a limit must be parsed before any amount check.
         */
        private String rechargeLimitAmount;
        private String userName;
        /**
         * check is the only boolean in the bean and is false for every card until setCheck is
         * called.
         */
        private boolean check;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBindCardLevel() {
            return bindCardLevel;
        }

        public void setBindCardLevel(String bindCardLevel) {
            this.bindCardLevel = bindCardLevel;
        }

        public String getBindCardNo() {
            return bindCardNo;
        }

        public void setBindCardNo(String bindCardNo) {
            this.bindCardNo = bindCardNo;
        }

        public String getIsSuperCard() {
            return isSuperCard;
        }

        public void setIsSuperCard(String isSuperCard) {
            this.isSuperCard = isSuperCard;
        }

        public String getRechargeLimitAmount() {
            return rechargeLimitAmount;
        }

        public void setRechargeLimitAmount(String rechargeLimitAmount) {
            this.rechargeLimitAmount = rechargeLimitAmount;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
