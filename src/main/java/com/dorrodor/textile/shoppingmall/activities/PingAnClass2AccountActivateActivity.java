/*
 * Activation takes two network steps. getCode requests an SMS to mobileNo and keeps the businessNo
 * and otpOrderNo from the reply. activate sends those two numbers with the typed code. Only a
 * reply of "1" counts as activated; goOn then chooses the next screen, but first queryBindCards
 * fills in hasBindCard when the intent did not carry it. isGoRecharge and isCloseNewZPayDialog are
 * only passed on to the next screen, and the activity finishes itself once it has started that
 * screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.user.model.SendSmsModel;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Re-activates a dormant PingAn class-II account (status "2") with an SMS code sent to the bound
 * phone. Afterwards the user goes on to the card list when a card is bound, else to binding one.
 */
public class PingAnClass2AccountActivateActivity extends TitleBarActivity {

    /**
     * Extra keys written by getIntent and read back in initDataFromIntent.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_MOBILE_NO = "mobileNo";
    private static final String KEY_HAS_BIND_CARD = "hasBindCard";

    private TextView tvPhone;
    private EditText etMessageCode;
    private SendCodeCommonView tvGetCode;

    private String name;
    private String mobileNo;
    /**
     * False by default; overwritten by queryBindCards when the intent did not say whether a card
     * is bound.
     */
    private boolean hasBindCard;
    /** False when opened by route ("?name=&mobileNo="): the bound cards are then asked for after activation. */
    private boolean hasBindCardKnown;
    /**
     * Stays "0" unless the intent carries a non-blank value, so a blank or missing extra counts as
     * "0".
     */
    private String isGoRecharge = "0";
    private String isCloseNewZPayDialog = "0";
    /** Merchant serial and order number returned with the SMS code; both go with the code. */
    private String businessNo;
    private String otpOrderNo;

    /**
     * Always puts the hasBindCard extra, so a screen opened through this method treats the card
     * state as known and skips the card query.
     */
    public static Intent getIntent(Context context, String name, String mobileNo, boolean hasBindCard,
                                   String isGoRecharge, String isCloseNewZPayDialog) {
        Intent intent = new Intent(context, PingAnClass2AccountActivateActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_MOBILE_NO, mobileNo);
        intent.putExtra(KEY_HAS_BIND_CARD, hasBindCard);
        intent.putExtra(PingAnClass2BindAndAccountActivity.IS_GO_RECHARGE, isGoRecharge);
        intent.putExtra(PingAnClass2BindAndAccountActivity.IS_CLOSE_NEW_ZPAY_DIALOG, isCloseNewZPayDialog);
        return intent;
    }

