/*
 * Shows a dialog that sends a verification code to the signed-in user's mobile number and checks
 * the six-digit code typed back. Tapping the send view, or calling sendCode, checks the number and
 * sends the request. A good answer starts a 60-second countdown that keeps the send view disabled,
 * and a failed one restores it at once. The sixth typed character runs confirmDesensitization,
 * which sends the same number and scene value. It reports the outcome through OnCheckCodeCallBack
 * and dismisses on success. The timer, its running flag and the send view are shared by these
 * paths, and destroy stops the timer and clears the flag.
 */
package com.dorrodor.textile.shoppingmall.view.order.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.service.OrderMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.user.LoginManager;

public class ZSendCodeDialog extends DialogView {

    /**
     * Length of the resend wait in seconds, handed to each new CountDownLogic.
     */
    private final int COUNT_DOWN_SECOND = 60;
    private TextView tvSendCodeView;
    /**
     * Replaced on each countdown start; set to null when the countdown reaches zero or destroy
     * runs.
     */
    private CountDownLogic countDownLogic;
    private TextView tvTip;
    private EditText etInputCode;
    /**
     * True from startCountDown until stopCountDown or destroy; callers read it through
     * isCountDown().
     */
    private boolean isCountDown = false;

    /**
     * May stay null; both check outcomes then skip the callback.
     */
    private OnCheckCodeCallBack onCheckCodeCallBack;


    /**
     * Only inflates through the base dialog; the view fields are filled by the one-argument
     * constructor, so with this alone they stay null.
     */
    ZSendCodeDialog(Context context, int theme, int layout) {
        super(context, theme, layout);
    }

