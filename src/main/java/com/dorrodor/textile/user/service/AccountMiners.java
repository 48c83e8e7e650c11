/*
 * Declares the account-related network calls as annotated methods on a MinerFactory; the factory
 * obtained through ZData.getMinerFactory(AccountMiners.class) supplies the implementation. Each
 * annotation gives the HTTP verb, the path and the entity class the response is read into. Each
 * method returns a DataMiner that, as the callers here show, does nothing until execute() is
 * called, after which the observer gets success or error. Every /v1 path carries a plain @NodeJS,
 * and every /api path names NodeJsDomain.NODE_JS_FOR_PHP, so the two path styles never share a
 * domain setting.
 */
package com.dorrodor.textile.user.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.model.account.AccountSetting;
import com.dorrodor.textile.user.model.account.BillModel;
import com.dorrodor.textile.user.model.account.ChongZhiModel;
import com.dorrodor.textile.user.model.account.FastUser;
import com.dorrodor.textile.user.model.account.RechargeModel;
import com.dorrodor.textile.user.model.account.SafeCaptchaModel;
import com.dorrodor.textile.user.model.account.WxUser;
import com.dorrodor.textile.user.model.refund.RigisterModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.NodeJsDomain;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.CheckPowerModel;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface AccountMiners extends MinerFactory {
    /**
     * Each nested entity fixes BaseDataEntity's type argument to one model, because a dataType
     * class literal cannot carry a generic type; getResponseData on UserEntity, for example, then
     * returns a User.
     */
    class BillEntity extends BaseDataEntity<BillModel> {
    }

    class UserEntity extends BaseDataEntity<User> {
    }

    class RechargeEntity extends BaseDataEntity<RechargeModel> {
    }

    class FastUserEntity extends BaseDataEntity<FastUser> {
    }

    class WxUserEntity extends BaseDataEntity<WxUser> {
    }

    class ChongZhiEntity extends BaseDataEntity<ChongZhiModel> {
    }

    class RegisterEntity extends BaseDataEntity<RigisterModel> {
    }

    /**
     * A subclass is the only way to name ArrayList<AccountSetting> as a class literal, which
     * getSettingMenus needs.
     */
    class SettingMenusEntity extends BaseDataEntity<ArrayList<AccountSetting>> {
    }

    class SafeCaptchaEntity extends BaseDataEntity<SafeCaptchaModel> {
    }

    class ErpTokenEntity extends BaseDataEntity<ErpToken> {
    }

    class CheckPowerEntity extends BaseDataEntity<CheckPowerModel> {
    }

    @POST(dataType = WxUserEntity.class, uri = "/api/wx_login")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner wxLogin(@MapParam final ArrayMap<String, Object> arrayMap, final DataMiner.DataMinerObserver listener);

    @NodeJS
    @GET(dataType = BaseDataEntity.class, uri = "/v1/member/account/safetycheck")
    DataMiner checkCode(@Param("code") final String code, final DataMiner.DataMinerObserver listener);

    /**
     * curpage and page are sent as ints under exactly those names; the result is read as one
     * RechargeModel.
     */
    @NodeJS
    @GET(dataType = RechargeEntity.class, uri = "/v1/member/account/recharge")
    DataMiner getRechargeList(@Param("type") final String type, @Param("curpage") final int curpage, @Param("page") final int page, final DataMiner.DataMinerObserver listener);

    /**
     * The ":type" parameter pairs with the :type segment of the uri, so a type of x gives the path
     * /v1/member/log/x.
     */
    @NodeJS
    @GET(dataType = BillEntity.class, uri = "/v1/member/log/:type")
    DataMiner getBillList(@Param(":type") final String type, @Param("curpage") final int curpage, @Param("page") final int page, final DataMiner.DataMinerObserver listener);

    /**
     * The modules value goes as a GET parameter, and the answer is read into CheckPowerModel.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = CheckPowerEntity.class, uri = "/api/alpha_test/check_power")
    DataMiner checkPower(@Param("modules") String modules, final DataMiner.DataMinerObserver observer);

    /**
     * Takes no parameters; AccountManager.getUserInfo calls it and reads the result as a User.
     */
    @NodeJS
    @GET(dataType = UserEntity.class, uri = "/v1/member/memberinfo")
    DataMiner getUserInfo(final DataMiner.DataMinerObserver listener);

    @NodeJS
    @GET(dataType = ChongZhiEntity.class, uri = "/v1/member/chongzhi/cardlist")
    DataMiner getMemberCardList(@Param("curpage") final int curpage, @Param("page") final int page, final DataMiner.DataMinerObserver listener);

    /**
     * The device id is sent under the name UDID.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/signout")
    DataMiner signOut(@Param("UDID") final String UUID, @Param("appType") final String appType, final DataMiner.DataMinerObserver listener);

    /**
     * Takes no input and returns a SafeCaptchaModel.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = SafeCaptchaEntity.class, uri = "/api/captcha")
    DataMiner getSafeCaptcha(final DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = WxUserEntity.class, uri = "/api/wx_bind_phone")
    DataMiner bindPhoneWx(@MapParam final ArrayMap<String, Object> arrayMap, final DataMiner.DataMinerObserver listener);

    /**
     * Both path segments are filled from the parameters named after them, :type and then :phone.
     */
    @NodeJS
    @GET(dataType = BaseDataEntity.class, uri = "/v1/sms/getcaptcha/:type/:phone")
    DataMiner getCaptcha(@Param(":type") final String type, @Param(":phone") final String phone, final DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @GET(dataType = BaseDataEntity.class, uri = "/api/sms/send_captcha")
    DataMiner sendCaptchaNew(@Param("type") final String type, @Param("phone") final String phone, final DataMiner.DataMinerObserver observer);

    /**
     * register sends the password under the name password, while registerCode and registerNew use
     * passwd together with a confirmation field.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/register")
    DataMiner register(@Param("mobile") final String mobile, @Param("password") final String password, @Param("code") final String code, final DataMiner.DataMinerObserver listener);

    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/login/forgotpassword")
    DataMiner updatePassword(@Param("username") final String userName, @Param("newpassword") final String newPassword, @Param("code") final String code, final DataMiner.DataMinerObserver listener);

    @NodeJS
    @POST(dataType = FastUserEntity.class, uri = "/v1/login/fastlogin")
    DataMiner fastLogin(@Param("token") final String token, @Param("userid") final String userId, @Param("logintype") final String logintype, final DataMiner.DataMinerObserver listener);

    /**
     * Sends the password twice, as passwd and passwd_confirmation; nothing here checks that the
     * two match.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = RegisterEntity.class, uri = "/api/register_code")
    DataMiner registerCode(@Param("phone") final String phone, @Param("passwd") final String passwd, @Param("passwd_confirmation") final String passwdConfirmation, @Param("sms_type") final String smsType, @Param("captcha_code") final String captchaCode, @Param("unique_key") final String uniqueKey, final DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/register")
    DataMiner registerNew(@Param("phone") final String phone, @Param("passwd") final String passwd, @Param("passwd_confirmation") final String passwdConfirmation, @Param("channel") final String channel, @Param("sms_code") final String smsCode, @Param("sms_type") final String smsType,  @Param("member_type") final String memberType, final DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/login_code")
    DataMiner loginCode(@Param("phone") final String phone, @Param("sms_type") final String smsType, final DataMiner.DataMinerObserver listener);

    /**
     * login, loginNew, loginSms and loginSmsNew all read the response into UserEntity, so each
     * yields a User.
     */
    @NodeJS
    @POST(dataType = UserEntity.class, uri = "/v1/login/signin")
    DataMiner login(@Param("userinfo") final String userinfo, @Param("password") final String password, @Param("logintype") final String logintype, final DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = UserEntity.class, uri = "/api/phone_login")
    DataMiner loginSmsNew(@Param("phone") final String phone, @Param("client_type") final String clientType, @Param("member_type") final String memberType, @Param("sms_code") final String smsCode, @Param("sms_type") final String smsType, final DataMiner.DataMinerObserver listener);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = UserEntity.class, uri = "/api/login")
    DataMiner loginNew(@Param("account") final String account, @Param("password") final String password, @Param("client_type") final String clientType, @Param("member_type") final String memberType, final DataMiner.DataMinerObserver listener);

    @NodeJS
    @POST(dataType = UserEntity.class, uri = "/v1/login/smslogin")
    DataMiner loginSms(@Param("phone") final String phone, @Param("code") final String code, final DataMiner.DataMinerObserver listener);

    @NodeJS
    @POST(dataType = UserEntity.class, uri = "/v1/login/bindphone")
    DataMiner bindPhone(@Param("mobile") final String mobile, @Param("code") final String code, @Param("openid") final String openid, final DataMiner.DataMinerObserver listener);

    /**
     * updatePhone sends the new number together with two codes, newCode and checkCode, in one
     * request.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/member/account/updatephone")
    DataMiner updatePhone(@Param("newPhone") final String newPhone, @Param("newCode") final String newCode, @Param("checkCode") final String checkCode, final DataMiner.DataMinerObserver listener);

    /**
     * editUserInfo takes a Map<String, String>, while the other map-based calls take an ArrayMap
     * or a HashMap; each sends the whole map as fields.
     */
    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/member/account/edit")
    DataMiner editUserInfo(@MapParam final Map<String, String> requestParams, final DataMiner.DataMinerObserver listener);

    @NodeJS
    @POST(dataType = BaseDataEntity.class, uri = "/v1/member/account/updatepaypassword")
    DataMiner updatePayPassword(@Param("newPayPassword") final String newPayPassword, @Param("code") final String code, final DataMiner.DataMinerObserver listener);

    /**
     * Unlike updatePayPassword, this call takes its fields from the map rather than from named
     * parameters.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/member/change_pay_pass")
    DataMiner updatePayPasswordNew(@MapParam final ArrayMap<String, Object> arrayMap, final DataMiner.DataMinerObserver listener);

    //扫码登录
    @POST(dataType = BaseDataEntity.class, uri = "/api/scan_login")
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    DataMiner scanLogin(@Param("scan_unique_code") final String scanUniqueCode, final DataMiner.DataMinerObserver observer);

    /**
     * The menu list is read as ArrayList<AccountSetting> through SettingMenusEntity.
     */
    @NodeJS
    @GET(dataType = SettingMenusEntity.class, uri = "/v1/member/account/settingmenus")
    DataMiner getSettingMenus(final DataMiner.DataMinerObserver listener);

    /**
     * The add and remove favorite calls share the same HashMap parameter shape.
     */
    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/member/favorite/add_new")
    DataMiner addFavoritePhp(@MapParam final HashMap<String, String> params, final DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = BaseDataEntity.class, uri = "/api/member/favorite/destroy")
    DataMiner delFavoritePhp(@MapParam final HashMap<String, String> params, final DataMiner.DataMinerObserver observer);

    @NodeJS(NodeJsDomain.NODE_JS_FOR_PHP)
    @POST(dataType = ErpTokenEntity.class, uri = "/api/member/get_erp_token")
    DataMiner getErpToken(@Param("member_name") final String memberName, @Param("member_type") String memberType, final DataMiner.DataMinerObserver observer);
}
