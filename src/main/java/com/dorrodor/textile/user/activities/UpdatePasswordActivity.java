/*
 * Lets a user reset or change the login password with a phone verification code. onCreate picks
 * the mode. For a logged-in user it fills the phone field from the account, locks it and relabels
 * the title and button, or it finishes when no phone is bound. Otherwise the user types the phone
 * number in. onViewClicked toggles password visibility, sends a code, flips the agreement checkbox
 * or runs updatePassword. updatePassword validates the input and starts an AccountMiners request
 * with this activity as observer, so onDataSuccess ends the flow and signs a logged-in user out.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class UpdatePasswordActivity extends TitleBarActivity implements DataMiner.DataMinerObserver {
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    /**
     * Agreement checkbox state, toggled by iv_select_arrangement and read by checkArrangement
     * before any request; it starts unticked, so the user must tick it first.
     */
    private boolean selectArrangement = false;
    /**
     * Whether the password is shown as plain text; flipped on each show_password click.
     */
    private boolean isShowPassword = false;

    @Override
    protected void initDataFromIntent(Intent data) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * Builds the explicit Intent callers use to open this screen; it carries no extras.
     */
    public static Intent getPageIntent(Context context) {
        return new Intent(context, UpdatePasswordActivity.class);
    }

    /**
     * Returns true only when the agreement box is ticked; otherwise it shows a toast and returns
     * false.
     */
    private boolean checkArrangement() {
        if (selectArrangement) {
            return true;
        } else {
            ToastUtil.show(this, "请阅读并同意用户协议、隐私协议");
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        // Default title for the logged-out case; replaced below when a user is logged in.
        int titleId = R.string.text_update_password;
        if (LoginManager.isLoggedIn()) {
            titleId = R.string.text_update_password2;
            tvSure.setText(getResources().getString(titleId));
            User user = LoginManager.getCurrentUser();
            // A logged-in user needs a bound phone with a non-empty number, because the code is
            // sent to that number and the request uses it.
            if (user.isBindPhone() && StringUtil.isNotEmpty(user.getMember_mobile())) {
                // The field shows the value from StringUtil.maskPhone rather than the raw number,
                // so updatePassword reads the number from the user record instead of from this
                // field.
                editUserName.setText(StringUtil.maskPhone(user.getMember_mobile()));
                disableEditText(editUserName);
            } else {
                ToastUtil.show(this, "亲，您需要绑定手机后才能修改登录密码哟");
                finish();
                // Returning right after finish skips the title and agreement setup for an activity
                // that is already closing.
                return;
            }
        }
        setTitle(titleId);
        // Fallback name inserted into the agreement text when AppStoreManager has no store info.
        String store_name = "客户端";
        AppStoreInfo appStoreinfo = AppStoreManager.getInstance().getStoreInfo();
        if (appStoreinfo != null) {
            store_name = appStoreinfo.getStoreName();
        }
        // LinkMovementMethod is needed for the ClickableSpans below to receive taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(getClickableSpan(this, store_name));

    }

    /**
     * Formats tip_arrangement with the given name and makes the first and last 《…》 titles red and
     * tappable, opening the user agreement and the privacy policy respectively. The text must
     * contain both brackets. The +1 makes the end exclusive while still covering the closing
     * bracket: with 《 at 4 and 》 at 9 the span is [4, 10). If the text held only one title, both
     * spans would cover the same range.
     */
    private SpannableString getClickableSpan(Context mContext, String name) {
        String text = mContext.getString(R.string.tip_arrangement, name);
        int start = text.indexOf("《");
        int end = text.indexOf("》")+1;
        SpannableString spanStr = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.open(mContext, Config.userAgreementHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Uses the paint's link color with no underline; the ForegroundColorSpan added on
                // the same range also sets its color.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start1 = text.lastIndexOf("《");
        int end1 = text.lastIndexOf("》")+1;
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.open(mContext, Config.privacyPolicyHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spanStr.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.RED), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    /**
     * Makes the field read-only: no focus, no cursor and no key listener, and the delete action of
     * EditTextWithDelete shows a toast instead of clearing the text.
     */
    private void disableEditText(EditTextWithDelete editText) {
        editText.setFocusable(false);
        //将输入框设置成光标不可见
        editText.setCursorVisible(false);
        editText.setFocusableInTouchMode(false);
        editText.setKeyListener(null);
        editText.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onTextNull(View focusView) {

            }

            @Override
            public void onDelete(View focusView) {
                ToastUtil.show(UpdatePasswordActivity.this, "不可修改");
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with a toast: agreement, phone, password,
     * code. The request is sent only when all of them pass.
     */
    private void updatePassword() {
        if (!checkArrangement()) {
            return;
        }
        String userName = editUserName.getText().toString();
        // 已登录是忽略用户名（手机号）
        if(LoginManager.isLoggedIn()){
            User user = LoginManager.getCurrentUser();
            userName = user.getMember_mobile();
        }
        if (StringUtil.isBlank(userName)) {
            ToastUtil.show(this, R.string.tip_phone_empty);
            return;
        }
        // The phone must be exactly 11 characters: "13800000000" passes, and a 10-digit entry is
        // rejected.
        if(userName.length()!=11){
            ToastUtil.show(this, R.string.tip_phone_error);
            return;
        }

        String password = editPassword.getText().toString();
        if (StringUtil.isBlank(password)) {
            ToastUtil.show(this, R.string.tip_input_password);
            return;
        }
        // Minimum length 6: "abc12" is rejected, "abc123" passes.
        if (password.length() < 6) {
            ToastUtil.show(this, R.string.hint_password_length);
            return;
        }
        String checkCode = editCheckCode.getText().toString();
        if (StringUtil.isBlank(checkCode)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        // This activity is passed as the observer, so the result arrives in onDataSuccess or
        // onDataError.
        DataMiner miner = ZData.getService(AccountMiners.class).updatePassword(userName, password, checkCode, this);
        miner.showProgress(this, "正在修改请稍后");
        miner.execute();
    }

    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure, R2.id.tv_arrangement, R2.id.iv_select_arrangement})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.show_password) {
            // The flag is flipped first, and both the eye icon and the transformation are then set
            // from it, which keeps the two in step.
            isShowPassword = !isShowPassword;
            showPassword.setImageResource(isShowPassword ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // After the transformation changes, the cursor is moved to the end of any existing
            // text.
            if (StringUtil.isNotEmpty(editPassword.getText().toString()))
                editPassword.setSelection(editPassword.getText().toString().length());
        } else if (view.getId() == R.id.tv_send_code) {
            // A logged-in user's code goes to the stored number, not the masked field text; the
            // scene key "forgetpwd" is passed as it stands.
            if (LoginManager.getCurrentUser() != null) {
                tvSendCode.sendCode(LoginManager.getCurrentUser().getMember_mobile(), "forgetpwd");
            } else {
                tvSendCode.sendCode(editUserName.getText().toString(), "forgetpwd");
            }
        } else if (view.getId() == R.id.tv_sure) {
            updatePassword();
        } else if (view.getId() == R.id.iv_select_arrangement) {
            selectArrangement = !selectArrangement;
            if (selectArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        }
    }

    @Override
    public void onDataSuccess(DataMiner miner) {
        // The toast, logout and navigation are posted through TaskUtil.runOnUiThread so they run
        // on the UI thread.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseDataEntity entity = (BaseDataEntity) miner.getData();
                // The server message is shown only when the miner returned an entity.
                if (entity != null) {
                    ToastUtil.show(UpdatePasswordActivity.this, entity.getResponseMsg());
                }
                // A logged-in user is signed out after the change, a LoginStatusEvent is posted
                // and the app routes to "Home.Mine"; a logged-out user simply leaves this screen.
                if (LoginManager.isLoggedIn()) {
                    ToastUtil.show(UpdatePasswordActivity.this, "登录密码改变，请重新登录");
                    LoginManager.logout();
                    EventBus.getDefault().post(new LoginStatusEvent(2));
                    Router.open(UpdatePasswordActivity.this, "Home.Mine");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
        return false;
    }
}
