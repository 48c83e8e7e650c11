/*
 * Lets a user bind a bank card: pick a bank, enter the card and phone numbers, fetch an SMS code,
 * accept the agreements and submit. bindBank sends nothing until three remote results are in
 * place. These are a preCheck result for the current card number, fetched when the card field
 * loses focus while the activity is resumed; the businessNo and otpOrderNo returned by the SMS
 * request; and the agreement tick. The supported-bank list and the agreement links load in the
 * background from onCreate and are applied on the UI thread. On success the activity posts
 * OpenAccountSuccessEvent, opens recharge if asked to, and closes.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.events.OpenAccountSuccessEvent;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.AgreementModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.shoppingmall.view.SelectBankPopupWindow;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PingAnClass2BindCardActivity extends TitleBarActivity {

    @BindView(R2.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R2.id.et_bank_no)
    EditText etBankNo;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R2.id.et_message_code)
    EditText etMessageCode;
    @BindView(R2.id.tv_get_code)
    SendCodeCommonView tvGetCode;
    //是否已阅读协议
    @BindView(R2.id.ctv_check_agreement)
    CheckedTextView ctvCheckAgreement;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_select_bank_recharge_limit)
    TextView tvSelectBankRechargeLimit;

    /**
     * Created on the first bank tap and reused after that.
     */
    SelectBankPopupWindow mSelectBankWindow;

    /**
     * Null until getBankSupportBankList succeeds; a tap before then shows the popup without
     * setting any data.
     */
    private ArrayList<SupportBankModel> modelArrayList;

    /**
     * Filled by preCheck when the card number field loses focus; bindBank refuses to submit while
     * it is empty or was filled for another card number than the one entered.
     */
    private String checkResult;
    /**
     * The card number that preCheck ran for. bindBank compares it with the current text, so a card
     * number edited after the check is rejected.
     */
    private String checkedBankNo;

    /**
     * Set by the SMS request's success callback in getCode, together with otpOrderNo; bindBank
     * requires both.
     */
    private String businessNo;

    private String otpOrderNo;

    /**
     * name is shown in tvName; mobileNo is the number that the entered phone must match in
     * getCode.
     */
    private String name;
    private String mobileNo;

    /**
     * Both stay "0" unless the intent carries a non-blank value. Only "1" makes a successful bind
     * start recharge, and isCloseNewZPayDialog is passed through to that call.
     */
    private String isGoRecharge = "0";
    private String isCloseNewZPayDialog = "0";

    /**
     * True only between onResume and onPause, so focus lost while the activity is going away does
     * not start a preCheck.
     */
    private boolean needCheckBankNo;
    /**
     * Mirrors the checked state of ctvCheckAgreement and is updated in onViewClicked.
     */
    private boolean checkAgreement;

    /**
     * Runs without a loading indicator; on error modelArrayList is left unchanged.
     */
    private void getBankSupportBankList() {
        DataMiner dataMiner = ZData.create(PingAnBankClass2Miners.class).getSupportBankList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PingAnBankClass2Miners.SupportBankListEntity data = ((PingAnBankClass2Miners.SupportBankListEntity) dataMiner.getData());
                        // Assigned on the UI thread, where showSelectBank reads it.
                        modelArrayList = data.getResponseData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the four inputs, then the
     * preCheck result for this exact card number, then both SMS reference numbers, then the
     * agreement tick. The bind request goes out only after all of them pass.
     */
    private void bindBank() {
        String bankName = tvSelectBank.getText().toString().trim();
        String bankNo = etBankNo.getText().toString().trim();
        String phoneNo = etPhoneNo.getText().toString().trim();
        String messageCode = etMessageCode.getText().toString().trim();
        if (StringUtil.isEmpty(bankName)) {
            ToastUtil.show(this, getString(R.string.open_account_select_bank));
            return;
        }
        if (StringUtil.isEmpty(bankNo)) {
            ToastUtil.show(this, getString(R.string.open_account_input_bank_no));
            return;
        }
        if (StringUtil.isEmpty(phoneNo)) {
            ToastUtil.show(this, getString(R.string.open_account_input_phone_no));
            return;
        }
        if (StringUtil.isEmpty(messageCode)) {
            ToastUtil.show(this, getString(R.string.open_account_input_message_code));
            return;
        }

        // Example: the check ran for card number 1111, and the user then changed it to 2222.
        // checkedBankNo no longer equals bankNo, so the user must leave the field again to run a
        // new check.
        if (StringUtil.isEmpty(checkResult) || !StringUtil.isEqual(bankNo, checkedBankNo)) {
            ToastUtil.show(this, "未获取到验证数据,请重新输入银行卡号");
            return;
        }
        if (StringUtil.isEmpty(businessNo)) {
            ToastUtil.show(this, "未获取到短信业务号,请重新获取验证码");
            return;
        }
        if (StringUtil.isEmpty(otpOrderNo)) {
            ToastUtil.show(this, "未获取到业务流水号,请重新获取验证码");
            return;
        }
        if (!checkAgreement) {
            ToastUtil.show(this, "请阅读并同意相关协议");
            return;
        }

        // Keys are the request field names for bindNewCardClass2; "mobile" carries the phone
        // entered on screen, not mobileNo.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("bankName", bankName);
        params.put("bankNo", bankNo);
        params.put("businessNo", businessNo);
        params.put("checkResult", checkResult);
        params.put("mobile", phoneNo);
        params.put("otpOrderNo", otpOrderNo);
        params.put("smsCode", messageCode);

        DataMiner dataMiner = ZData.create(PingAnBankClass2Miners.class).bindNewCardClass2(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Posted on every success. Recharge opens only when isGoRecharge is "1",
                        // and the screen closes either way.
                        EventBus.getDefault().post(new OpenAccountSuccessEvent());
                        if (StringUtil.equalsNullSafe(isGoRecharge, "1")) {
                            OpenRechargeUtil.startRecharge(PingAnClass2BindCardActivity.this, isCloseNewZPayDialog);
                        }
                        finish();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }


    /**
     * Validates the card and phone numbers and compares the phone with mobileNo. It then starts a
     * 60-second countdown on the send-code view and requests the SMS, whose reference numbers end
     * up in businessNo and otpOrderNo.
     */
    private void getCode() {
        final String bankNo = etBankNo.getText().toString().trim();
        if (StringUtil.isEmpty(bankNo)) {
            ToastUtil.show(this, getString(R.string.open_account_input_bank_no));
            return;
        }
        final String phoneNo = etPhoneNo.getText().toString().trim();
        if (StringUtil.isEmpty(phoneNo)) {
            ToastUtil.show(this, getString(R.string.open_account_input_phone_no));
            return;
        }

        // Only the first three and last four characters are compared, so a masked mobileNo still
        // matches: "13912345678" matches "139****5678" because "139" and "5678" agree. Any
        // exception here, such as a null mobileNo or a number shorter than four characters, ends
        // the method with no message and no request.
        try {
            //匹配银行卡的手机号码和原手机号是否一致
            String phonePrefix = phoneNo.substring(0, 3);
            String mobilePrefix = mobileNo.substring(0, 3);
            String phoneSuffix = phoneNo.substring(phoneNo.length() - 4);
            String mobileSuffix = mobileNo.substring(mobileNo.length() - 4);
            if (!StringUtil.equalsNullSafe(phonePrefix, mobilePrefix) || !StringUtil.equalsNullSafe(phoneSuffix, mobileSuffix)) {
                ToastUtil.show(this, "手机号与原手机号不一致，请重新输入");
                return;
            }
        } catch (Exception e) {
            return;
        }

        // tvGetCode is handed to bindNewCardSendSms. The observer registered through sendCode
        // reads a BindCardSendSmsEntity, the result type of that SMS request.
        tvGetCode.setCountDownSecond(60);
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BindCardClass2SmsModel responseData = ((PingAnBankClass2Miners.BindCardSendSmsEntity) dataMiner.getData()).getResponseData();
                // A null response leaves any earlier numbers in place.
                if (responseData != null) {
                    businessNo = responseData.getBusinessNo();
                    otpOrderNo = responseData.getOtpOrderNo();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        ZData.create(PingAnBankClass2Miners.class).bindNewCardSendSms(bankNo, phoneNo, tvGetCode).work();
    }


    /**
     * The extra keys here must match the ones read in initDataFromIntent.
     */
    public static Intent getIntent(Context context, String name, String mobileNo, String isGoRecharge, String isCloseNewZPayDialog) {
        Intent intent = new Intent(context, PingAnClass2BindCardActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("isGoRecharge", isGoRecharge);
        intent.putExtra("isCloseNewZPayDialog", isCloseNewZPayDialog);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        name = intent.getStringExtra("name");
        mobileNo = intent.getStringExtra("mobileNo");
        // A blank or missing flag keeps the "0" default instead of overwriting it with null.
        if (StringUtil.isNotBlank(intent.getStringExtra("isGoRecharge"))) {
            isGoRecharge = intent.getStringExtra("isGoRecharge");
        }

        if (StringUtil.isNotBlank(intent.getStringExtra("isCloseNewZPayDialog"))) {
            isCloseNewZPayDialog = intent.getStringExtra("isCloseNewZPayDialog");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_class2_bind_card);
        // Must follow setContentView so that the bound views already exist.
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        tvName.setText(StringUtil.emptyIfBlank(name));
        // preCheck runs when the card field loses focus with non-blank text. Its result, and the
        // number it was run for, feed bindBank's check.
        etBankNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                final String bankNo = etBankNo.getText().toString().trim();
                if (!hasFocus && needCheckBankNo && StringUtil.isNotBlank(bankNo)) {
                    DataMiner checkDataMiner = ZData.create(PingAnBankClass2Miners.class).preCheck(bankNo, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            PingAnBankClass2Miners.PreCheckEntity entity = (PingAnBankClass2Miners.PreCheckEntity) dataMiner.getData();
                            // An empty result still records checkedBankNo, but bindBank rejects
                            // the submit because checkResult is empty.
                            checkResult = entity.getResponseData();
                            checkedBankNo = bankNo;
                            if (StringUtil.isEmpty(checkResult)) {
                                ToastUtil.show(PingAnClass2BindCardActivity.this, "未获取到验证数据,请重新输入银行卡号");
                            }
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                            // Clearing the result makes bindBank refuse until a new check
                            // succeeds; the error message is shown in a dialog on the UI thread.
                            checkResult = null;
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ZTipDialog dialog = ZTipDialog.create(PingAnClass2BindCardActivity.this);
                                    dialog.setTitleText("温馨提示");
                                    dialog.setErrorTip("绑卡失败");
                                    dialog.setContent(dataMinerError.getErrorMessage());
                                    dialog.show();
                                }
                            });

                            return false;
                        }
                    });
                    checkDataMiner.setShowLoading(false);
                    // The default error toast is turned off because the dialog above already shows
                    // the message.
                    checkDataMiner.setShowErrorToast(false);
                    checkDataMiner.work();
                }
            }
        });

        // Both loads run in the background, and their results are applied later on the UI thread.
        getBankSupportBankList();
        initAgreement();
    }

    /**
     * Builds the agreement line from the fixed prefix followed by each titled entry in 《》
     * brackets. Each title is blue, not underlined, and opens its href in H5Activity when tapped.
     * Entries with a null or blank title are skipped, and a missing or empty list leaves the
     * layout's text unchanged.
     */
    private void initAgreement() {
        DataMiner dataMiner = ZData.create(PingAnBankClass2Miners.class).getClassIIBindAgreement(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AgreementModel model = ((PingAnBankClass2Miners.GetAgreementEntity) dataMiner.getData()).getResponseData();
                        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
                        if (model != null && ListUtil.isNotEmpty(model.getList())) {
                            for (final AgreementModel.ListBean listBean : model.getList()) {
                                if (listBean == null || !StringUtil.isNotBlank(listBean.getTitle())) {
                                    continue;
                                }
                                SpannableString spannableString = new SpannableString("《" + listBean.getTitle() + "》  ");
                                // Both spans cover index 1 up to title length + 1, which is the
                                // title without its brackets. For the title "AB", "《AB》  " gets
                                // spans on [1,3), which is "AB".
                                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 1, listBean.getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setUnderlineText(false);
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        PingAnClass2BindCardActivity.this.startActivity(H5Activity.getIntent(PingAnClass2BindCardActivity.this, listBean.getHref(), listBean.getTitle()));
                                    }
                                }, 1, listBean.getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                builder.append(spannableString);

                            }
                            // Without LinkMovementMethod the ClickableSpans would not receive
                            // taps.
                            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                            tvAgreement.setText(builder);
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dataMiner.bindContext(this);
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        needCheckBankNo = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        needCheckBankNo = true;
    }

    /**
     * One handler serves all five clickable views and tells them apart by id; the annotations use
     * R2 ids, while the comparisons below use R ids.
     */
    @OnClick({R2.id.tv_get_code, R2.id.tv_sure, R2.id.tv_check_bank_list, R2.id.ctv_check_agreement, R2.id.tv_select_bank})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            //获取验证码
            getCode();
        } else if (id == R.id.tv_sure) {
            bindBank();
        } else if (id == R.id.tv_check_bank_list) {
            //支持的银行列表页面
            startActivity(new Intent(this, PingAnClass2SupportBankListActivity.class));
        } else if (id == R.id.ctv_check_agreement) {
            //检查协议
            checkAgreement = !ctvCheckAgreement.isChecked();
            // The new state is the opposite of the view's current state and is written to both the
            // field and the view, so the two stay in step.
            ctvCheckAgreement.setChecked(checkAgreement);
        } else if (id == R.id.tv_select_bank) {
            //选择银行
            showSelectBank(tvSelectBank);
        }

    }

    /**
     * The popup's data is refreshed on each call once the bank list has loaded, and the popup is
     * shown only if it is not already visible.
     */
    private void showSelectBank(View anchorView) {

        if (mSelectBankWindow == null) {
            mSelectBankWindow = new SelectBankPopupWindow(PingAnClass2BindCardActivity.this);
            mSelectBankWindow.setOnItemClickListener(new SelectBankPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View v, SupportBankModel supportBankModel) {
                    // Picking a bank fills in the bank name that bindBank needs and reveals that
                    // bank's daily recharge limit.
                    tvSelectBank.setText(supportBankModel.getName());
                    tvSelectBankRechargeLimit.setVisibility(View.VISIBLE);
                    tvSelectBankRechargeLimit.setText("单日充值限额：" + supportBankModel.getDayMoney());
                }
            });
        }

        if (ListUtil.isNotEmpty(modelArrayList)) {
            mSelectBankWindow.setData(modelArrayList);
        }
        if (mSelectBankWindow != null && !mSelectBankWindow.isShowing()) {
            mSelectBankWindow.show(anchorView);
        }

    }
}
