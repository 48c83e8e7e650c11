/*
 * Holds bank account details in two nested beans, GeRenBean and QiYeBean, either of which may be
 * absent. hasData reports whether at least one of them carries a bank account number. The two
 * beans have the same fields, except that GeRenBean adds pingAnBankName. Most string getters pass
 * their field through StringUtil.emptyIfBlank, but the location, occupation and detail getters
 * return the raw field, which stays null if never set. Setters store values unchanged, so any
 * normalisation happens only when a value is read, and getIdCardValidity joins the issue and
 * expiry dates into one display string.
 */
package com.dorrodor.textile.user.model.realnameauth;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

/**
 * Both parts are optional: a model with neither bean set is still valid, and hasData then returns
 * false.
 */
public class BankAccountDetailModel implements BaseModel {
    /**
     * Null until setGeRen is called, and getGeRen returns it as is, so callers must handle null.
     */
    private GeRenBean geRen;
    /**
     * Same rule as geRen: it may be null, and either, both or neither bean may be present.
     */
    private QiYeBean qiYe;

    public GeRenBean getGeRen() {
        return geRen;
    }

    public QiYeBean getQiYe() {
        return qiYe;
    }

    /**
     * Returns true as soon as geRen has a bank account number and only then checks qiYe. The
     * number is read through getBankAccountNo, so emptyIfBlank is applied before isNotEmpty tests
     * it. Example: with geRen null and qiYe holding a bankAccountNo, the result is true; with both
     * null, it is false.
     */
    public boolean hasData() {
        if (geRen != null && StringUtil.isNotEmpty(geRen.getBankAccountNo())) return true;
        if (qiYe != null && StringUtil.isNotEmpty(qiYe.getBankAccountNo())) return true;
        return false;
    }

    public void setGeRen(GeRenBean geRen) {
        this.geRen = geRen;
    }

    /**
     * Replaces the whole QiYeBean reference; passing null clears it, and hasData then depends only
     * on geRen.
     */
    public void setQiYe(QiYeBean qiYe) {


        this.qiYe = qiYe;
    }

    /**
     * Has the same fields as GeRenBean except pingAnBankName. The two classes share no supertype,
     * so a field change in one has to be repeated in the other by hand.
     */
    public static class QiYeBean {
        private String accountNo;
        private String bankAccountNo;
        private String bankNo;
        /**
         * Primitive int, so an unset value reads as 0 rather than null.
         */
        private int channelType;
        private String cityName;
        private String countyName;
        private String currentAmount;
        private String detail;
        private String expiryDate;
        private String idCard;
        private String issueDate;
        private String licenseName;
        private String limitAmount;
        private String occupation;
        private String occupationName;
        private String openBankName;
        private String provinceName;
        private String rechargeLimitAmount;
        private String socialCreditCode;
        private String userName;

        /**
         * The identifier, amount, date and name getters pass the stored value through
         * StringUtil.emptyIfBlank and leave the raw field untouched.
         */
        public String getAccountNo() {
            return StringUtil.emptyIfBlank(accountNo);
        }

        public String getBankAccountNo() {
            return StringUtil.emptyIfBlank(bankAccountNo);
        }

        public String getBankNo() {
            return StringUtil.emptyIfBlank(bankNo);
        }

        public int getChannelType() {
            return channelType;
        }

        /**
         * Unlike most getters, this one returns the raw field, as do the countyName, detail,
         * occupation, occupationName and provinceName getters, so these can return null.
         */
        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCurrentAmount() {
            return StringUtil.emptyIfBlank(currentAmount);
        }

        public String getDetail() {
            return detail;
        }

        public String getExpiryDate() {
            return StringUtil.emptyIfBlank(expiryDate);
        }

        public String getIdCard() {
            return StringUtil.emptyIfBlank(idCard);
        }

        /**
         * Builds the text from the raw issueDate and expiryDate fields, not from their getters. A
         * dash is added only when both dates pass isNotBlank. Example: issueDate "A" with
         * expiryDate "B" gives "A-B"; a blank issueDate with expiryDate "B" gives "B"; both blank
         * give an empty string.
         */
        public String getIdCardValidity() {
            StringBuilder builder = new StringBuilder();
            if (StringUtil.isNotBlank(issueDate)) {
                builder.append(issueDate);
            }
            if (StringUtil.isNotBlank(expiryDate)) {
                // Checking issueDate again here keeps a lone expiry date from starting with a
                // dash.
                if (StringUtil.isNotBlank(issueDate))
                    builder.append("-");
                builder.append(expiryDate);
            }
            return builder.toString();
        }

        public String getIssueDate() {
            return StringUtil.emptyIfBlank(issueDate);
        }

        public String getLicenseName() {
            return StringUtil.emptyIfBlank(licenseName);
        }

