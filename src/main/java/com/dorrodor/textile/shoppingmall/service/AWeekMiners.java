/*
 * Declares the weekly goods requests as annotated methods: one for categories filtered by gc_id,
 * and two for new and hot goods that take a parameter map. Each one is a GET on the
 * NODE_JS_FOR_PHP domain, takes an observer, returns a DataMiner, and names the entity class its
 * reply is read into.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.GoodsCategoryModel;
import com.dorrodor.textile.shoppingmall.model.NewGoodsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * "A week" goods: new and hot goods of the last days and their categories.
 */
public interface AWeekMiners extends MinerFactory {

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/goods/aweek_category", dataType = GoodsCategoryEntity.class)
    DataMiner getGoodsCategory(@Param("gc_id") String gc_id, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/goods/aweek_new", dataType = NewGoodsEntity.class)
    DataMiner getNewGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Shares NewGoodsEntity with getNewGoods, so both replies must fit NewGoodsModel.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/goods/aweek_hot", dataType = NewGoodsEntity.class)
    DataMiner getHotGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    class GoodsCategoryEntity extends BaseDataEntity<GoodsCategoryModel> {
    }

    class NewGoodsEntity extends BaseDataEntity<NewGoodsModel> {
    }
}
