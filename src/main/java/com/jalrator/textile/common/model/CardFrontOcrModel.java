/*
 * Card front OCR fields (image URL, name, sex, nation, address and card number), each a String
 * held as set, with no validation or formatting.
 */
package com.jalrator.textile.common.model;

/**
 * OCR result of the front of an identity card.
 */
public class CardFrontOcrModel implements BaseModel {

    private String cardFrontUrl;
    private String name;
    private String sex;
    private String nation;
    private String address;
    /**
     * A String, not a number, so any leading zeros and non-digit characters are kept unchanged.
     */
    private String cardNo;

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
