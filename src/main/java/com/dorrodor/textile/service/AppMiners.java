/*
 * Declares two GET requests on a MinerFactory interface. Each request takes a
 * DataMiner.DataMinerObserver that receives the outcome, and is tied through dataType to one of
 * the entity classes declared at the bottom.
 */
package com.dorrodor.textile.service;

import com.dorrodor.textile.model.UpdateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.NoticeModel;

/**
 * App-wide requests: the version check and the notice shown on the main screen.
 */
public interface AppMiners extends MinerFactory {

    /**
     * The type argument is sent as the request parameter named "type"; UpdateInfoEntity is a
     * BaseDataEntity typed with UpdateModel.
     */
    @GET(uri = "/v1/app/update", dataType = UpdateInfoEntity.class)
    @NodeJS
    DataMiner getAppUpdateInfo(@Param("type") String type, DataMiner.DataMinerObserver callback);

    /**
     * Takes no parameter besides the observer; its entity is typed with NoticeModel.
     */
    @GET(uri = "/v1/app/notice", dataType = AppNoticeEntity.class)
    @NodeJS
    DataMiner getAppNotice(DataMiner.DataMinerObserver callback);

    class UpdateInfoEntity extends BaseDataEntity<UpdateModel> {}

    class AppNoticeEntity extends BaseDataEntity<NoticeModel> {}
}
