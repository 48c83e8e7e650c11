/*
 * Send-code button that validates a phone number and requests a code of the given type through
 * AccountMiners.sendCaptchaNew, with itself as observer and the framework's loading indicator off.
 * Success shows a toast and a 120-second countdown with the button disabled and gray. Zero or an
 * error restores the orange send label and re-enables it. The countdown is stopped on detach and
 * started again on attach if it is still held.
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
 * 发送验证码（仅限新的接口生成验证码）
 *
 */

public class SendCodeViewNew extends TextView implements DataMiner.DataMinerObserver {

    private static final int COUNT_DOWN_SECOND = 120;

    /**
     * The types here are passed to sendCode and forwarded as given. accountperiod is the only one
     * not also defined in SendCodeView.
     */
    public final static String TYPE_FORGETPPW = "forgetppw";    //账户体系修改交易密码
    public final static String TYPE_ACCOUNTPERIOD = "accountperiod";   //账户设置-修改手机号
    public final static String TYPE_WXBINDPHONE = "wxbindphone"; //  微信绑定手机号验证码
    public final static String TYPE_FORGETPWD = "forgetpwd";//  修改密码验证码
    public final static String TYPE_CASH = "cash";//  提现验证码
    public final static String TYPE_BINDPHONE = "bindphone";//  绑定手机号
    public final static String TYPE_OTHER = "other";//  其他验证码
    public final static String TYPE_SAFETYCHECK = "safetycheck";//  安全验证获取验证码

    private CountDownLogic countDownLogic;

    public SendCodeViewNew(Context context) {
        this(context, null);
    }

    public SendCodeViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void startCountDown() {
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(COUNT_DOWN_SECOND);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int hours, int minutes, int seconds) {
                // Zero stops and clears the logic so a later attach won't restart it, then
                // restores the send label. Other ticks show minutes and seconds as one number,
                // e.g. 1 minute 30 seconds shows 90.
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
        // Resumes a countdown that was still held when the view was detached.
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
        // The countdown and toast touch the view, so they are posted to the UI thread from the
        // request callback.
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
        // An error leaves the button enabled for another try, and false is returned to the
        // framework.
        return false;
    }

    public void sendCode(String phone, String type) {
        if (StringUtil.isBlank(phone)) {
            ToastUtil.show(getContext(), R.string.tip_phone_empty);
            return;
        }
        // Only the length is checked, so any 11-character string passes and every other length
        // shows the error toast.
        if (phone.length() != 11) {
            ToastUtil.show(getContext(), R.string.tip_phone_error);
            return;
        }
        setEnabled(false);
        setText("发送中...");
        DataMiner miner = ZData.create(AccountMiners.class).sendCaptchaNew(type, phone, this);
        // With the framework's loading indicator off, the view's own "sending" label shows
        // progress instead.
        miner.setShowLoading(false);
        miner.execute();
    }
}
