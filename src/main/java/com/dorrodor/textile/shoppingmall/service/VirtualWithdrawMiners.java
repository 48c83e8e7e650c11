/*
 * Declares a single POST that sends a withdrawal request as a JSON body built from the caller's
 * map and reports the status to the observer.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Withdrawal from the virtual (balance) account.
 */
public interface VirtualWithdrawMiners extends MinerFactory {

    /**
     * Unlike the Object-valued maps of other miners, this map holds String values only, so the
     * caller must turn numbers into text before putting them in.
     */
    @JavaApi
    @POST(uri = "/zjf-pays/virtualAccount/withdraw", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner virtualWithdraw(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);
}
