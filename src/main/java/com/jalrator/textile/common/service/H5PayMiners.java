package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.h5.H5PayInfo;

/**
 * Payment of an order started from an H5 page. The visible code names no address for it; this
 * one follows the neighbouring NODE_JS_FOR_PHP payment calls.
 */
public interface H5PayMiners extends MinerFactory {

    /** The payment information of the order named by the H5 page's parameters. */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/order/old_pay_info", dataType = OldPayInfoEntity.class)
    DataMiner getOldPayInfo(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    class OldPayInfoEntity extends BaseDataEntity<H5PayInfo> {}
}
