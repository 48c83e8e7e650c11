package com.jalrator.textile.common.service;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.AddressParseModel;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.model.CardBackOcrModel;
import com.jalrator.textile.common.model.CardFrontOcrModel;
import com.jalrator.textile.common.model.CheckPowerModel;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.LicenseOcrModel;
import com.jalrator.textile.common.model.PanActionPowerModel;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.model.YiDunModel;

import java.util.ArrayList;

/**
 * Each method returns a DataMiner for one endpoint; dataType names the entity its response body is
 * parsed into.
 */
public interface CommonUtilMiners extends MinerFactory {
    //解析地址
    @JavaApi()
    @GET(uri = "/zjf-pays/openAccountV3/addressParse", dataType = AddressParseEntity.class)
    DataMiner parseAddress(@Param("address") String address,DataMiner.DataMinerObserver observer);

    //上传营业执照
    @JavaApi()
    @POST(uri = "/zjf-pays/imgOcr/license",dataType = LicenseOcrEntity.class)
    DataMiner uploadLicenseOcr(@Param("type") Integer type,@File("file")UploadFile file, DataMiner.DataMinerObserver observer);

    //上传身份证
    @JavaApi()
    @POST(uri = "/zjf-pays/imgOcr/cardFront",dataType = CardFrontOcrEntity.class)
    DataMiner uploadCardFrontOcr(@File("file")UploadFile file,DataMiner.DataMinerObserver observer);
    /**
     * Back side of the card goes to its own endpoint and maps to CardBackOcrEntity, separate from
     * the front.
     */
    @JavaApi()
    @POST(uri = "/zjf-pays/imgOcr/cardBack",dataType = CardBackOcrEntity.class)
    DataMiner uploadCardBackOcr(@File("file") UploadFile file, DataMiner.DataMinerObserver observer);

    //获取平安地区列表
    @JavaApi()
    @GET(uri = "/zjf-pays/panarea/all",dataType = AreForPingAnEntity.class)
    DataMiner getPanAreas(DataMiner.DataMinerObserver observer);

    //开户校验
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/alpha_test/check_power",dataType = CheckPowerEntity.class)
    DataMiner checkPower(@Param("modules") String modules, DataMiner.DataMinerObserver observer);
    /**
     * Query parameters come from the map as given, so callers choose the keys; nothing here checks
     * them.
     */
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(uri = "/api/account_pan/pan_action_power",dataType = PanActionPowerEntity.class)
    DataMiner getPanActionPower(@MapParam ArrayMap<String,Object> paramMap, DataMiner.DataMinerObserver observer);

    //获取手机验证码
    @JavaApi()
    @GET(uri = "/blade-user/phone/getCode",dataType = BaseDataEntity.class)
    DataMiner sendSmsCode(@Param("mobile") String mobile,@Param("type") String type, DataMiner.DataMinerObserver observer);

    //开通平安银行子账号
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/account_pan/open_account_pingan",dataType = BaseDataEntity.class)
    DataMiner openPingAnAccount(@Param("member_property")String member_property,@Param("openVirtualAccount") String openVirtualAccount,DataMiner.DataMinerObserver observer);

    //获取ERP token
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/member/get_erp_token",dataType = ErpTokenEntity.class)
    DataMiner getErpToken(@Param("member_name") String member_name, @Param("member_type") String member_type,DataMiner.DataMinerObserver observer);

    //获取用户信息
    @NodeJS
    @GET(uri = "/v1/member/memberinfo",dataType = UserEntity.class)
    DataMiner getUserInfo(DataMiner.DataMinerObserver observer);

    //易盾登录
    @NodeJS(value = NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(uri = "/api/yi_dun_login",dataType = YiDunEntity.class)
    DataMiner yiDunLogin(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * These empty subclasses fix the generic argument of BaseDataEntity. Erasure drops a plain
     * BaseDataEntity<AddressParseModel> at runtime, but a subclass keeps it in its generic
     * superclass, so a dataType class can carry its model type.
     */
    class AddressParseEntity extends BaseDataEntity<AddressParseModel>{}
    class CardFrontOcrEntity extends BaseDataEntity<CardFrontOcrModel>{}
    class CardBackOcrEntity extends BaseDataEntity<CardBackOcrModel>{}
    /**
     * The payload is a list, not a single model, so an empty area list still parses as an empty
     * ArrayList.
     */
    class AreForPingAnEntity extends BaseDataEntity<ArrayList<AreaCommonEntity>> {}
    class LicenseOcrEntity extends BaseDataEntity<LicenseOcrModel> {}
    class CheckPowerEntity extends BaseDataEntity<CheckPowerModel>{}
    class PanActionPowerEntity extends BaseDataEntity<PanActionPowerModel>{}
    class RealNameAuthenticationEntity extends BaseDataEntity<RealNameAuthenticationModel>{}
    class ErpTokenEntity extends BaseDataEntity<ErpToken> {}
    class UserEntity extends BaseDataEntity<User> {}
    class YiDunEntity extends BaseDataEntity<YiDunModel>{}
}
