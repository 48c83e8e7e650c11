package com.dorrodor.textile.shoppingmall.model.empowerstore;

public class EcStoreDetailsModel {

    private String autoBackflow;
    private String customBackflowTime;
    private String goodCreditImage;
    private String inAdvanceBackflowTime;
    private String isSync;
    private String picInfoImage;
    private String spdFlag;
    private Long userAddressId;

    public String getAutoBackflow() {
        return autoBackflow;
    }

    public void setAutoBackflow(String autoBackflow) {
        this.autoBackflow = autoBackflow;
    }

    public String getCustomBackflowTime() {
        return customBackflowTime;
    }

    public void setCustomBackflowTime(String customBackflowTime) {
        this.customBackflowTime = customBackflowTime;
    }

    public String getGoodCreditImage() {
        return goodCreditImage;
    }

    public void setGoodCreditImage(String goodCreditImage) {
        this.goodCreditImage = goodCreditImage;
    }

    public String getInAdvanceBackflowTime() {
        return inAdvanceBackflowTime;
    }

    public void setInAdvanceBackflowTime(String inAdvanceBackflowTime) {
        this.inAdvanceBackflowTime = inAdvanceBackflowTime;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public String getPicInfoImage() {
        return picInfoImage;
    }

    public void setPicInfoImage(String picInfoImage) {
        this.picInfoImage = picInfoImage;
    }

    public String getSpdFlag() {
        return spdFlag;
    }

    public void setSpdFlag(String spdFlag) {
        this.spdFlag = spdFlag;
    }

    public Long getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(Long userAddressId) {
        this.userAddressId = userAddressId;
    }
}
