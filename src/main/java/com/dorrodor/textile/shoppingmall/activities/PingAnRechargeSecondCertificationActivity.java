/*
 * Runs a second verification step before recharge on a Ping An class-II account. onCreate loads
 * the bound-card record and shows its mobile number. The get-code button needs that record's bank
 * number and starts an upgrade request, which stores a signId. Submit needs both results plus the
 * typed code, so the calls must happen in order: card query, then get code, then submit. A
 * successful check opens the recharge-selection page, passes the isCloseNewZPayDialog flag along
 * and closes this screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.QueryClassIIBindCardModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.ApplySignUpgradeModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

public class PingAnRechargeSecondCertificationActivity extends TitleBarActivity {

    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.et_message_code)
    EditText etMessageCode;
    @BindView(R.id.tv_get_code)
    SendCodeCommonView tvGetCode;
    /**
     * Set only when the code request succeeds. submit reads its signId and refuses to run while it
     * is null.
     */
    private ApplySignUpgradeModel applySignUpgradeModel;
    /**
     * Set by the card query in onCreate. It supplies the bank number for getCode and the account
     * number for submit.
     */
    private QueryClassIIBindCardModel queryClassIIBindCardModel;
    /**
     * Defaults to "0" unless the launching intent gives a non-blank value. It is appended
     * unchanged to the route opened after a successful check.
     */
    private String isCloseNewZPayDialog = "0";


    private void getCode() {
        // If the card query has not returned yet or gave no bank number, the user is told to
        // re-enter the page and no code is sent.
        if (queryClassIIBindCardModel == null || StringUtil.isEmpty(queryClassIIBindCardModel.getBankNo())) {
            ToastUtil.show(this, "未获取到绑卡信息请重新进入页面");
            return;
        }
        // The send-code view counts down 60 seconds.
        tvGetCode.setCountDownSecond(60);
        // The result observer is handed to tvGetCode, not to the request. The request below
        // receives tvGetCode itself.
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                PingAnBankClass2Miners.ApplySignUpgradeEntity entity = (PingAnBankClass2Miners.ApplySignUpgradeEntity) dataMiner.getEntity();
                // Storing this model is what allows submit to get past its "get the code first"
                // check.
                applySignUpgradeModel = entity.getResponseData();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ZData.create(PingAnBankClass2Miners.class).applySignUpgrade(queryClassIIBindCardModel.getBankNo(), tvGetCode).start();
    }

    private void submit() {
        if (queryClassIIBindCardModel == null || StringUtil.isEmpty(queryClassIIBindCardModel.getBankNo())) {
            ToastUtil.show(this, "未获取到绑卡信息请重新进入页面");
            return;
        }
        // The code must have been requested in this screen instance, since the signId comes only
        // from that response.
        if (applySignUpgradeModel == null) {
            ToastUtil.show(this, "请先获取验证码!");
            return;
        }
        String messageCode = etMessageCode.getText().toString().trim();
        if (StringUtil.isEmpty(messageCode)) {
            ToastUtil.show(this, getString(R.string.tip_input_code));
            return;
        }
        // The request sends the account number from the card query, the signId from the code
        // request and the trimmed code the user typed.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("accountNo", queryClassIIBindCardModel.getAccountNo());
        arrayMap.put("signId", applySignUpgradeModel.getSignId());
        arrayMap.put("otpValue", messageCode);
        ZData.create(PingAnBankClass2Miners.class).signValid(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The flag travels as a query parameter in the route string.
                Router.open(PingAnRechargeSecondCertificationActivity.this, "SelectRechargeActivity?isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                finish();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // A blank or missing extra keeps the default "0".
        if (StringUtil.isNotBlank(intent.getStringExtra("isCloseNewZPayDialog"))) {
            isCloseNewZPayDialog = intent.getStringExtra("isCloseNewZPayDialog");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_recharge_second_certification);
        ButterKnife.bind(this);
        setTitle("二次认证");
        // 平安二类户查询绑卡信息
        DataMiner dataMiner = ZData.create(CardMiners.class).queryClassIIBindCard(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CardMiners.QueryClassIIBindCardEntity entity = (CardMiners.QueryClassIIBindCardEntity) dataMiner.getEntity();
                        queryClassIIBindCardModel = entity.getResponseData();
                        if (queryClassIIBindCardModel != null) {
                            etPhoneNo.setText(queryClassIIBindCardModel.getMobile());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // The query runs without the loading indicator.
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    /**
     * Both buttons share one handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            getCode();
        } else if (id == R.id.tv_sure) {
            submit();
        }
    }
}
