/*
 * Holds the reply of a small-amount transfer as five strings behind getters and setters: a
 * transaction code and message, a status, a return message and a reserved message. Nothing here
 * interprets them, and each is null until its setter runs.
 */
package com.dorrodor.textile.shoppingmall.model.card;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Description：小额转账返回模型
 */

public class SmallAmountTransferModel implements BaseModel {

    private String txnReturnMsg;
    private String txnReturnCode;
    /**
     * returnStatus is a string, not an enum or flag, so compare it by value with equals.
     */
    private String returnStatus;
    private String reservedMsg;
    private String returnMsg;

    public String getReservedMsg() {
        return reservedMsg;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public String getTxnReturnCode() {
        return txnReturnCode;
    }

    public String getTxnReturnMsg() {
        return txnReturnMsg;
    }

    public void setReservedMsg(String reservedMsg) {
        this.reservedMsg = reservedMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setTxnReturnCode(String txnReturnCode) {
        this.txnReturnCode = txnReturnCode;
    }

    public void setTxnReturnMsg(String txnReturnMsg) {
        this.txnReturnMsg = txnReturnMsg;
    }
}
