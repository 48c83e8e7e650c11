/*
 * Declares the requests for the member's real-name authentication and related account data. Each
 * method names an HTTP verb, a uri and the entity class its answer is parsed into, and returns a
 * DataMiner that reports to the observer passed last. The nested entity classes bind
 * BaseDataEntity to the concrete payload of each endpoint. Every method here goes to the
 * NODE_JS_FOR_PHP domain.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.realnameauth.BankAccountDetailModel;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * Real-name authentication of the member (person or company) for the PingAn accounts.
 */
public interface RealNameAuthenticationMiners extends MinerFactory {

    /**
     * Parsed answer of both real-name info requests, so v1 and v2 callers read the same
     * RealNameAuthenticationModel.
     */
    class RealNameAuthenticationEntity extends BaseDataEntity<RealNameAuthenticationModel> {
    }

    class GetOccupationListEntity extends BaseDataEntity<ArrayList<OccupationModel>> {
    }

    /**
     * Body is a plain list of url strings.
     */
    class GetRealImgUrlEntity extends BaseDataEntity<ArrayList<String>> {
    }

    class GetBankAccountDetailEntity extends BaseDataEntity<BankAccountDetailModel> {
    }

    @GET(uri = "/api/account_pan/real_name_info", dataType = RealNameAuthenticationEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRealNameAuthenticationInfo(DataMiner.DataMinerObserver observer);

    /**
     * Same response type as the v1 request above, so switching callers between the two needs no
     * parsing change.
     */
    @GET(uri = "/api/account_pan/real_name_info_v2", dataType = RealNameAuthenticationEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRealNameAuthenticationInfo2(DataMiner.DataMinerObserver observer);

    /**
     * The whole form goes in as one map. The answer is a bare BaseDataEntity, so only the envelope
     * is read and there is no typed body.
     */
    @POST(uri = "/api/account_pan/submit_real_name_v2", dataType = BaseDataEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner submitAuthentication2(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @GET(uri = "/api/account_pan/occupation_list", dataType = GetOccupationListEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getOccupationList(DataMiner.DataMinerObserver observer);

    /**
     * Plain urls of the stored (encrypted) id images, released by an SMS code.
     */
    @GET(uri = "/api/account_pan/real_img_url", dataType = GetRealImgUrlEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getRealImgUrl(@Param("mobile") String mobile,
                            @Param("code") String code,
                            @Param("url") String encryptUrl,
                            DataMiner.DataMinerObserver observer);

    /**
     * Takes no parameters and asks for the member's own account detail.
     */
    @GET(uri = "/api/account_pan/bank_account_detail", dataType = GetBankAccountDetailEntity.class)
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner getBankAccountDetail(DataMiner.DataMinerObserver observer);
}
