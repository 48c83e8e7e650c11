/*
 * Confirms a logged-in user's identity with an SMS code sent to their bound phone before the
 * action named by the type extra. onCreate finishes early with a toast if the type is missing, no
 * user is logged in, or no phone is bound; otherwise it shows the masked number and waits for the
 * code input to fill. checkCode then verifies the code. On an error the input is restored for
 * another try; on success the page closes, first opening the phone-update screen with the verified
 * code when the type is updatephone.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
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
import com.jalrator.android.framework.ui.text.VerificationCodeInput;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.user.LoginManager;

public class SafetyCheckActivity extends BaseActivity {
    /**
     * Extra key for the action type; getIntent leaves it out for an empty type, which onCreate
     * then rejects.
     */
    private static final String PARAM_TYPE = "param_pagetype";
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.v_code_input)
    VerificationCodeInput vCodeInput;
    @BindView(R2.id.v_send_code)
    SendCodeView vSendCode;
    private String type;

    public static Intent getIntent(Context context, String type) {
        Intent intent = new Intent(context, SafetyCheckActivity.class);
        if (StringUtil.isNotEmpty(type)) {
            intent.putExtra(PARAM_TYPE, type);
        }
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        type = intent.getStringExtra(PARAM_TYPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        ButterKnife.bind(this);

        // Each check below finishes the activity on failure, so the rest of onCreate can rely on a
        // type, a logged-in user and a non-blank bound mobile number.
        if (StringUtil.isBlank(type)) {
            ToastUtil.show(this, "参数丢失");
            finish();
            return;
        }

        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(this, "请登录后再进行验证操作");
            finish();
            return;
        }
        User currentUser = LoginManager.getCurrentUser();
        String member_mobile = currentUser.getMember_mobile();

        if (!currentUser.isBindPhone() || StringUtil.isBlank(member_mobile)) {
            ToastUtil.show(this, "请绑定手机后再进行验证操作");
            finish();
            return;
        }

        tvTip.setText(getResources().getString(R.string.check_code_phone_tip, StringUtil.maskPhone(LoginManager.getCurrentUser().getMember_mobile())));

        vCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) {
                // Hides the input and shows the progress bar while the check runs; the error path
                // restores both.
                vCodeInput.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                checkCode(type, code);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard the code input may have opened.
        KeyboardUtil.hideSoftInput(vCodeInput);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @OnClick({R2.id.iv_close, R2.id.v_send_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.v_send_code) {
            // Always sends the code to the logged-in user's mobile number, which onCreate has
            // already checked.
            vSendCode.sendCode(LoginManager.getCurrentUser().getMember_mobile(), "safetycheck");
        }
    }

    /**
     * Repeats onCreate's type check and rejects a blank code before any request is made.
     */
    private void checkCode(final String type, final String code) {
        if (StringUtil.isBlank(type)) {
            ToastUtil.show(this, "验证类型不能为空");
            return;
        }
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(this, "验证码不能为空");
            return;
        }
        DataMiner dataMiner = ZData.create(AccountMiners.class).checkCode(code, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtil.hideSoftInput(vCodeInput);
                        progressBar.setVisibility(View.GONE);
                        vCodeInput.setVisibility(View.VISIBLE);
                        // Re-enables the input and reveals it again, so the user can enter a new
                        // code.
                        vCodeInput.setEnabled(true);
                        AnimationUtil.getInstance().animateRevealDefault(vCodeInput, null);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only updatephone passes the verified code on to another screen; every
                        // other type just closes.
                        if (StringUtil.equalsNullSafe(type, "updatephone")) {
                            SafetyCheckActivity.this.startActivity(BindPhoneActivity.getUpdatePhoneIntent(SafetyCheckActivity.this, code));
                        }
                        finish();
                    }
                });

            }
        });
        dataMiner.execute();
    }
}