        public String getLimitAmount() {
            return StringUtil.emptyIfBlank(limitAmount);
        }

        public String getOccupation() {
            return occupation;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public String getOpenBankName() {
            return StringUtil.emptyIfBlank(openBankName);
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRechargeLimitAmount() {
            return StringUtil.emptyIfBlank(rechargeLimitAmount);
        }

        public String getSocialCreditCode() {
            return StringUtil.emptyIfBlank(socialCreditCode);
        }

        public String getUserName() {
            return StringUtil.emptyIfBlank(userName);
        }

        /**
         * Setters, here and in GeRenBean, store the argument unchanged, including null or blank
         * values.
         */
        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setCurrentAmount(String currentAmount) {
            this.currentAmount = currentAmount;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public void setOpenBankName(String openBankName) {
            this.openBankName = openBankName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRechargeLimitAmount(String rechargeLimitAmount) {
            this.rechargeLimitAmount = rechargeLimitAmount;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Same shape as QiYeBean plus one extra field, pingAnBankName; hasData checks this bean before
     * QiYeBean.
     */
    public static class GeRenBean {
        private String accountNo;
        private String bankAccountNo;
        private String bankNo;
        private int channelType;
        private String cityName;
        private String countyName;
        private String currentAmount;
        private String detail;
        private String expiryDate;
        private String idCard;
        private String issueDate;
        private String licenseName;
        private String limitAmount;
        private String occupation;
        private String occupationName;
        private String openBankName;
        /**
         * The only field that QiYeBean lacks; it is read through getPingAnBankName.
         */
        private String pingAnBankName;
        private String provinceName;
        private String rechargeLimitAmount;
        private String socialCreditCode;
        private String userName;

        public String getAccountNo() {
            return StringUtil.emptyIfBlank(accountNo);
        }

        public String getBankAccountNo() {
            return StringUtil.emptyIfBlank(bankAccountNo);
        }

        public String getBankNo() {
            return StringUtil.emptyIfBlank(bankNo);
        }

        public int getChannelType() {
            return channelType;
        }

        /**
         * Returned raw like the other location and occupation getters in this bean, so it may be
         * null.
         */
        public String getCityName() {
            return cityName;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCurrentAmount() {
            return StringUtil.emptyIfBlank(currentAmount);
        }

        public String getDetail() {
            return detail;
        }

        public String getExpiryDate() {
            return StringUtil.emptyIfBlank(expiryDate);
        }

        public String getIdCard() {
            return StringUtil.emptyIfBlank(idCard);
        }

        /**
         * Same joining rule as QiYeBean.getIdCardValidity: a dash only between two non-blank
         * dates, and an empty string when both are blank.
         */
        public String getIdCardValidity() {
            StringBuilder builder = new StringBuilder();
            if (StringUtil.isNotBlank(issueDate)) {
                builder.append(issueDate);
            }
            if (StringUtil.isNotBlank(expiryDate)) {
                if (StringUtil.isNotBlank(issueDate))
                    builder.append("-");
                builder.append(expiryDate);
            }
            return builder.toString();
        }

        public String getIssueDate() {
            return StringUtil.emptyIfBlank(issueDate);
        }

        public String getLicenseName() {
            return StringUtil.emptyIfBlank(licenseName);
        }

        public String getLimitAmount() {
            return StringUtil.emptyIfBlank(limitAmount);
        }

        public String getOccupation() {
            return occupation;
        }

        public String getOccupationName() {
            return occupationName;
        }

        public String getOpenBankName() {
            return StringUtil.emptyIfBlank(openBankName);
        }

        /**
         * Normalised through emptyIfBlank, like the other identifier getters.
         */
        public String getPingAnBankName() {
            return StringUtil.emptyIfBlank(pingAnBankName);
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRechargeLimitAmount() {
            return StringUtil.emptyIfBlank(rechargeLimitAmount);
        }

        public String getSocialCreditCode() {
            return StringUtil.emptyIfBlank(socialCreditCode);
        }

        public String getUserName() {
            return StringUtil.emptyIfBlank(userName);
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setCurrentAmount(String currentAmount) {
            this.currentAmount = currentAmount;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public void setLimitAmount(String limitAmount) {
            this.limitAmount = limitAmount;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public void setOccupationName(String occupationName) {
            this.occupationName = occupationName;
        }

        public void setOpenBankName(String openBankName) {
            this.openBankName = openBankName;
        }

        public void setPingAnBankName(String pingAnBankName) {
            this.pingAnBankName = pingAnBankName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRechargeLimitAmount(String rechargeLimitAmount) {
            this.rechargeLimitAmount = rechargeLimitAmount;
        }

        public void setSocialCreditCode(String socialCreditCode) {
            this.socialCreditCode = socialCreditCode;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
