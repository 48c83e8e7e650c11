/*
 * OCR result of the card back: the image URL and the issue and expiry dates, kept as the strings
 * received, with no date parsing.
 */
package com.jalrator.textile.common.model;

/**
 * OCR result of the back of an identity card.
 */
public class CardBackOcrModel implements BaseModel {

    private String cardBackUrl;
    /**
     * Both dates stay strings, so any format check is left to the caller.
     */
    private String issueDate;
    private String expiryDate;

    public String getCardBackUrl() {
        return cardBackUrl;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
