/*
 * Holds one order channel, as a numeric id and a name, plus a selection flag that starts false and
 * changes only through setCheck.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.textile.common.model.BaseModel;

public class ExpressSheetModel implements BaseModel {

    private long orderChannel;
    private String orderChannelName;
    /**
     * A plain flag that this class changes only through setCheck, so keeping one entry checked at
     * a time is up to callers.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public long getOrderChannel() {
        return orderChannel;
    }

    public String getOrderChannelName() {
        return orderChannelName;
    }

    public void setOrderChannel(long orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderChannelName(String orderChannelName) {
        this.orderChannelName = orderChannelName;
    }
}
