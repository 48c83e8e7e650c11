/*
 * Runs the SMS-code check that confirms a recharge. When the screen opens, it sends a send-code
 * request built from the account number and amount in the launch intent, and keeps the response
 * model holding the OTP order number and pay order serial. Submitting sends the typed code
 * together with those two values. A successful reply posts a Class2RechargeSuccessEvent on the
 * default EventBus and closes the screen. A send-code response must therefore arrive before submit
 * can do anything; until then submit only shows a toast.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ClassIIRechargeSendCodeModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.user.Class2RechargeSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class Class2RechargeValidActivity extends TitleBarActivity {


    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_input_code)
    EditText etInputCode;
    @BindView(R2.id.tv_get_code)
    SendCodeCommonView tvGetCode;

    /**
     * Filled by initDataFromIntent from the extras that getIntent writes; each is null if the
     * activity was started without that extra.
     */
    private String accountNo;
    private String amount;
    private String mobile;
    /**
     * Null until a send-code request succeeds, and submit refuses to proceed while it is null.
     * Each later successful send replaces it, so the latest OTP order is the one validated.
     */
    private ClassIIRechargeSendCodeModel classIIRechargeSendCodeModel;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent data) {
        // These keys must match the ones used in getIntent, or the fields stay null.
        accountNo = data.getStringExtra("accountNo");
        amount = data.getStringExtra("amount");
        mobile = data.getStringExtra("mobile");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class2_recharge_valid);
        ButterKnife.bind(this);
        tvPhone.setText("支付验证码已经通过短信发送到您的手机" + mobile);
        // A code is requested at once, which is why the message above already says it was sent.
        getCode();
    }

    /**
     * Restarts the resend countdown, registers the callback that stores the response, then sends
     * the request with the send-code view as its observer.
     */
    private void getCode() {
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast expects the miner to return this entity type; storing it on the
                        // UI thread keeps the write on the same thread as the click that reads it
                        // in submit.
                        PingAnBankClass2Miners.ClassIIRechargeSendCodeEntity entity = (PingAnBankClass2Miners.ClassIIRechargeSendCodeEntity) dataMiner.getData();
                        classIIRechargeSendCodeModel = entity.getResponseData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("accountNo", accountNo);
        param.put("orderSrc", "5");
        param.put("payAmount", amount);
        // tvGetCode is passed as the request's observer, the same view given the callback above
        // through sendCode.
        ZData.create(PingAnBankClass2Miners.class).classIIRechargeSendCode(param, tvGetCode).execute();
    }

    /**
     * Argument order is amount, accountNo, mobile; swapping the two strings would not fail to
     * compile but would send the wrong values.
     */
    public static Intent getIntent(Context context, String amount, String accountNo, String mobile) {
        Intent intent = new Intent(context, Class2RechargeValidActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("accountNo", accountNo);
        intent.putExtra("mobile", mobile);
        return intent;
    }

    /**
     * tv_get_code requests a fresh code and restarts the countdown; a successful resend replaces
     * the stored model.
     */
    @OnClick({R2.id.tv_get_code, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            getCode();
        } else if (id == R.id.tv_sure) {
            submit();
        }
    }

    /**
     * Checks run in order: a code must have been sent, then the trimmed input must be non-empty;
     * either failure shows a toast and sends nothing.
     */
    private void submit() {
        if (classIIRechargeSendCodeModel == null) {
            ToastUtil.show(this, "请先获取验证码");
            return;
        }
        String code = etInputCode.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.show(this, "请先输入验证码");
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("accountNo", accountNo);
        // otpOrderNo and payOrderSn come from the last send response, which ties the typed code to
        // that request.
        param.put("otpOrderNo", classIIRechargeSendCodeModel.getOtpOrderNo());
        param.put("otpValue", code);
        param.put("payOrderSn", classIIRechargeSendCodeModel.getPayOrderSn());
        ZData.create(PingAnBankClass2Miners.class).classIIRechargeValidCode(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The event is posted before finish, so subscribers hear of the success
                        // while this screen closes; the event carries no data.
                        EventBus.getDefault().post(new Class2RechargeSuccessEvent());
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }
}
