/*
 * Lets a logged-in user with a bound phone change the payment password with a verification code;
 * any other user gets a toast and the screen closes in onCreate. The phone line shows the account
 * number through StringUtil.maskPhone, and the code is sent to the stored number. onViewClicked
 * toggles password visibility, sends the code or calls updatePassword. updatePassword validates
 * the input and starts an AccountMiners request whose inline observer closes the screen on
 * success.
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
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

public class UpdatePayPasswordActivity extends TitleBarActivity {
    /**
     * Displays the phone tip only; this screen has no editable phone field.
     */
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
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
        return new Intent(context, UpdatePayPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
        // The title is set before the login checks, so it is the same in every case.
        setTitle(R.string.text_update_pay_password);
        // Both failure branches finish and return, so the setup below runs only for a logged-in
        // user with a bound, non-empty phone number.
        if (LoginManager.isLoggedIn()) {
            User user = LoginManager.getCurrentUser();
            if (user.isBindPhone() && StringUtil.isNotEmpty(user.getMember_mobile())) {
                tvPhone.setText(getResources().getString(R.string.check_code_phone_tip, StringUtil.maskPhone(user.getMember_mobile())));
            } else {
                ToastUtil.show(this, "亲，您需要绑定手机后才能修改支付密码哟");
                finish();
                return;
            }
        } else {
            ToastUtil.show(this, "亲，登录后才能修改支付密码哟");
            finish();
            return;
        }
        // Fallback name used in the agreement text when no store info is available.
        String store_name = "客户端";
        AppStoreInfo appStoreinfo = AppStoreManager.getInstance().getStoreInfo();
        if (appStoreinfo != null) {
            store_name = appStoreinfo.getStoreName();
        }
        // Required for the ClickableSpans to respond to taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(getClickableSpan(this, store_name));
    }

    /**
     * Formats tip_arrangement with the name and makes the first and last 《…》 titles red and
     * tappable, linking to the user agreement and the privacy policy. The text must contain both
     * brackets. Each end is the index of 》 plus one, so the closing bracket falls inside the
     * exclusive range: 《 at 2 and 》 at 7 give [2, 8).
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
     * Stops at the first failed check with a toast: empty password, a password that
     * Validator.isValidPassword rejects, empty code. The request takes only the password and the
     * code; no phone number is passed.
     */
    private void updatePassword() {
        String password = editPassword.getText().toString();
        if (StringUtil.isBlank(password)) {
            ToastUtil.show(this, R.string.tip_input_pay_password);
            return;
        }
        if (!Validator.isValidPassword(password)) {
            ToastUtil.show(this, R.string.tip_set_pay_password_length);
            return;
        }
        String checkCode = editCheckCode.getText().toString();
        if (StringUtil.isBlank(checkCode)) {
            ToastUtil.show(this, R.string.tip_input_code);
            return;
        }
        // The inline observer posts finish to the UI thread on success and shows no message; its
        // onDataError returns false and adds no handling of its own.
        DataMiner miner = ZData.getService(AccountMiners.class).updatePayPassword(password, checkCode, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        miner.showProgress(this, "正在修改请稍后");
        miner.execute();
    }

    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure, R2.id.tv_arrangement})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.show_password) {
            // The flag is flipped first, and the icon and transformation are both derived from it,
            // so they stay in step.
            isShowPassword = !isShowPassword;
            showPassword.setImageResource(isShowPassword ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(isShowPassword ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Keeps the cursor at the end of any existing text after the transformation changes.
            if (StringUtil.isNotEmpty(editPassword.getText().toString()))
                editPassword.setSelection(editPassword.getText().toString().length());
        } else if (view.getId() == R.id.tv_send_code) {
            // Relies on onCreate having closed the screen for logged-out users, so a current user
            // is present here; the scene key "forgetppw" is passed as it stands.
            tvSendCode.sendCode(LoginManager.getCurrentUser().getMember_mobile(), "forgetppw");
        } else if (view.getId() == R.id.tv_sure) {
            updatePassword();
        }
    }
}
