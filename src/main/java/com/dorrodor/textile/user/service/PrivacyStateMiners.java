/*
 * Declares the single request that loads the privacy policy article through the same
 * annotation-driven data framework.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.PrivacyStateDetailModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * <p>
 * 隐私政策
 *
 */

public interface PrivacyStateMiners extends MinerFactory {
    /**
     * The article id 799 is fixed in the path, so the observer is the only argument.
     */
    @GET(uri = "/v1/article/detail/799", dataType = PrivacyStateDetailEntity.class)
    @NodeJS
    DataMiner getPrivacyStateDetail(DataMiner.DataMinerObserver callback);
    class PrivacyStateDetailEntity extends BaseDataEntity<PrivacyStateDetailModel> {
    }
}
