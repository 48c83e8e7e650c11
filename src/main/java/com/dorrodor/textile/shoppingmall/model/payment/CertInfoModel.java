package com.dorrodor.textile.shoppingmall.model.payment;

public class CertInfoModel {

    private CertInfoModel.CertInfo certInfo;
    private boolean certified;

    public CertInfoModel.CertInfo getCertInfo() {
        return certInfo;
    }

    public void setCertInfo(CertInfoModel.CertInfo certInfo) {
        this.certInfo = certInfo;
    }

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public static class CertInfo {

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
