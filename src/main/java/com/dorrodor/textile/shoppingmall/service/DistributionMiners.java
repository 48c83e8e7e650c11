/*
 * Declares the NodeJS calls for automatic distribution of goods. They list distribution records
 * with a time sort, a name filter, an upload-status filter and paging; fetch the distribution ids;
 * batch-delete records; add goods; and load the data needed to publish one goods item. Each
 * method's annotations give the verb, the path and the entity its reply is mapped to, and each
 * takes a DataMinerObserver last.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.distribution.DistributionIdsModel;
import com.dorrodor.textile.shoppingmall.model.distribution.DistributionListModel;
import com.dorrodor.textile.shoppingmall.model.distribution.GoodsDataModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Every endpoint here uses the NODE_JS_FOR_PHP domain under /api/fast_upload/auto_distribute. The
 * id lists for batch delete and add are each passed as a single String, so callers join the ids
 * beforehand. The two POST calls declare plain BaseDataEntity as their dataType, with no payload
 * type.
 */
public interface DistributionMiners extends MinerFactory {

    /**获取分销 列表*/
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = DistributionEntity.class, uri = "/api/fast_upload/auto_distribute/get_distribution")
    DataMiner getDistributionList(@Param("time_sort") int time_sort,
                                  @Param("goods_name") String goods_name,
                                  @Param("upload_status") int upload_status,
                                  @Param("page") int page,
                                  @Param("size") int size,
                                  DataMiner.DataMinerObserver observer);

    /**获取分销数量*/
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = DistributionIdsEntity.class, uri = "/api/fast_upload/auto_distribute/get_distribution_ids")
    DataMiner getDistributionIds(DataMiner.DataMinerObserver observer);

    /**批量删除分销*/
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/fast_upload/auto_distribute/batch_delete_distribution")
    DataMiner batchDeleteDistribution(@Param("distribution_ids") String distribution_ids,
                                      DataMiner.DataMinerObserver observer);

    /**添加分销商品*/
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/fast_upload/auto_distribute/add_distribution_goods")
    DataMiner addDistributionGoods(@Param("goods_common_ids") String goods_common_ids,
                                   DataMiner.DataMinerObserver observer);

    /**获取发布商品需要的数据*/
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = GoodsDataEntity.class, uri = "/api/fast_upload/auto_distribute/get_goods_data")
    DataMiner getGoodsData(@Param("goods_common_id") int goods_common_id,
                           DataMiner.DataMinerObserver observer);

    /**
     * Payload of getDistributionList: the one page selected by the page and size parameters.
     */
    class DistributionEntity extends BaseDataEntity<DistributionListModel> {
    }

    /**
     * Payload of getDistributionIds, which takes no filter parameters.
     */
    class DistributionIdsEntity extends BaseDataEntity<DistributionIdsModel> {
    }

    /**
     * Payload of getGoodsData for the single goods_common_id requested.
     */
    class GoodsDataEntity extends BaseDataEntity<GoodsDataModel> {
    }
}
