/*
 * Declares the mall consult requests on NODE_JS_FOR_PHP: a POST that sends the text of one
 * question as mc_content, and a paged GET for the list of MallConsult items.
 */
package com.dorrodor.textile.shoppingmall.service;

import com.dorrodor.textile.shoppingmall.model.counsult.MallConsult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Questions to the mall service and their replies.
 */
public interface MallConsultMiners extends MinerFactory {

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/mall_consult/add", dataType = BaseDataEntity.class)
    DataMiner addMallConsult(@Param("mc_content") String mc_content, DataMiner.DataMinerObserver observer);

    /**
     * Takes both curpage and page, as the comment lists do; the POST above replies only with a
     * plain BaseDataEntity.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/mall_consult/list", dataType = MallConsultListEntity.class)
    DataMiner getMallConsultList(@Param("curpage") int curpage, @Param("page") int page, DataMiner.DataMinerObserver observer);

    class MallConsultListEntity extends BaseDataEntity<ArrayList<MallConsult>> {
    }
}