    // 校验验证码
    private void confirmDesensitization(String verifyCode) {
        // Same guard as sendCode: a blank number, or one not exactly 11 characters long, shows a
        // toast and sends nothing, so the input stays enabled.
        String mobile = LoginManager.getCurrentUser().getMember_mobile();
        if (StringUtil.isBlank(mobile)) {
            ToastUtil.show(context, R.string.tip_phone_empty);
            return;
        } else {
            if (mobile.length() != 11) {
                ToastUtil.show(context, R.string.tip_phone_error);
                return;
            }
        }
        // The input is locked while the check runs so further edits cannot start a second request;
        // both callbacks re-enable it.
        etInputCode.setEnabled(false);
        // Both response callbacks post their view changes to the UI thread before touching views.
        DataMiner miner = ZData.getService(OrderMiners.class).confirmDesensitization(verifyCode, mobile, "safetycheck", new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etInputCode.setEnabled(true);
                        ToastUtil.show(context, dataMinerError.getMessage());
                        if (onCheckCodeCallBack != null) {
                            // Reports failure after showing the server's message; the dialog stays
                            // open for another try.
                            onCheckCodeCallBack.onCheckSuccess(false);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etInputCode.setEnabled(true);
                        if (onCheckCodeCallBack != null) {
                            onCheckCodeCallBack.onCheckSuccess(true);
                        }
                        ToastUtil.show(context, "验证码校验成功！");
                        // Success closes the dialog only after the caller has been told.
                        dismiss();
                    }
                });
            }
        });
        miner.setShowLoading(false);
        // Unlike the send request, the check request is marked not cancelable.
        miner.setCancelable(false);
        miner.execute();
    }

    //计时发送
    private void startCountDown() {
        // Disables and greys the send view, then builds a fresh timer; sendCode stops any earlier
        // timer before calling this.
        isCountDown = true;
        tvSendCodeView.setEnabled(false);
        tvSendCodeView.setTextColor(tvSendCodeView.getResources().getColor(R.color.common_text_gray));
        countDownLogic = new CountDownLogic(COUNT_DOWN_SECOND);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            // Day-level updates are not used; the hour-based overload below drives the label.
            @Override
            public void onCountDownUpdate(int day, int hour, int min, int sec) {

            }

            @Override
            public void onCountDownUpdate(int hour, int min, int sec) {
                // All parts zero means the wait is over: the timer is stopped and dropped before
                // the send view is restored.
                if (hour == 0 && min == 0 && sec == 0) {
                    if (countDownLogic != null) {
                        countDownLogic.stop();
                        countDownLogic = null;
                    }
                    stopCountDown();
                } else {
                    // Minutes are folded back into seconds for the label, e.g. 1 min 5 sec gives
                    // 65; hours are not added, which holds for a 60-second wait.
                    int second = min * 60 + sec;
                    tvSendCodeView.setText(tvSendCodeView.getResources().getString(R.string.text_can_send_code_again, second));
                }
            }
        });
        countDownLogic.start();
    }

    private void stopCountDown() {
        // Restores the send view to tappable orange with the resend label; it does not touch the
        // timer, so callers stop it themselves.
        isCountDown = false;
        tvSendCodeView.setEnabled(true);
        tvSendCodeView.setTextColor(tvSendCodeView.getResources().getColor(R.color.common_orange));
        tvSendCodeView.setText(R.string.text_next_send_code);
    }

    public void destroy() {
        // Stops and drops any running timer but leaves the send view's label and color as they
        // are.
        isCountDown = false;
        if (countDownLogic != null) {
            countDownLogic.stop();
            countDownLogic = null;
        }
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    //发送验证码
    public ZSendCodeDialog sendCode() {
        // A blank number, or one not exactly 11 characters long, only shows a toast and leaves the
        // send view unchanged.
        String mobile = LoginManager.getCurrentUser().getMember_mobile();
        if (StringUtil.isBlank(mobile)) {
            ToastUtil.show(context, R.string.tip_phone_empty);
            return this;
        } else {
            if (mobile.length() != 11) {
                ToastUtil.show(context, R.string.tip_phone_error);
                return this;
            }
        }
        // The masked number is shown and the send view is disabled with an in-progress label
        // before the request, so repeated taps are blocked until a callback acts.
        tvTip.setText("已发送到手机号:" + StringUtil.maskPhone(mobile));
        tvSendCodeView.setEnabled(false);
        tvSendCodeView.setText("发送中...");
        DataMiner miner = ZData.getService(OrderMiners.class).sendDesensitization(mobile, "safetycheck", new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed send stops any timer and re-enables the send view at once.
                        if (countDownLogic != null) {
                            countDownLogic.stop();
                        }
                        stopCountDown();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any running timer is stopped before a new one starts, so two timers
                        // never update the label together.
                        ToastUtil.show(getView().getContext(), R.string.tip_send_code_suc);
                        if (countDownLogic != null) {
                            countDownLogic.stop();
                        }
                        startCountDown();
                    }
                });

            }
        });
        miner.setShowLoading(false);
        miner.execute();
        // Returns this on every path so calls can be chained.
        return this;
    }

    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public ZSendCodeDialog setOnCheckCodeCallBack(OnCheckCodeCallBack onCheckCodeCallBack) {
        this.onCheckCodeCallBack = onCheckCodeCallBack;
        return this;
    }

    /**
     * Receives true after a good code check and false after a failed one, always on the UI thread.
     */
    public interface OnCheckCodeCallBack {

        /**
         * 验证码检查结果
         *
         * @param success true检查成功，false检查失败
         */
        void onCheckSuccess(boolean success);
    }

    public ZSendCodeDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_send_code);
        // Views are looked up after the base constructor has inflated the layout; a tap just calls
        // sendCode, so the resend wait rests on the view's disabled state.
        tvSendCodeView = (TextView) getView().findViewById(R.id.send_code_view);
        tvSendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        tvTip = (TextView) getView().findViewById(R.id.tv_tip);
        etInputCode = (EditText) getView().findViewById(R.id.et_input_code);
        etInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                String original = StringUtil.trimOrEmpty(s.toString());
                // Characters past six are cut off. Editing the Editable inside afterTextChanged
                // calls this watcher again, so the cut text is checked on that nested pass:
                // pasting 1234567 becomes 123456, and the nested call sends the check.
                if (StringUtil.length(original) > 6) {
                    s.delete(6, original.length());
                    return;
                }
                original = StringUtil.trimOrEmpty(s.toString());
                // Exactly six characters starts the check; shorter input waits.
                if (StringUtil.length(original) == 6) {
                    confirmDesensitization(original);
                }
            }
        });
        // Centered on screen with a fade animation.
        setAnimation(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }
}
