/*
 * Contract for a view that displays a DataMiner error itself.
 */
package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * 出错状态视图, 自己显示错误信息
 */
public interface ErrorView {

    void showError(DataMiner.DataMinerError error);
}
