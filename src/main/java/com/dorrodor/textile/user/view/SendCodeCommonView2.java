/*
 * Send-code button that does not send the request itself. sendCode only records an outer observer
 * and shows the sending state, and the caller must run the request with this view as its observer.
 * Each result goes to the outer observer first; then the view updates on the UI thread, starting a
 * countdown after success or re-enabling itself after an error. The countdown length defaults to
 * 120 seconds and can be changed with setCountDownSecond.
 */
package com.dorrodor.textile.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

public class SendCodeCommonView2 extends TextView implements DataMiner.DataMinerObserver {

    private CountDownLogic countDownLogic;
    protected DataMiner.DataMinerObserver mOutObserver;
    /**
     * Read only when startCountDown creates a CountDownLogic, so a new value takes effect from the
     * next countdown.
     */
    private int countDownSecond = 120;

    public SendCodeCommonView2(Context context) {
        this(context, null);
    }

    public SendCodeCommonView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownSecond(int countDownSecond) {
        this.countDownSecond = countDownSecond;
    }

    public void startCountDown() {
        setEnabled(false);
        setTextColor(getResources().getColor(R.color.white));
        countDownLogic = new CountDownLogic(countDownSecond);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onCountDownUpdate(int hours, int minutes, int seconds) {
                // At zero, the logic is stopped and cleared so onAttachedToWindow won't start it
                // again, and the view is re-enabled. Otherwise the label shows whole seconds, e.g.
                // minutes 1 and seconds 5 become 65. Hours are not added to the shown total.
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

    public void stopCountDown() {
        setEnabled(true);
        setTextColor(getResources().getColor(R.color.white));
        setText(R.string.text_send_code);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown still held when the view left the window is started again when it returns.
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
        // Called on whatever thread delivers the result, before the UI work is queued.
        if (mOutObserver != null) {
            mOutObserver.onDataSuccess(dataMiner);
        }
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
        if (mOutObserver != null) {
            mOutObserver.onDataError(dataMiner, error);
        }
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopCountDown();
            }
        });
        // Returns false regardless of what the outer observer returned.
        return false;
    }

    public void sendCode(DataMiner.DataMinerObserver observer) {
        mOutObserver = observer;
        // Disabling here keeps the button from being tapped again while the caller's request is
        // pending.
        setEnabled(false);
        setText("发送中...");
    }
}
