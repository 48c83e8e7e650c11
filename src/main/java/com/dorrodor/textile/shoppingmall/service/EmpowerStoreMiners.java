/*
 * Declares the e-store requests under /zjf-erp/ecStore on the Java API: the list of stores that
 * can be authorised, the stores already set up, one store's detail by id, the sender addresses,
 * and a POST that updates a store's settings. Each method takes an observer, returns a DataMiner
 * and names the entity its reply fills.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.EcstoreAuthorizableModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EcStoreDetailsModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.EmpowerStoreListModel;
import com.dorrodor.textile.shoppingmall.model.empowerstore.StoreSenderAddressModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * E-stores (third-party shops) authorised to sync their orders into the mall.
 */
public interface EmpowerStoreMiners extends MinerFactory {

    @JavaApi
    @GET(uri = "/zjf-erp/ecStore/authorizableList", dataType = EcstoreAuthorizableListEntity.class)
    DataMiner getEcStoreAuthorizableList(DataMiner.DataMinerObserver observer);

    /**
     * Paged by current and size, and sends erp_token alongside them as a plain parameter.
     */
    @JavaApi
    @GET(uri = "/zjf-erp/ecStore/list", dataType = GetEcStoreListEntity.class)
    DataMiner getEcStoreList(@Param("current") int current, @Param("size") int size, @Param("erp_token") String erp_token, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-erp/ecStore/detail", dataType = EcStoreDetailsEntity.class)
    DataMiner getStoreDetails(@Param("id") long id, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-erp/ecStore/senderAddress", dataType = StoreSenderAddressEntity.class)
    DataMiner getStoreSenderAddress(DataMiner.DataMinerObserver observer);

    /**
     * The only request here with a JSON content type, so the params map is the one body sent as
     * JSON; the other calls leave the content type unset.
     */
    @JavaApi
    @POST(uri = "/zjf-erp/ecStore/updateSetting", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner updateStoreSetting(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    class EcstoreAuthorizableListEntity extends BaseDataEntity<ArrayList<EcstoreAuthorizableModel>> {
    }

    /**
     * Wraps one EmpowerStoreListModel for the paged list, while the authorisable stores and the
     * sender addresses come back as plain ArrayLists.
     */
    class GetEcStoreListEntity extends BaseDataEntity<EmpowerStoreListModel> {
    }

    class EcStoreDetailsEntity extends BaseDataEntity<EcStoreDetailsModel> {
    }

    class StoreSenderAddressEntity extends BaseDataEntity<ArrayList<StoreSenderAddressModel>> {
    }
}
