/*
 * Declares the complaint requests on NODE_JS_FOR_PHP: a GET for the complaint types, a POST that
 * submits one complaint built from a map, and a GET for the complaint list, also built from a map.
 */
package com.dorrodor.textile.shoppingmall.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.model.ComplaintModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * Complaints to the mall: types, submit, history.
 */
public interface ComplaintMiners extends MinerFactory {

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/complaint/types", dataType = ComplaintTypeEntity.class)
    DataMiner getComplaintType(DataMiner.DataMinerObserver observer);

    /**
     * The submit map holds only strings, while the list map takes Object values, so only the list
     * request can receive numbers as they are.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/complaint/add", dataType = BaseDataEntity.class)
    DataMiner doComplaint(@MapParam ArrayMap<String, String> params, DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/complaint/list", dataType = ComplaintListEntity.class)
    DataMiner getComplaintList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * The types arrive as a string-to-string ArrayMap rather than as a list of models.
     */
    class ComplaintTypeEntity extends BaseDataEntity<ArrayMap<String, String>> {
    }

    class ComplaintListEntity extends BaseDataEntity<ComplaintModel> {
    }
}
