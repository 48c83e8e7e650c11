/*
 * Declares a single Java API POST that opens a sub-account. It sends only a type string, reads the
 * reply into the plain BaseDataEntity, takes an observer and returns a DataMiner.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * PingAn Jzb (sub-account) opening.
 */
public interface PingAnBankJzbMiners extends MinerFactory {

    @JavaApi
    @POST(uri = "/zjf-pays/openAccountV3/userOpenAccount", dataType = BaseDataEntity.class)
    DataMiner userOpenAccount(@Param("type") String type, DataMiner.DataMinerObserver observer);
}
