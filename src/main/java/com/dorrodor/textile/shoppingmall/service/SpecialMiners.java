/*
 * Declares two read-only endpoints as annotated methods of a MinerFactory interface. Each method
 * returns a DataMiner and reports to the given observer. The response is read into the entity
 * class named by dataType, and the BaseDataEntity generic gives the payload type. ArticleListView,
 * for example, obtains an implementation of its own miners interface through ZData.create and
 * reads the result back with miner.getData().
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.fabric.FabricModel;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Special (topic) pages: the fabric home and a store's special list.
 */
public interface SpecialMiners extends MinerFactory {

    @NodeJS
    @GET(uri = "/v1/special/fabric", dataType = FabricEntity.class)
    DataMiner getFabricHome(@Param("extend") String extend, DataMiner.DataMinerObserver observer);

    @NodeJS
    @GET(uri = "/v1/special/list", dataType = SpecialListEntity.class)
    DataMiner getSpecialList(@Param("store_id") String store_id, @Param("special_id") String special_id, DataMiner.DataMinerObserver observer);

    class FabricEntity extends BaseDataEntity<FabricModel> {
    }

    /**
     * The payload is an ArrayList of TemplateModel rather than a single model, so callers receive
     * an ordered list that may be empty.
     */
    class SpecialListEntity extends BaseDataEntity<ArrayList<TemplateModel>> {
    }
}
