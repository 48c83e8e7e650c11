/*
 * Callback through which a loading view asks for the data to be loaded again.
 */
package com.jalrator.android.framework.ui.data;

/**
 * 重新加载数据
 */
public interface DataRetryHandler {

    void doDataRetry();
}