    /**
     * Nothing is written to the Bundle, so businessNo and otpOrderNo from an earlier code request
     * are not kept here.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        name = intent.getStringExtra(KEY_NAME);
        mobileNo = intent.getStringExtra(KEY_MOBILE_NO);
        hasBindCard = intent.getBooleanExtra(KEY_HAS_BIND_CARD, false);
        // Uses hasExtra, not the value: a missing extra and an explicit false both read as false,
        // and only this check tells them apart.
        hasBindCardKnown = intent.hasExtra(KEY_HAS_BIND_CARD);
        if (StringUtil.isNotBlank(intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_GO_RECHARGE))) {
            isGoRecharge = intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_GO_RECHARGE);
        }
        if (StringUtil.isNotBlank(intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_CLOSE_NEW_ZPAY_DIALOG))) {
            isCloseNewZPayDialog = intent.getStringExtra(PingAnClass2BindAndAccountActivity.IS_CLOSE_NEW_ZPAY_DIALOG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_class2_account_activate);
        setTitle("激活账户");
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        etMessageCode = (EditText) findViewById(R.id.et_message_code);
        tvGetCode = (SendCodeCommonView) findViewById(R.id.tv_get_code);
        // Shows only a masked form of the number.
        tvPhone.setText("手机号：" + StringUtil.maskPhone(mobileNo));
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activate();
            }
        });
    }

    private void getCode() {
        // With no phone there is nowhere to send a code, so no request is made and no countdown
        // starts.
        if (StringUtil.isEmpty(mobileNo)) {
            ToastUtil.show(this, "您未绑定手机号!");
            return;
        }
        // Starts a 60-second countdown on the button. The observer handed to sendCode receives the
        // SMS reply, and tvGetCode itself is passed below as the request's observer.
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                NewPayMiners.SendSmsEntity entity = (NewPayMiners.SendSmsEntity) dataMiner.getData();
                SendSmsModel model = entity.getResponseData();
                // A null model leaves businessNo and otpOrderNo unchanged, so the numbers from an
                // earlier code stay in use.
                if (model != null) {
                    businessNo = model.getBusinessNo();
                    otpOrderNo = model.getOtpOrderNo();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // Sends the SMS request; activate cannot go ahead until this succeeds and fills in both
        // numbers.
        ZData.create(NewPayMiners.class).activateAccountSendSms(mobileNo, tvGetCode).execute();
    }

    private void activate() {
        // Trimmed, so a code made only of spaces counts as blank.
        String code = etMessageCode.getText().toString().trim();
        if (StringUtil.isBlank(code)) {
            ToastUtil.show(this, getString(R.string.tip_input_code));
            return;
        }
        // Both numbers are set only by a successful code request, so activate waits for one before
        // calling the backend.
        if (StringUtil.isEmpty(businessNo) || StringUtil.isEmpty(otpOrderNo)) {
            ToastUtil.show(this, "请先获取验证码!");
            return;
        }
        // Request parameters: the two numbers from the SMS reply, the phone it went to, and the
        // code the user typed.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("businessNo", businessNo);
        params.put("mobile", mobileNo);
        params.put("otpOrderNo", otpOrderNo);
        params.put("smsCode", code);
        ZData.create(NewPayMiners.class).activateAccount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // Handled on the UI thread because it shows toasts and starts activities.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        NewPayMiners.ActivateAccountEntity entity = (NewPayMiners.ActivateAccountEntity) dataMiner.getData();
                        // The backend answers "1" for an activated account.
                        if (!StringUtil.equalsNullSafe(entity.getResponseData(), "1")) {
                            ToastUtil.show(PingAnClass2AccountActivateActivity.this, "激活失败!");
                            return;
                        }
                        ToastUtil.show(PingAnClass2AccountActivateActivity.this, "激活成功!");
                        // For example, a screen opened by getIntent with hasBindCard false goes
                        // straight to card binding; one opened without the extra asks for the
                        // cards first.
                        if (hasBindCardKnown) {
                            goOn();
                        } else {
                            queryBindCards();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    private void queryBindCards() {
        ZData.create(PingAnBankClass2Miners.class).queryPingAnAccount(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PingAnBankClass2Miners.QueryPingAnAccountEntity entity = (PingAnBankClass2Miners.QueryPingAnAccountEntity) dataMiner.getData();
                        QueryPingAnAccountModel model = entity.getResponseData();
                        // A null model or an empty card list both count as no card bound, which
                        // leads goOn to card binding.
                        hasBindCard = model != null && ListUtil.isNotEmpty(model.getBindcardList());
                        goOn();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /** After activation: the card list when a card is bound, else binding a card. */
    private void goOn() {
        if (hasBindCard) {
            // Passing true marks the list as opened after the account was activated; together with
            // isGoRecharge "1", that shows the recharge button there.
            startActivity(PingAnClass2AccountCardListActivity.getIntent(this, name, isGoRecharge, isCloseNewZPayDialog, true));
        } else {
            startActivity(PingAnClass2BindCardActivity.getIntent(this, name, mobileNo, isGoRecharge, isCloseNewZPayDialog));
        }
        // Removes this screen, so going back from the next one does not return to activation.
        finish();
    }
}
