/*
 * Send-code button that validates a phone number, asks AccountMiners.getCaptcha for a code of the
 * given type with itself as observer, and reacts to the result. Success shows a toast and a
 * 120-second countdown with the button disabled and gray. Reaching zero, or getting an error,
 * re-enables it in orange with the send label. The countdown is stopped when the view leaves the
 * window and started again when it returns.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

/**
 * <p>
 * 发送验证码
 *
 */

public class SendCodeView extends TextView implements DataMiner.DataMinerObserver {
    private static final int COUNT_DOWN_SECOND = 120;

    /**
     * The constants below are the type values callers pass to sendCode. sendCode forwards type as
     * given, without checking it against this list.
     */
    public final static String TYPE_LOGIN = "login";//  登录验证码
    public final static String TYPE_WX_BINDPHONE = "wxbindphone"; //  微信绑定手机号验证码
    public final static String TYPE_FORGETPWD = "forgetpwd";//  修改密码验证码
    public final static String TYPE_FORGET_PAYPASSWORD = "forgetppw";//  支付密码忘记密码验证码
    public final static String TYPE_CASH = "cash";//  提现验证码
    public final static String TYPE_LOGIN_SMS = "smslogin";//  短信验证码登录
    public final static String TYPE_BINDPHONE = "bindphone";//  绑定手机号
    public final static String TYPE_REGISTER = "register";//  注册获取验证码
    public final static String TYPE_SAFETY_CHECK = "safetycheck";//  安全验证获取验证码
    public final static String TYPE_OTHER = "other";//  其他验证码

    private CountDownLogic countDownLogic;

    public SendCodeView(Context context) {
        this(context, null);
    }

    public SendCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startCountDown() {
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(COUNT_DOWN_SECOND);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int hours, int minutes, int seconds) {
                // At zero, the logic is stopped and cleared so a later attach won't restart it,
                // and the send label comes back. Each other tick folds minutes into seconds, so 2
                // minutes 0 seconds shows 120.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    if (countDownLogic != null) {
                        countDownLogic.stop();
                        countDownLogic = null;
                    }
                    stopCountDown();
                } else {
                    int allSeconds = minutes * 60 + seconds;
                    setText(getResources().getString(R.string.text_send_code_again, allSeconds));
                }
            }

            @Override
            public void onCountDownUpdate(int hours, int minutes, int seconds, int totalSeconds) {

            }
        });
        countDownLogic.start();
    }

    private void stopCountDown() {
        setEnabled(true);
        setTextColor(getResources().getColor(R.color.common_orange));
        setText(R.string.text_send_code);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countDownLogic != null) {
            countDownLogic.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownLogic != null) {
            countDownLogic.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The toast and countdown are posted to the UI thread because they change the view from
        // the request callback.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(getContext(), R.string.tip_send_code_suc);
                startCountDown();
            }
        });
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopCountDown();
            }
        });
        // After any error the button is usable again at once, and false is returned to the
        // framework.
        return false;
    }

    public void sendCode(String phone, String type) {
        // Blank input and any length other than 11 each show their own toast and send nothing.
        // Only the length is checked, so a 10-character string is rejected here.
        if (StringUtil.isBlank(phone)) {
            ToastUtil.show(getContext(), R.string.tip_phone_empty);
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.show(getContext(), R.string.tip_phone_error);
            return;
        }
        // Disabled before the request so repeated taps can't start a second one while it is
        // pending.
        setEnabled(false);
        setText("发送中...");
        ZData.create(AccountMiners.class).getCaptcha(type, phone, this).execute();
    }
}
