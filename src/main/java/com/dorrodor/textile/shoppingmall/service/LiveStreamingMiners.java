/*
 * Declares two GETs on NODE_JS_FOR_PHP for the live-streaming page: the site info with its hot
 * searches, and the contract goods list. Both requests take the same int site_type.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.goods.LiveHotSearchModel;
import com.dorrodor.textile.shoppingmall.model.goods.LiveStreamingBean;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Goods of live-streaming sellers and the hot search words of that page.
 */
public interface LiveStreamingMiners extends MinerFactory {

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/live/active_site_info", dataType = LiveHotSearchEntity.class)
    DataMiner getActiveSiteInfo(@Param("site_type") int site_type, DataMiner.DataMinerObserver observer);

    /**
     * Pages with page and size, sorts with an int order and a string order_type, and adds a
     * keyword, all sent as separate parameters.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/live/contract_goods", dataType = LiveStreamingEntity.class)
    DataMiner getContractInfoList(@Param("order") int order, @Param("order_type") String order_type, @Param("page") int page, @Param("size") int size, @Param("site_type") int site_type, @Param("keyword") String keyword, DataMiner.DataMinerObserver observer);

    class LiveHotSearchEntity extends BaseDataEntity<LiveHotSearchModel> {
    }

    /**
     * Wraps one LiveStreamingBean for the whole page of goods.
     */
    class LiveStreamingEntity extends BaseDataEntity<LiveStreamingBean> {
    }
}
