/*
 * Runs a login screen with three ways in: account and password, phone plus SMS code, and WeChat
 * through ShareSDK. Each way first needs the agreement checkbox to be ticked. Every successful
 * path ends in the same chain: getUserInfo stores the fetched user through LoginManager, then
 * getErpToken, then checkPower, and finally loginSuccess returns RESULT_OK and finishes. So the
 * order is always user, then token, then permissions, then close. The fields loginType and
 * selectArrangement hold the current mode and the consent, and the single click handler reads
 * both. Remembered credentials are kept as a JSON map under one SettingManager key; initAccount
 * reads it back and each account login rewrites it.
 */
package com.dorrodor.textile.user.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.WxUser;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.CheckPowerModel;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.QuickLoginUtil;
import com.jalrator.textile.common.user.UserPowerChangeEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The BaseActivity hooks for saving state, restoring state and reading the intent are left empty.
 * So loginType, the consent flag and the password toggle are not written to the saved bundle.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_phone)
    EditTextWithDelete editPhone;
    @BindView(R2.id.tv_send_code)
    SendCodeCommonView tvSendCode;
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.ll_login)
    LinearLayout llLogin;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;

    @BindView(R2.id.ll_login_sms)
    LinearLayout llLoginSms;

    @BindView(R2.id.ll_login_account)
    LinearLayout llLoginAccount;

    @BindView(R2.id.iv_logo_quick)
    ImageView ivLogoQuick;
    @BindView(R2.id.tv_login_switch)
    TextView tvLoginSwitch;
    @BindView(R2.id.iv_remember_pwd)
    ImageView ivRememberPwd;
    @BindView(R2.id.flavor_selector)
    SwitchFlavorSpinner mSwitchFlavorSpinner;
    @BindView(R2.id.tv_update_password)
    TextView tvUpdatePassword;
    @BindView(R2.id.ll_update_password_divider)
    LinearLayout llUpdatePasswordDivider;


    /**
     * Holds whether the password is shown in clear text. Each tap on show_password flips it, and
     * the icon and the transformation method follow it.
     */
    private boolean isShowPassword;
    /**
     * Starts false, so every login path is blocked by checkArrangement until the user taps the
     * agreement icon at least once.
     */
    private boolean selectArrangement = false;

    /**
     * This class only reads this key, in initAccount, and only as a fallback when the JSON
     * credentials key is empty.
     */
    private final static String KEY_LOGINED_ACCOUNT = "key_logined_account";
    /**
     * Holds a JSON object with "account" and "password" entries. loginAccount writes it after a
     * successful response, and initAccount and the user-name watcher read it.
     */
    private final static String KEY_LOGINED_ACCOUNT_PWD = "key_logined_account_pwd";

    /**
     * Flipped between the two values by tv_login_switch. tv_sure uses it to choose between
     * loginAccount and loginSms.
     */
    private int loginType = 0;// 0账号登录；1短信登录

    /**
     * Starts WeChat sign-in. removeAccount(true) drops any stored authorisation for the platform
     * before the listener is set. Every callback re-posts its work to the UI thread through
     * TaskUtil before it shows a toast or starts a request, because the callbacks are not assumed
     * to arrive on the main thread.
     */
    private void Login3th() {
        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.removeAccount(true);
        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 8: 获取用户信息
                        if (action == Platform.ACTION_USER_INFOR) {
                            //通过DB获取各种数据
                            PlatformDb db = platform.getDb();
                            // openId comes from the platform user id. unionid, nickname and avatar
                            // are read from the PlatformDb by key, and all four go unchanged to
                            // fastLogin.
                            String openId = db.getUserId();
                            String unionid = db.get("unionid");
                            String nickname = db.get("nickname");
                            String avatar = db.get("icon");
                            // Only the user-info action starts a login. A completion for any other
                            // action is ignored without a message.
                            fastLogin(openId, unionid, nickname, avatar);
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(LoginActivity.this, "获取信息失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(LoginActivity.this, "onCancel获取信息失败");
                    }
                });
            }
        });
        // Nothing further happens here; the flow carries on only when one of the three listener
        // callbacks above fires.
        plat.showUser(null);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    /**
     * A back press does the same as the close button: the activity finishes and both global power
     * flags are reset to false.
     */
    @Override
    protected boolean onActivityBack() {
        outLogin();
        return true;
    }

    @OnClick(R2.id.close_login)
    public void onCloseLogin() {
        outLogin();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView, then bind, then the view setup. initAccount fills
        // views, so it must run after binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The quick-login logo is shown only when Config.debugEnabled is set; otherwise it keeps
        // its layout visibility.
        if (Config.debugEnabled) {
            ivLogoQuick.setVisibility(View.VISIBLE);
        }
        AppStoreManager storeManager = AppStoreManager.getInstance();
        // For a store other than the default, the WeChat entry is hidden, so Login3th cannot be
        // reached from the UI.
        if (storeManager.isNotDefaultStore()) {
            ViewUtil.findView(this, R.id.ll_logo_wx).setVisibility(View.GONE);
        }
        AppStoreInfo appStoreInfo = storeManager.getStoreInfo();
        // This fallback name is used when the store manager has no store info. It is put into the
        // agreement text by getClickableSpan.
        String storeName = "客户端";
        if (appStoreInfo != null) {
            storeName = appStoreInfo.getStoreName();
        }
        // Without LinkMovementMethod, the ClickableSpans set below would draw but would not get
        // tap events.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString clickableSpan = getClickableSpan(this, storeName);
        tvArrangement.setText(clickableSpan);
        initAccount();

        // The flavor spinner exists only in debuggable builds. Picking an item switches Config's
        // environment and saves the choice under "Flavor", and the spinner starts on the saved
        // value or on "test1" if none was saved.
        if (APKUtil.isDebuggable(this)) {
            mSwitchFlavorSpinner.setVisibility(View.VISIBLE);
            mSwitchFlavorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position,
                        long id) {
                    String flavor = (String) mSwitchFlavorSpinner.getSelectedItem();
                    Config.setEnvironment(flavor);
                    SettingManager.putString("Flavor", flavor);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            String Flavor = SettingManager.getStringWithDefault("Flavor", "test1");
            mSwitchFlavorSpinner.setFlavor(Flavor);
        } else {
            mSwitchFlavorSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Formats tip_arrangement with the store name. It links the first 《…》 pair to the user
     * agreement and the last pair to the privacy policy. For text like "agree 《A》 and 《B》", the
     * first range starts at the first 《 and ends one past the first 》, so the brackets are
     * included. With only one pair, both spans cover the same range. The resource must contain
     * both bracket characters: otherwise start is -1 and setSpan throws.
     */
    private SpannableString getClickableSpan(final Context context, String storeName) {
        String s = context.getString(R.string.tip_arrangement, storeName);
        int start = s.indexOf("《");
        int end = s.indexOf("》") + 1;
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {//用户协议
                Router.open(context, Config.userAgreementHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link colour without an underline. A red ForegroundColorSpan is
                // also set on the same range.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The foreground span must cover exactly the same start and end as the clickable span
        // above, so it is added before start and end are moved to the last pair.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = s.lastIndexOf("《");
        end = s.lastIndexOf("》") + 1;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {//隐私协议
                Router.open(context, Config.privacyPolicyHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;

    }

    /**
     * The annotation lists R2 ids, as ButterKnife needs, but the body compares against runtime R
     * ids. Both refer to the same views.
     */
    @OnClick({R2.id.show_password, R2.id.tv_register, R2.id.tv_update_password,
            R2.id.tv_send_code, R2.id.tv_sure, R2.id.iv_logo_wx,
            R2.id.tv_login_switch, R2.id.iv_select_arrangement, R2.id.iv_remember_pwd,
            R2.id.iv_logo_quick})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.show_password) {
            isShowPassword = !isShowPassword;
            // The icon and the transformation change together. HideReturnsTransformationMethod
            // shows the text in clear, and PasswordTransformationMethod masks it.
            showPassword.setImageResource(
                    isShowPassword ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() :
                    PasswordTransformationMethod.getInstance());
        } else if (i == R.id.tv_register) {
            //注册
            startActivityForResult(RegisterActivity.getPageIntent(this), Generator.nextId());
        } else if (i == R.id.tv_update_password) {
            //更新密码
            startActivityForResult(UpdatePasswordActivity.getPageIntent(this), Generator.nextId());
        } else if (i == R.id.tv_send_code) {
            getCode();
        } else if (i == R.id.tv_sure) {
            // loginType 0 uses the password fields and any other value uses the SMS fields, so the
            // request that is sent matches the visible panel.
            if (loginType == 0) {
                loginAccount();
            } else {
                loginSms();
            }
        } else if (i == R.id.iv_logo_wx) {
            // WeChat sign-in checks the same consent flag as the other two paths before it starts
            // the SDK flow.
            if (checkArrangement()) {
                Login3th();
            }
        } else if (i == R.id.iv_select_arrangement) {
            // The flag flips and the icon follows it, so an even number of taps leaves consent
            // withdrawn again.
            selectArrangement = !selectArrangement;

            if (selectArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        } else if (i == R.id.tv_login_switch) {
            // The hidden panel is set INVISIBLE, so it keeps its layout space while the other
            // panel is revealed in its place. The update-password link and its divider appear only
            // in account mode.
            loginType = loginType == 0 ? 1 : 0;
            if (loginType == 0) {
                tvLoginSwitch.setText(getResources().getString(R.string.text_login_sms));
                llLoginSms.setVisibility(View.INVISIBLE);
                tvUpdatePassword.setVisibility(View.VISIBLE);
                llUpdatePasswordDivider.setVisibility(View.VISIBLE);
                animateView(llLoginAccount);
            } else {
                tvLoginSwitch.setText(getResources().getString(R.string.text_login_account));
                llLoginAccount.setVisibility(View.INVISIBLE);
                tvUpdatePassword.setVisibility(View.GONE);
                llUpdatePasswordDivider.setVisibility(View.GONE);
                animateView(llLoginSms);
            }
        } else if (i == R.id.iv_remember_pwd) {
            // The remember toggle keeps its state in the view's selected flag. loginAccount reads
            // that flag on success to decide whether to save the password, and initAccount sets it
            // from the saved data.
            ivRememberPwd.setSelected(!ivRememberPwd.isSelected());
            if (ivRememberPwd.isSelected()) {
                ToastUtil.show(LoginActivity.this, "记住密码，下次登录无需输入密码");
            }
        } else if (i == R.id.iv_logo_quick) {
            // The activity finishes 500 ms later whatever the result of quickLogin. This path
            // skips the user, token and permission chain.
            QuickLoginUtil.quickLogin(null, this);
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    /**
     * Runs a 600 ms reveal animation through AnimationUtil. The listener's cancel and end
     * callbacks are empty, so nothing runs when the animation stops.
     */
    private void animateView(final View viewToAnimate) {
        AnimationUtil.getInstance().animateReveal(viewToAnimate, 600, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
    }

    public interface ICheckPowerCallBack {
        void callBack();
    }

    /**
     * This is the last step of every login chain. Both global flags are set to false before the
     * request, so a reply without a model leaves them off. On success they are copied from the
     * model, a UserPowerChangeEvent is posted, and loginSuccess runs. On error loginSuccess still
     * runs, so the login completes with both flags false.
     */
    private void checkPower() {
        Config.addressSenderPower = false;
        Config.ecStoreEmpowerPower = false;
        DataMiner dataMiner = ZData.create(AccountMiners.class)
                .checkPower("ecstore_empower", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CheckPowerModel model = ((AccountMiners.CheckPowerEntity) dataMiner
                                        .getData()).getResponseData();
                                if (model != null) {
                                    Config.addressSenderPower = model.isAddress_sender_power();
                                    Config.ecStoreEmpowerPower = model.isPower();
                                }
                                EventBus.getDefault().post(new UserPowerChangeEvent());
                                loginSuccess();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loginSuccess();
                            }
                        });
                        return false;
                    }
                });
        // With caching off, the permission check always comes from a fresh response.
        dataMiner.setUseCache(false);
        dataMiner.execute();
    }

    /**
     * 短信登录
     */
    private void loginSms() {
        // Input is checked in this order: phone, code, consent. Each failure shows a toast and
        // returns before any request, so a blank field never reaches the server.
        String phone = editPhone.getText().toString();
        if (StringUtil.isBlank(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        String checkCode = editCheckCode.getText().toString();
        if (StringUtil.isBlank(checkCode)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        if (!checkArrangement()) {
            return;
        }
        // The client type "androidapp", the value "1" and the purpose "smslogin" are sent as they
        // are. getCode uses the same "smslogin" purpose to request the code.
        DataMiner dataMiner = ZData.create(AccountMiners.class)
                .loginSmsNew(phone, "androidapp", "1", checkCode, "smslogin",
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner miner,
                                    DataMiner.DataMinerError error) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On error only the loading dialog is closed and the user
                                        // stays on the screen. On success loginSuccess later
                                        // closes the dialog.
                                        LoadingDialog.dismiss();
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // If the response carries no user, the chain stops here without a
                                // message. Otherwise the user is stored and then replaced by the
                                // fuller record from getUserInfo, which keeps this user's key.
                                User user = ((AccountMiners.UserEntity) dataMiner.getData())
                                        .getResponseData();
                                if (user != null) {
                                    LoginManager.setCurrentUser(user);
                                    getUserInfo(user.getKey());
                                }
                            }
                        });
        dataMiner.showLoading(this, "正在登录...");
        dataMiner.setUseCache(false);
        dataMiner.execute();
    }

    /**
     * Returns the consent flag, and when it is false also shows the agreement prompt. Each login
     * entry point calls this before it sends a request.
     */
    private boolean checkArrangement() {
        if (selectArrangement) {
            return true;
        }
        ToastUtil.show(this, "请阅读并同意用户协议、隐私协议");
        return false;
    }

    /**
     * 账号密码登录
     */
    private void loginAccount() {
        // Checks follow the same pattern as loginSms: account, password, consent. The password is
        // sent MD5-encoded, never as typed.
        final String account = editUserName.getText().toString();
        if (StringUtil.isBlank(account)) {
            ToastUtil.show(this, R.string.tip_input_account);
            return;
        }
        final String password = editPassword.getText().toString();
        if (StringUtil.isBlank(password)) {
            ToastUtil.show(this, R.string.tip_input_password);
            return;
        }
        if (!checkArrangement()) {
            return;
        }
        DataMiner dataMiner = ZData.create(AccountMiners.class)
                .loginNew(account, MD5.encode(password), "androidapp", "1",
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // The map is saved before the user is checked for null. The
                                // account is always kept, and the password only when the remember
                                // toggle is selected. For example, with the toggle off the stored
                                // JSON is {"account":"a1","password":""}. initAccount then leaves
                                // the toggle unselected, because the saved password is empty.
                                HashMap accountInfo = new HashMap();
                                accountInfo.put("account", account);
                                accountInfo.put("password",
                                        ivRememberPwd.isSelected() ? password : "");
                                SettingManager.putString(KEY_LOGINED_ACCOUNT_PWD,
                                        JSON.toJSONString(accountInfo));
                                User user = ((AccountMiners.UserEntity) dataMiner.getData())
                                        .getResponseData();
                                if (user != null) {
                                    LoginManager.setCurrentUser(user);
                                    getUserInfo(user.getKey());
                                }
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner,
                                    DataMiner.DataMinerError error) {
                                return false;
                            }
                        });
        dataMiner.showLoading(this, "正在登录...");
        dataMiner.setUseCache(false);
        dataMiner.execute();
    }

    /**
     * Fetches the full profile for the session. If key is non-empty it is written back onto the
     * returned user, so the record keeps the key from the earlier login step. The user is stored
     * through LoginManager and the chain moves on to getErpToken. A null entity or null data stops
     * the chain without a message. This error handler returns true, unlike the others in this
     * class.
     */
    private void getUserInfo(final String key) {
        DataMiner dataMiner = ZData.create(AccountMiners.class)
                .getUserInfo(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final AccountMiners.UserEntity entity = (AccountMiners.UserEntity) dataMiner
                                .getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (entity != null && entity.getResponseData() != null) {
                                    User user = entity.getResponseData();
                                    if (StringUtil.isNotEmpty(key)) {
                                        user.setKey(key);
                                    }
                                    LoginManager.setCurrentUser(user);
                                    getErpToken(user);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return true;
                    }
                });
        // bindContext ties the request to this activity, as fastLogin also does. The login and
        // token requests do not call it.
        dataMiner.bindContext(this);
        dataMiner.execute();
    }

    /**
     * A null user ends the chain without finishing the screen. A blank member_name skips the token
     * request and goes straight to checkPower. Both the success and the error callbacks then call
     * checkPower, so a failed token request does not block the login.
     */
    private void getErpToken(User user) {
        if (user == null) {
            return;
        }
        if (StringUtil.isNotBlank(user.getMember_name())) {
            DataMiner dataMiner = ZData.create(AccountMiners.class)
                    .getErpToken(user.getMember_name(), "member",
                            new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    ErpToken erpToken = ((AccountMiners.ErpTokenEntity) dataMiner
                                            .getData()).getResponseData();
                                    if (erpToken != null) {
                                        // The fetch time and the token are saved together in
                                        // settings, then the token is applied to ZData for later
                                        // requests. After that, LoginStatusEvent(1) tells
                                        // subscribers that the login state changed.
                                        SettingManager
                                                .putLong("get_erpToken_time",
                                                        System.currentTimeMillis());
                                        SettingManager.putString("erp_token",
                                                erpToken.getBladeAuth());
                                        Log.e("setJavaAuthorization",
                                                "LoginActivity  token updated");
                                        ZData.setErpToken(erpToken.getBladeAuth());
                                        EventBus.getDefault()
                                                .post(new LoginStatusEvent(1));
                                    }
                                    checkPower();
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner,
                                        DataMiner.DataMinerError error) {
                                    checkPower();
                                    return false;
                                }
                            });
            dataMiner.setUseCache(false);
            dataMiner.execute();
        } else {
            checkPower();
        }
    }

    /**
     * Sends the WeChat identity with member_type "1" and client_type "androidapp". If the server
     * reports is_bind equal to 1, the returned key is set on ZData and the profile is fetched.
     * Otherwise BindPhoneActivity opens with the server's openid and the platform's unionid,
     * nickname and avatar. The chain goes on only if that screen returns RESULT_OK with data
     * holding a "key" extra, and a cancel does nothing.
     */
    private void fastLogin(String openid, String unionid, String nickname,
            final String avatar) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("openid", openid);
        map.put("unionid", unionid);
        map.put("member_type", "1");
        map.put("nickname", nickname);
        map.put("avatar", avatar);
        map.put("client_type", "androidapp");
        DataMiner dataMiner = ZData.create(AccountMiners.class)
                .wxLogin(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        AccountMiners.WxUserEntity wxUserEntity = (AccountMiners.WxUserEntity) dataMiner
                                .getData();
                        // A null entity or a null WxUser stops the flow without a message, and the
                        // screen stays open.
                        if (wxUserEntity == null) {
                            return;
                        }
                        WxUser wxUser = wxUserEntity.getResponseData();
                        if (wxUser == null) {
                            return;
                        }
                        if (wxUser.getIs_bind() == 1) {//已绑定
                            //登录
                            ZData.setUserKey(wxUser.getKey());
                            getUserInfo(wxUser.getKey());
                        } else {
                            Intent intent = BindPhoneActivity
                                    .getIntent(LoginActivity.this, wxUser.getOpenid(),
                                            unionid,
                                            nickname, avatar);
                            startActivityForResult(intent, Generator.nextId(),
                                    new OnActivityResultListener() {
                                        @Override
                                        public void onActivityResult(BaseActivity activity,
                                                int requestCode, int resultCode, Intent data) {
                                            if (resultCode == RESULT_OK && data != null) {
                                                String key = data.getStringExtra("key");
                                                getUserInfo(key);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.bindContext(this);
        dataMiner.setUseCache(false);
        dataMiner.execute();
    }

    /**
     * Checks the phone with isEmpty, so a phone of only spaces passes here, while loginSms rejects
     * it with isBlank. The 60-second countdown starts before the request is sent. tvSendCode
     * itself is passed as the request observer, so that view receives the response.
     */
    private void getCode() {
        if (StringUtil.isEmpty(editPhone.getText().toString())) {
            ToastUtil.show(this, getString(R.string.tip_phone_empty));
            return;
        }
        tvSendCode.setCountDownSecond(60);
        tvSendCode.sendCode(null);
        DataMiner dataMiner = ZData.create(AccountMiners.class)
                .loginCode(editPhone.getText().toString(), "smslogin", tvSendCode);
        dataMiner.setUseCache(false);
        dataMiner.execute();
    }

    /**
     * Called only at the end of checkPower. It closes any loading dialog and returns RESULT_OK to
     * the caller before finishing.
     */
    private void loginSuccess() {
        ToastUtil.show(this, R.string.tip_login_suc);
        LoadingDialog.dismiss();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Both flags are global Config fields, so clearing them affects later checks anywhere in the
     * app, not only this screen.
     */
    private void outLogin() {
        finish();
        Config.addressSenderPower = false;
        Config.ecStoreEmpowerPower = false;
    }

    /**
     * Restores the saved account and password from the JSON key and selects the remember toggle
     * when the saved password is non-empty. A parse error is ignored and the fields stay as they
     * were. The fields are filled before the watcher is attached, so restoring does not trigger
     * it.
     */
    private void initAccount() {
        String pwdInfo = SettingManager.getString(KEY_LOGINED_ACCOUNT_PWD);
        if (StringUtil.isNotEmpty(pwdInfo)) {
            try {
                HashMap hashMap = JSON.parseObject(pwdInfo, HashMap.class);
                editUserName.setText(String.valueOf(hashMap.get("account")));
                editPassword.setText(String.valueOf(hashMap.get("password")));
                ivRememberPwd.setSelected(StringUtil.isNotEmpty(String.valueOf(hashMap.get("password"))));
            } catch (Exception e) {

            }
        } else {
            String account = SettingManager.getString(KEY_LOGINED_ACCOUNT);
            if (StringUtil.isNotEmpty(account)) {
                editUserName.setText(account);
            }
        }

        // Each time the user name changes to a non-empty value, the password field is refilled
        // from the saved map. For example, with {"account":"a1","password":"p"}, typing "a1" fills
        // "p", and typing "a12" clears the password.
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(s.toString())) {
                    String pwdInfo = SettingManager.getString(KEY_LOGINED_ACCOUNT_PWD);
                    if (StringUtil.isNotEmpty(pwdInfo)) {
                        try {
                            HashMap hashMap = JSON.parseObject(pwdInfo, HashMap.class);
                            editPassword.setText(
                                    s.toString().equals(String.valueOf(hashMap.get("account"))) ?
                                            String.valueOf(hashMap.get("password")) : "");
                        } catch (Exception e) {

                        }

                    }
                }
            }
        });

        // The delete button clears both fields. Setting the user name to "" does fire the watcher,
        // but the watcher skips empty text, so the password stays cleared.
        editUserName.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onTextNull(View mView) {
            }

            @Override
            public void onDelete(View mView) {
                editUserName.setText("");
                editPassword.setText("");
            }
        });
    }


}
