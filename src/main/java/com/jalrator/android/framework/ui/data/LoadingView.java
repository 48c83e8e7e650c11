/*
 * Contract for the view shown while data loads: a loading state, an error state, and the handler
 * used for retries.
 */
package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * 数据加载过程中显示的视图: 加载中 / 出错(可重试)
 */
public interface LoadingView {

    void setLoadingState();

    void setErrorState(DataMiner.DataMinerError error);

    void setRetryHandler(DataRetryHandler retryHandler);
}
