/*
 * Reports whether a user is certified and, through the nested CertInfo, gives a real name and
 * phone. certified and certInfo are set separately and nothing here ties them together. certInfo
 * can be null while certified is true, and it can be filled while certified is false.
 */
package com.dorrodor.textile.shoppingmall.model.payment;

import com.jalrator.textile.common.model.BaseModel;

public class CertInfoModel implements BaseModel {

    private CertInfo certInfo;
    private boolean certified;

    public CertInfo getCertInfo() {
        return certInfo;
    }

    public void setCertInfo(CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    /**
     * CertInfo holds two strings, each null until set.
     */
    public static class CertInfo implements BaseModel {

        private String realName;
        private String userPhone;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
