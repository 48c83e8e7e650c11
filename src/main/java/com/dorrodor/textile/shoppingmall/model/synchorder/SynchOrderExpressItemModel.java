/*
 * Stores one express option of a synchronized order as plain fields with getters and setters. Only
 * getExpressName and getPostMoney change what they return: the name passes through
 * StringUtil.emptyIfBlank, and the post money is turned into a two-decimal figure.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SynchOrderExpressItemModel implements BaseModel {

    private int baseExpressId;
    private int expressFlag;
    private int expressId;
    private String expressName;
    private int expressNetworkId;
    private int expressUuid;
    private String note;
    /**
     * May be null or hold any scale; getPostMoney hides both from callers, so read this value
     * through the getter.
     */
    private BigDecimal postMoney;

    public int getBaseExpressId() {
        return baseExpressId;
    }

    public int getExpressFlag() {
        return expressFlag;
    }

    public int getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return StringUtil.emptyIfBlank(expressName);
    }

    public int getExpressNetworkId() {
        return expressNetworkId;
    }

    public int getExpressUuid() {
        return expressUuid;
    }

    public String getNote() {
        return note;
    }

    public BigDecimal getPostMoney() {
        // A null value yields 0.00. Otherwise RoundingMode.UP rounds away from zero, so 12.341
        // becomes 12.35 and 12.3 becomes 12.30. setScale returns a new value and leaves the field
        // unchanged.
        return postMoney == null ? new BigDecimal("0.00").setScale(2, RoundingMode.UP) : postMoney.setScale(2, RoundingMode.UP);
    }

    public void setBaseExpressId(int baseExpressId) {
        this.baseExpressId = baseExpressId;
    }

    public void setExpressFlag(int expressFlag) {
        this.expressFlag = expressFlag;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNetworkId(int expressNetworkId) {
        this.expressNetworkId = expressNetworkId;
    }

    public void setExpressUuid(int expressUuid) {
        this.expressUuid = expressUuid;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPostMoney(BigDecimal postMoney) {
        this.postMoney = postMoney;
    }
}
