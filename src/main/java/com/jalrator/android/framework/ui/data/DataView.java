/*
 * Groups the listener a data view reports to: success once the data is bound, and failure with the
 * DataMiner error.
 */
package com.jalrator.android.framework.ui.data;

/**
 * 数据视图的监听接口
 */
public interface DataView {

    interface OnDataListener {
        /**
         * 数据加载成功并已绑定到视图
         */
        void onDataLoaded(Object data);

        void onDataError(com.jalrator.android.framework.data.DataMiner.DataMinerError error);
    }
}
