/*
 * Declares the endpoints of the synced-order screens as annotated DataMiner methods, each
 * reporting to the observer passed last. Most POSTs take an ArrayMap marked @MapParam and declare
 * a JSON content type; the map keys are left to the caller. A few endpoints instead take scalar
 * @Param values. The response is read into the nested entity named by dataType, and plain
 * BaseDataEntity is used where only the status matters. The same record type serves both the list
 * and the detail endpoint, so both screens can share one model.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.synchorder.BatchReviewModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.EcgoodsDetailModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.OrdinarySearchModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.PackagingGiftsModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SearchStoreModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SetPackageModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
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
 * E-store orders synced into the mall (ERP): list, review, packages, channels, couriers, supplier matching.
 */
public interface SynchOrderMiners extends MinerFactory {

    /**
     * The filters and paging for the list all travel in the map. The reply is one
     * SynchOrderListModel whose records are the same RecordsBean type that getSynchOrder returns.
     */
    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/list", dataType = SynchOrderListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getSynchOrderList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-erp/synchOrder/detail", dataType = SynchOrderItemEntity.class)
    DataMiner getSynchOrder(@Param("id") String id, DataMiner.DataMinerObserver observer);

    /**
     * This is a GET that returns bare BaseDataEntity, so it yields only a status and message and
     * no review data. batchReview below takes the same ids string but is a POST with a typed
     * result.
     */
    @JavaApi
    @GET(uri = "/zjf-erp/synchOrder/isBatchReview", dataType = BaseDataEntity.class)
    DataMiner isBatchReview(@Param("ids") String ids, DataMiner.DataMinerObserver observer);

    /**
     * It has no contentType, unlike its JSON neighbours, so ids goes out as an ordinary parameter.
     * The reply is a list of BatchReviewModel, one entry per reviewed order as the server reports
     * it.
     */
    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/batchReview", dataType = BatchReviewEntity.class)
    DataMiner batchReview(@Param("ids") String ids, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/setChannel", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner setChannel(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/setExpress", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner setExpress(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Only setPackage returns a model, SetPackageModel. updatePackage and delPackage below return
     * bare BaseDataEntity, so after those calls the caller gets no new package data back.
     */
    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/setPackage", dataType = SetPackageEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner setPackage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/updatePackage", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner updatePackage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/delPackage", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner delPackage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/courierList", dataType = CourierListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getCourierList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/typeChannel", dataType = TypeChannelEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner queryTypeChannel(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/packagingGifts", dataType = PackagingGiftsEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner getPackagingGifts(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Paging is explicit: current is the page to fetch and size the page length, both sent as
     * parameters of the GET together with the keyword.
     */
    @JavaApi
    @GET(uri = "/zjf-erp/synchOrder/storeList", dataType = SearchStoreEntity.class)
    DataMiner getStoreList(@Param("keyword") String keyword, @Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/synchOrder/batchSupplierMatching", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner batchSupplierMatching(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-erp/ecGoods/detail", dataType = EcgoodsDetailEntity.class)
    DataMiner getEcgoodsDetail(@Param("ecSkuId") String ecSkuId, @Param("ecSpuId") String ecSpuId, DataMiner.DataMinerObserver observer);

    @JavaApi
    @GET(uri = "/zjf-erp/ecGoods/ordinarySearch", dataType = OrdinarySearchEntity.class)
    DataMiner ordinarySearch(@Param("url") String url, DataMiner.DataMinerObserver observer);

    /**
     * It has no contentType, so id (a long), type (an int) and zjfGoodsId go as separate
     * parameters. smartMatchSys below sends its inputs as a JSON map instead.
     */
    @JavaApi
    @POST(uri = "/zjf-erp/ecGoods/smartMatch", dataType = BaseDataEntity.class)
    DataMiner smartMatch(@Param("id") long id, @Param("type") int type, @Param("zjfGoodsId") String zjfGoodsId, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-erp/ecGoods/smartMatchSys", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner smartMatchSys(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    class SynchOrderListEntity extends BaseDataEntity<SynchOrderListModel> {
    }

    /**
     * The detail endpoint returns a list of SynchOrderListModel.RecordsBean rather than a single
     * record, so callers must handle an empty list for an unknown id.
     */
    class SynchOrderItemEntity extends BaseDataEntity<ArrayList<SynchOrderListModel.RecordsBean>> {
    }

    class BatchReviewEntity extends BaseDataEntity<ArrayList<BatchReviewModel>> {
    }

    class SetPackageEntity extends BaseDataEntity<SetPackageModel> {
    }

    class CourierListEntity extends BaseDataEntity<ArrayList<SynchOrderExpressItemModel>> {
    }

    class TypeChannelEntity extends BaseDataEntity<ArrayList<SynchOrderChannelItemModel>> {
    }

    class PackagingGiftsEntity extends BaseDataEntity<PackagingGiftsModel> {
    }

    class SearchStoreEntity extends BaseDataEntity<SearchStoreModel> {
    }

    class EcgoodsDetailEntity extends BaseDataEntity<EcgoodsDetailModel> {
    }

    class OrdinarySearchEntity extends BaseDataEntity<OrdinarySearchModel> {
    }
}
