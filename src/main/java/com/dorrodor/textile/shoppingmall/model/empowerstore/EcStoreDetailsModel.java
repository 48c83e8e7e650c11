/*
 * Holds store detail settings: flags and backflow times as Integer, two image Strings and a Long
 * address id. Because the numbers are boxed, each one can be null when never set, unlike the int
 * fields in the other models here.
 */
package com.dorrodor.textile.shoppingmall.model.empowerstore;

import com.jalrator.textile.common.model.BaseModel;

public class EcStoreDetailsModel implements BaseModel {

    /**
     * Unboxing a null Integer, as in int x = getAutoBackflow(), throws NullPointerException, so
     * callers need a null check before comparing or doing arithmetic.
     */
    private Integer autoBackflow;
    private Integer customBackflowTime;
    private String goodCreditImage;
    private Integer inAdvanceBackflowTime;
    private Integer isSync;
    private String picInfoImage;
    private Integer spdFlag;
    /**
     * Long, not long, so a missing address id reads as null rather than 0.
     */
    private Long userAddressId;

    public Integer getAutoBackflow() {
        return autoBackflow;
    }

    public void setAutoBackflow(Integer autoBackflow) {
        this.autoBackflow = autoBackflow;
    }

    public Integer getCustomBackflowTime() {
        return customBackflowTime;
    }

    public void setCustomBackflowTime(Integer customBackflowTime) {
        this.customBackflowTime = customBackflowTime;
    }

    public String getGoodCreditImage() {
        return goodCreditImage;
    }

    public void setGoodCreditImage(String goodCreditImage) {
        this.goodCreditImage = goodCreditImage;
    }

    public Integer getInAdvanceBackflowTime() {
        return inAdvanceBackflowTime;
    }

    public void setInAdvanceBackflowTime(Integer inAdvanceBackflowTime) {
        this.inAdvanceBackflowTime = inAdvanceBackflowTime;
    }

    /**
     * Returns null or the boxed value; the code attaches no meaning to particular numbers.
     */
    public Integer getIsSync() {
        return isSync;
    }

    public void setIsSync(Integer isSync) {
        this.isSync = isSync;
    }

    public String getPicInfoImage() {
        return picInfoImage;
    }

    public void setPicInfoImage(String picInfoImage) {
        this.picInfoImage = picInfoImage;
    }

    public Integer getSpdFlag() {
        return spdFlag;
    }

    public void setSpdFlag(Integer spdFlag) {
        this.spdFlag = spdFlag;
    }

    public Long getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(Long userAddressId) {
        this.userAddressId = userAddressId;
    }
}
