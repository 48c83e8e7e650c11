/*
 * Binds a phone number to an account or replaces it, choosing one of three modes from the intent
 * extras. With check_code present it updates the logged-in user's phone. Otherwise, with open_id
 * present, it sends a bind request that carries the open id, union id, nickname and avatar, and
 * returns the new key. Otherwise it calls bindPhone and handles the reply in this activity's own
 * onDataSuccess. Every mode first requires an 11-character phone, a non-empty SMS code and the
 * ticked agreement. Success handlers post to the UI thread before they change user state or
 * finish.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.InitPermissionsEvent;
import com.dorrodor.textile.user.model.account.WxUser;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定或更换手机号
 */
public class BindPhoneActivity extends TitleBarActivity implements DataMiner.DataMinerObserver {
    /**
     * Extra keys shared by the static intent builders and initDataFromIntent; both sides must use
     * the same strings.
     */
    private static final String KEY_OPEN_ID = "open_id";
    private static final String UNION_ID = "unionid";
    private static final String NICKNAME = "nickname";
    private static final String AVATAR = "avatar";
    private static final String PARAM_CHECK_CODE = "check_code";

    //用户名
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    //校验码
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    //发送验证码
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    //确定
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;


    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;

    /**
     * Non-null only when a builder received a non-empty open id; it selects the open-id send-code
     * type and bind request.
     */
    private String openId;
    private String unionid;
    /**
     * A non-blank value switches the screen into update-phone mode.
     */
    private String checkCode;
    private String nickname;
    private String avatar;

    /**
     * 是否选中协议
     */
    private boolean selectArrangement = false;

    /**
     * 绑定成功后用于同步用户信息中的手机号
     */
    String bindPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        // checkCode must already be filled by initDataFromIntent here; otherwise the bind title is
        // shown even for an update.
        if (StringUtil.isNotBlank(checkCode)) {
            setTitle(R.string.text_update_phone);
            editUserName.setHint("请输入新的手机号码");
        } else {
            setTitle(R.string.text_bind_phone);
        }

        AppStoreInfo appInfo = AppStoreManager.getInstance().getStoreInfo();
        // Falls back to a fixed name when no store info is available, so the agreement text still
        // formats.
        String storeName = appInfo != null ? appInfo.getStoreName() : "客户端";

        // Without LinkMovementMethod the ClickableSpans set below would not receive taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());

