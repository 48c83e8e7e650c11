package com.jalrator.textile.common.h5;

/**
 * Result of a payment started from an H5 page.
 */
public interface H5PayCallBack {

    void onPayResult(boolean success, String errorMsg);
}
