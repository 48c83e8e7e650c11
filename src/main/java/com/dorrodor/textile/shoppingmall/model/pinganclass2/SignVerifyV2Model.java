/*
 * Carries a reply made of six plain strings: a response code and message, a business code and
 * message, a channel code and a sign status. No getter substitutes a default, so any field never
 * set reads as null.
 */
package com.dorrodor.textile.shoppingmall.model.pinganclass2;

import com.jalrator.textile.common.model.BaseModel;

public class SignVerifyV2Model implements BaseModel {
    private String bizCode;
    private String bizMsg;
    private String channelCode;
    private String responseCode;
    private String responseMsg;
    /**
     * Held as free text, not a boolean or enum, so callers compare its value as a string.
     */
    private String signStatus;

    public String getBizCode() {
        return bizCode;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }
}