        tvArrangement.setText(getClickableSpan(this, storeName));
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        openId = intent.getStringExtra(KEY_OPEN_ID);
        unionid = intent.getStringExtra(UNION_ID);
        checkCode = intent.getStringExtra(PARAM_CHECK_CODE);
        nickname = intent.getStringExtra(NICKNAME);
        avatar = intent.getStringExtra(AVATAR);
    }

    @OnClick({R2.id.tv_send_code, R2.id.tv_sure, R2.id.iv_select_arrangement})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_code) {
            if (openId != null) {
                // The SMS type follows the open-id mode only; update mode without an open id also
                // sends "bindphone".
                tvSendCode.sendCode(editUserName.getText().toString(), "wxbindphone");
            } else {
                tvSendCode.sendCode(editUserName.getText().toString(), "bindphone");
            }
        } else if (id == R.id.tv_sure) {
            bindPhone();
        } else if (id == R.id.iv_select_arrangement) {
            // Toggles the agreement flag and swaps the icon to match; bindPhone reads only the
            // flag.
            selectArrangement = !selectArrangement;
            if (selectArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. For example, "1380013800"
     * has 10 characters and gets tip_phone_error. Only the length is checked, not whether the
     * characters are digits.
     */
    private void bindPhone() {
        final String phone = editUserName.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show(this, R.string.tip_phone_error);
            return;
        }
        String code = editCheckCode.getText().toString();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }

        if (!checkArrangement()) {
            return;
        }

        bindPhoneNumber = phone;

        // Update mode requires a logged-in user, and that check runs only after the input has
        // passed validation.
        if (!StringUtil.isBlank(checkCode)) {//为非空，用于更新手机号
            if (LoginManager.isLoggedOut()) {
                ToastUtil.show(this, "请登录后再进行修改");
                return;
            }
            DataMiner dataMiner = ZData.getMiner(AccountMiners.class).updatePhone(phone, code, checkCode, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On success the cached user gets the new mobile and bind flag 1; no
                            // result is set before finish.
                            LoginManager.getCurrentUser().setMember_mobile(phone);
                            LoginManager.getCurrentUser().setMember_mobile_bind(1);
                            finish();
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });
            dataMiner.attach(this);
            dataMiner.start();
        } else {
            if (openId != null) {
                // Body for the open-id bind; channel and client_type are both "androidapp", and
                // the optional fields may be null when their extras were empty.
                ArrayMap<String, Object> bodyParams = new ArrayMap<>();
                bodyParams.put("phone", phone);
                bodyParams.put("channel", "androidapp");
                bodyParams.put("sms_code", code);
                bodyParams.put("sms_type", "wxbindphone");
                bodyParams.put("openid", openId);
                bodyParams.put("client_type", "androidapp");
                bodyParams.put("unionid", unionid);
                bodyParams.put("avatar", avatar);
                bodyParams.put("nickname", nickname);
                bodyParams.put("bind_type", 1);
                DataMiner dataMiner = ZData.getMiner(AccountMiners.class).bindPhoneWx(bodyParams, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AccountMiners.WxUserEntity userEntity = (AccountMiners.WxUserEntity) dataMiner.getData();
                                // With no entity or no response data the screen stays open and no
                                // result is set.
                                if (userEntity == null || userEntity.getResponseData() == null) {
                                    return;
                                }
                                WxUser user = userEntity.getResponseData();
                                // The new key is stored in ZData and also returned to the caller
                                // as the "key" extra with RESULT_OK.
                                ZData.setUserKey(user.getKey());
                                Intent intent = new Intent();
                                intent.putExtra("key", user.getKey());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
                dataMiner.attach(this);
                dataMiner.setShowLoading(false);
                dataMiner.start();
            } else {
                // Plain bind path; this activity is the observer, so the reply arrives in
                // onDataSuccess below.
                DataMiner dataMiner = ZData.getMiner(AccountMiners.class).bindPhone(phone, code, null, this);
                dataMiner.attach(this);
                dataMiner.start();
            }
        }
    }

    /**
     * Returns true only when the agreement icon has been toggled on; otherwise it shows the
     * reminder toast.
     */
    private boolean checkArrangement() {
        if (selectArrangement) {
            return true;
        }
        ToastUtil.show(this, "请阅读并同意用户协议、隐私协议");
        return false;
    }

    /**
     * Reached only from the plain bind path, because the other two paths pass their own observers.
     * If the server returns a user, that user becomes current and its key is returned with
     * RESULT_OK. Otherwise the cached user is marked bound with bindPhoneNumber and
     * UserChangeEvent is posted, and no result is set. Both branches finish and post
     * InitPermissionsEvent.
     */
    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        final AccountMiners.UserEntity userEntity = (AccountMiners.UserEntity) dataMiner.getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User user = userEntity.getResponseData();
                if (user != null) {
                    LoginManager.setCurrentUser(user);
                    Intent intent = new Intent();
                    intent.putExtra("key", user.getKey());
                    setResult(RESULT_OK, intent);
                } else {
                    //同步用户信息中的手机号
                    user = LoginManager.getCurrentUser();
                    if (user != null) {
                        user.setBindPhone(true);
                        user.setMember_mobile(bindPhoneNumber);
                        LoginManager.setCurrentUser(user);
                        EventBus.getDefault().post(new UserChangeEvent());
                    }
                }
                finish();
                EventBus.getDefault().post(new InitPermissionsEvent());
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        return false;
    }

    /**
     * The formatted tip_arrangement text must contain 《 and 》. The first bracketed pair links to
     * the user agreement and the last pair to the privacy policy. The +1 makes each span end just
     * past 》, so the brackets are included. For example, in "同意《用户协议》和《隐私协议》" the spans are 2–8
     * and 9–15. With only one pair, both spans cover the same range.
     */
    private SpannableString getClickableSpan(final Context mContext, String storeName) {

        String content = mContext.getString(R.string.tip_arrangement, storeName);

        int firstIndex = content.indexOf("《");
        int lastIndex = content.indexOf("》") + 1;
        SpannableString span = new SpannableString(content);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.open(mContext, Config.userAgreementHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);//设置颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        }, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ForegroundColorSpan(Color.RED), firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        firstIndex = content.lastIndexOf("《");
        lastIndex = content.lastIndexOf("》") + 1;
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.open(mContext, Config.privacyPolicyHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);  //设置颜色
                ds.setUnderlineText(false); //去掉下划线
            }
        }, firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new ForegroundColorSpan(Color.RED), firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    /**
     * An empty open id is left out, so the activity sees null and uses the plain bind path.
     */
    public static Intent getIntent(Context context, String openId) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (StringUtil.isNotEmpty(openId)) {
            intent.putExtra(KEY_OPEN_ID, openId);
        }
        return intent;
    }

    /**
     * Each value is added only if non-empty; the rest arrive as null and are sent as null in the
     * open-id body.
     */
    public static Intent getIntent(Context context, String openId, String unionid, String nickname, String avatar) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (StringUtil.isNotEmpty(openId)) {
            intent.putExtra(KEY_OPEN_ID, openId);
        }
        if (StringUtil.isNotEmpty(unionid)) {
            intent.putExtra(UNION_ID, unionid);
        }
        if (StringUtil.isNotEmpty(nickname)) {
            intent.putExtra(NICKNAME, nickname);
        }
        if (StringUtil.isNotEmpty(avatar)) {
            intent.putExtra(AVATAR, avatar);
        }
        return intent;
    }

    /**
     * An empty check code is left out, so the activity opens in bind mode rather than update mode.
     */
    public static Intent getUpdatePhoneIntent(Context context, String checkCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        if (StringUtil.isNotEmpty(checkCode)) {
            intent.putExtra(PARAM_CHECK_CODE, checkCode);
        }
        return intent;
    }
}
