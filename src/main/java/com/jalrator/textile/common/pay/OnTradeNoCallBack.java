package com.jalrator.textile.common.pay;

/**
 * Receives the trade number the backend created for a payment.
 */
public interface OnTradeNoCallBack {

    void OnTradeNo(String tradeNo);
}
