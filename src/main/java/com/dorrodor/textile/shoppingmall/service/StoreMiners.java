/*
 * Declares the store endpoints as annotated interface methods, each returning a DataMiner and
 * reporting to the supplied observer, with the response parsed into the entity class named by
 * dataType. @Param names that start with a colon match a placeholder in the URI, while plain names
 * such as store_id do not appear in the URI. @MapParam adds a map of further string pairs built by
 * the caller. Endpoints under /v1 use the default @NodeJS domain, those under /api use
 * NODE_JS_FOR_PHP, and only some are marked @Cache.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.goods.FavoritesStorePopupModel;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreBusinessInfoModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreClassModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreContactModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.dorrodor.textile.shoppingmall.model.store.StoreModel;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterModelNew;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.Cache;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.HashMap;

public interface StoreMiners extends MinerFactory {


    @Cache
    @GET(uri = "/v1/store/storehome/:store_id", dataType=StoreDetailEntity.class)
    @NodeJS
    DataMiner getStoreHome(@Param(":store_id") String store_id, DataMiner.DataMinerObserver observer);

    @GET(uri = "/api/store/get_store_home", dataType=StoreDetailEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreHomePhp(@Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /** 获取线下店基本信息*/
    @GET(uri = "/api/store/get_store_class", dataType=StoreClassEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreClass(@Param("store_id") String store_id, DataMiner.DataMinerObserver observer);


    /** 获取线下店的百货*/
    @GET(uri = "/v1/store/storegoodsclass/:store_id", dataType=ShopCategoryEntity.class)
    @NodeJS
    DataMiner getStoreGoodsCategoryList(@Param(":store_id") String store_id, DataMiner.DataMinerObserver observer);



    /**
     * Both :store_id and :voucherid fill placeholders in the path; the response is read only as
     * the bare BaseDataEntity, so no payload model type is named for it.
     */
    @GET(uri = "/v1/voucher/getvoucher/:store_id/:voucherid", dataType=BaseDataEntity.class)
    @NodeJS
    DataMiner getVoucher(@Param(":store_id") String store_id, @Param(":voucherid") String voucherid, DataMiner.DataMinerObserver observer);

    @Cache
    @GET(uri = "/v1/store/shoplist", dataType=StoreEntity.class)
    @NodeJS
    DataMiner getStoreList(@Param("keyword") String keyword, @Param("curpage") int curpage, @Param("page") int page, @MapParam HashMap<String, String> map, DataMiner.DataMinerObserver observer);

    /**
     * Takes nothing but the observer; the payload is a list of StoreFilterModel wrapped by
     * FilterEntity.
     */
    @Cache
    @GET(uri = "/v1/store/filters", dataType=FilterEntity.class)
    @NodeJS
    DataMiner getStoreFilters(DataMiner.DataMinerObserver observer);

    /** 搜索新接口 -店铺列表*/
    @GET(uri = "/api/store_search/store_list", dataType=StoreEntityNew.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreListNew(@Param("keyword") String keyword, @Param("page") int page, @Param("size") int size, @MapParam HashMap<String, String> map, DataMiner.DataMinerObserver observer);

    /** 搜索新接口 - 筛选条件*/
    @Cache
    @GET(uri = "/api/store_search/search_condition", dataType=FilterEntityNew.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreFiltersNew(DataMiner.DataMinerObserver observer);

    /** 获取线下店的基本联系方式*/
    @GET(uri = "/v1/store/contactinfo/:store_id", dataType=ContactEntity.class)
    @NodeJS
    DataMiner getStoreContactInfo(@Param(":store_id") String store_id, DataMiner.DataMinerObserver observer);

    /** 获取线下店店铺资质*/
    @GET(uri = "/api/store/get_contactinfo", dataType=ContactEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreContactInfoPhp(@Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /** 获取线下店收藏弹窗信息*/
    @GET(uri = "/api/store/favorites_store_popup", dataType=FavoritesStorePopupEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner favorites_store_popup(@Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /** 获取线下店推荐商品*/
    @GET(uri = "/api/goods/recommend_goods", dataType=PhpRecommendGoodsEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRecommendGoods(@Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /** 获取线下店经营信息*/
    @GET(uri = "/api/store/business_info", dataType=StoreBusinessInfoEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getStoreBusinessInfo(@Param("store_id") String store_id, DataMiner.DataMinerObserver observer);

    /**
     * Each nested class below is empty and only fixes BaseDataEntity's type argument, so a
     * dataType attribute can name a concrete class that carries its model type.
     */
    class FavoritesStorePopupEntity extends BaseDataEntity<FavoritesStorePopupModel>{
    }

    class PhpRecommendGoodsEntity extends BaseDataEntity<PhpRecommendGoodsModel>{
    }

    class StoreClassEntity extends BaseDataEntity<StoreClassModel>{
    }

    /**
     * The payload here is an ArrayList of StoreGoodsCategory rather than a single model object;
     * FilterEntity below follows the same pattern.
     */
    class ShopCategoryEntity extends BaseDataEntity<ArrayList<StoreGoodsCategory>>{
    }

    class StoreBusinessInfoEntity extends BaseDataEntity<StoreBusinessInfoModel>{
    }

    class StoreEntity extends BaseDataEntity<StoreModel>{
    }

    /**
     * Shared by both contact endpoints, the /v1 path-based one and the NODE_JS_FOR_PHP one.
     */
    class ContactEntity extends BaseDataEntity<StoreContactModel>{
    }

    class StoreDetailEntity extends BaseDataEntity<StoreDetailModel>{
    }

    class FilterEntity extends BaseDataEntity<ArrayList<StoreFilterModel>>{
    }

    /**
     * The two ...New entities are used only by the store_search endpoints, getStoreListNew and
     * getStoreFiltersNew.
     */
    class StoreEntityNew extends BaseDataEntity<StoreModelNew>{
    }

    class FilterEntityNew extends BaseDataEntity<StoreFilterModelNew>{
    }

}
