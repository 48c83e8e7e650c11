package com.dorrodor.textile.user.model.realnameauth;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * Java serialization covers every field, all of which are String, Integer or int; a field of a
 * non-serializable type would make serialization fail.
 */
public class RealNameAuthenticationModel implements BaseModel, Serializable {

    /**
     * No serialVersionUID is declared, so one is computed from the class shape; adding, removing
     * or retyping a field makes earlier serialized copies unreadable.
     */
    private String accountNo;
    /**
     * accountType and isDeleted are primitive ints and read 0 when unset; their values are not
     * interpreted in this class.
     */
    private int accountType;
    private String address;
    /**
     * Each image URL field has a companion ...JM field; they are stored separately and neither is
     * derived from the other here.
     */
    private String businessLicenseUrl;
    private String businessLicenseUrlJM;
    /**
     * Region codes and names for province, city and county are separate fields; nothing here keeps
     * a code and its name in step.
     */
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    /**
     * Dates and times are plain strings and are never parsed in this class, so their format is
     * whatever the source supplies.
     */
    private String createTime;
    private String detail;
    private String expiryDate;
    /**
     * Integer rather than int, so a missing id stays null instead of 0.
     */
    private Integer id;
    private String idCard;
    private String idCardBackUrl;
    private String idCardBackUrlJM;
    private String idCardFrontUrl;
    private String idCardFrontUrlJM;
    /**
     * Kept as a number, not a boolean.
     */
    private int isDeleted;
    private String issueDate;
    private String licenseName;
    private String mobile;
    private String nation;
    private String occupation;
    private String occupationName;
    private String provinceCode;
    private String provinceName;
    private String sex;
    private String socialCreditCode;
    private String storeId;
    private String storeName;
    private String updateTime;
    private String userName;

    public String getAccountNo() {
        return accountNo;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public String getBusinessLicenseUrlJM() {
        return businessLicenseUrlJM;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDetail() {
        return detail;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public Integer getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardBackUrlJM() {
        return idCardBackUrlJM;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public String getIdCardFrontUrlJM() {
        return idCardFrontUrlJM;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getLicenseName() {
        return licenseName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNation() {
        return nation;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationName() {
        return occupationName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSex() {
        return sex;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public void setBusinessLicenseUrlJM(String businessLicenseUrlJM) {
        this.businessLicenseUrlJM = businessLicenseUrlJM;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardBackUrlJM(String idCardBackUrlJM) {
        this.idCardBackUrlJM = idCardBackUrlJM;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public void setIdCardFrontUrlJM(String idCardFrontUrlJM) {
        this.idCardFrontUrlJM = idCardFrontUrlJM;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setLicenseName(String licenseName) {
        this.licenseName = licenseName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
