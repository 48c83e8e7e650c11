/*
 * Runs the screen that opens a second-class bank account and binds a card in one step, from card
 * number, phone number and SMS code. Identity and address values arrive through the intent built
 * by getIntent and read in initDataFromIntent. Losing focus on the card field runs a pre-check
 * that stores checkResult and the number it was made for. Requesting a code stores businessNo and
 * otpOrderNo. bindBank requires all of these and then sends one bind request, whose reply either
 * finishes the flow or leads to queryPingAnAccount, which routes by account status.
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
import com.dorrodor.textile.shoppingmall.events.OpenAccountSuccessEvent;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.AgreementModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.BindCardClass2SmsModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.QueryPingAnAccountModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SupportBankModel;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.dorrodor.textile.shoppingmall.view.SelectBankPopupWindow;
import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.view.SendCodeCommonView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 二类户开户&绑卡
 */

public class PingAnClass2BindAndAccountActivity extends TitleBarActivity {

    /**
     * Intent extra keys shared by getIntent and initDataFromIntent; NAME's value is also written
     * directly as the literal "name" in both places.
     */
    public static final String NAME = "name";
    public static final String BIND_TYPE = "bindType";
    public static final String PAN_CARD_UPLOAD_SN = "panCardUploadSn";
    public static final String PROVINCE_CODE = "provinceCode";
    public static final String CITY_CODE = "cityCode";
    public static final String COUNTY_CODE = "countyCode";
    public static final String ADDRESS = "address";
    public static final String IS_GO_RECHARGE = "isGoRecharge";
    public static final String IS_CLOSE_NEW_ZPAY_DIALOG = "isCloseNewZPayDialog";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_bank_no)
    EditText etBankNo;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.et_message_code)
    EditText etMessageCode;
    @BindView(R.id.tv_get_code)
    SendCodeCommonView tvGetCode;
    @BindView(R.id.ctv_check_agreement)
    CheckedTextView ctvCheckAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.tv_select_bank_recharge_limit)
    TextView tvSelectBankRechargeLimit;

    /**
     * Only the value "1" makes bindBank send the bind request; it starts as "1" but
     * initDataFromIntent replaces it with whatever the intent carries.
     */
    private String bindType = "1";
    private String name;
    private String panCardUploadSn;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String address;
    /**
     * otpOrderNo and businessNo come from the SMS-code reply in getCode, and bindBank refuses to
     * submit until both are set.
     */
    private String otpOrderNo;
    private String businessNo;
    /**
     * checkResult is the pre-check reply, and checkedBankNo the card number it was made for, so
     * bindBank can tell if the field changed after the check.
     */
    private String checkResult;
    private String checkedBankNo;
    /**
     * Defaults to "0" and is replaced only by a non-empty extra; "1" makes a successful bind open
     * recharge before finishing.
     */
    private String isGoRecharge = "0";
    private String isCloseNewZPayDialog = "0";
    /**
     * 是否勾选同意相关协议
     */
    private boolean checkAgreement;
    /**
     * 页面可见时才在卡号输入框失焦后校验卡号
     */
    private boolean needCheckBankNo;
    /**
     * Stays null until getBankSupportBankList succeeds; showSelectBank passes it to the popup only
     * when it holds items.
     */
    private ArrayList<SupportBankModel> modelArrayList;

    /**
     * Packs every value this screen needs into extras; each is read back under the same key in
     * initDataFromIntent.
     */
    public static Intent getIntent(Context context, String name, String bindType, String panCardUploadSn,
                                   String provinceCode, String cityCode, String countyCode, String address, String isGoRecharge, String isCloseNewZPayDialog) {
        Intent intent = new Intent(context, PingAnClass2BindAndAccountActivity.class);
        intent.putExtra("name", name);
        intent.putExtra(BIND_TYPE, bindType);
        intent.putExtra(PAN_CARD_UPLOAD_SN, panCardUploadSn);
        intent.putExtra(PROVINCE_CODE, provinceCode);
        intent.putExtra(CITY_CODE, cityCode);
        intent.putExtra(COUNTY_CODE, countyCode);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(IS_GO_RECHARGE, isGoRecharge);
        intent.putExtra(IS_CLOSE_NEW_ZPAY_DIALOG, isCloseNewZPayDialog);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent dataIntent) {
        name = dataIntent.getStringExtra("name");
        bindType = dataIntent.getStringExtra(BIND_TYPE);
        panCardUploadSn = dataIntent.getStringExtra(PAN_CARD_UPLOAD_SN);
        provinceCode = dataIntent.getStringExtra(PROVINCE_CODE);
        cityCode = dataIntent.getStringExtra(CITY_CODE);
        countyCode = dataIntent.getStringExtra(COUNTY_CODE);
        address = dataIntent.getStringExtra(ADDRESS);
        // An empty or missing extra leaves the "0" default, unlike isCloseNewZPayDialog below,
        // which takes the extra even when it is null.
        if (StringUtil.isNotEmpty(dataIntent.getStringExtra(IS_GO_RECHARGE))) {
            isGoRecharge = dataIntent.getStringExtra(IS_GO_RECHARGE);
        }
        isCloseNewZPayDialog = dataIntent.getStringExtra(IS_CLOSE_NEW_ZPAY_DIALOG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_class2_bank);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
        tvName.setText(name);
        // Pre-checks the card number when the field loses focus, not on every keystroke, so one
        // request is made per edit.
        etBankNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String bankNo = etBankNo.getText().toString().trim();
                // Skips the check while the screen is paused, when the field is empty, or when it
                // is gaining focus.
                if (!hasFocus && needCheckBankNo && StringUtil.isNotEmpty(bankNo)) {
                    // bankNo is captured here, so the number recorded on success is the one sent,
                    // even if the user edits the field before the reply arrives.
                    DataMiner dataMiner = ZData.getMiner(PingAnBankClass2Miners.class).preCheck(bankNo, new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // The reply may arrive off the main thread, so the error dialog is
                            // built on the UI thread.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ZTipDialog dialog = ZTipDialog.create(PingAnClass2BindAndAccountActivity.this);
                                    dialog.setTitleText("温馨提示");
                                    dialog.setErrorTip("绑卡失败");
                                    dialog.setContent(error.getMessage());
                                    dialog.show();
                                }
                            });
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            BaseDataEntity<String> data = ((PingAnBankClass2Miners.PreCheckEntity) dataMiner.getData());
                            checkResult = data.getResponseData();
                            // Recording the checked number lets bindBank reject a stale check:
                            // checking "A" and then typing "B" leaves checkedBankNo as "A", and
                            // submitting "B" is refused.
                            checkedBankNo = bankNo;
                            if (StringUtil.isEmpty(checkResult)) {
                                ToastUtil.show(PingAnClass2BindAndAccountActivity.this, "未获取到验证数据,请重新输入银行卡号");
                            }
                        }
                    });
                    // Turns off the miner's own loading and error display; failure is shown only
                    // through the dialog above.
                    dataMiner.setShowLoading(false);
                    dataMiner.setShowError(false);
                    dataMiner.work();
                }
            }
        });
        // The supported-bank list and the agreement text load in the background when the screen
        // opens, so they are ready before the user needs them.
        getBankSupportBankList();
        initAgreement();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause, so the focus loss caused by leaving the screen, for example when
        // opening the bank list, does not start a pre-check.
        needCheckBankNo = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on every return to the screen, including the first display after onCreate.
        needCheckBankNo = true;

    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure, R.id.tv_check_bank_list, R.id.ctv_check_agreement, R.id.tv_select_bank})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_get_code) {
            getCode();
        } else if (id == R.id.tv_sure) {
            bindBank();
        } else if (id == R.id.tv_check_bank_list) {
            startActivity(new Intent(this, PingAnClass2SupportBankListActivity.class));
        } else if (id == R.id.ctv_check_agreement) {
            // The field, not the view, is what bindBank reads, so it is flipped from the view's
            // current state and written back to keep both the same.
            checkAgreement = !ctvCheckAgreement.isChecked();
            ctvCheckAgreement.setChecked(checkAgreement);
        } else if (id == R.id.tv_select_bank) {
            showSelectBank(tvSelectBank);
        }
    }

    /**
     * Checks that card number and phone are filled in, then starts a 60-second countdown on the
     * code button and asks the server to send the SMS.
     */
    private void getCode() {
        String bankNo = etBankNo.getText().toString().trim();
        if (StringUtil.isEmpty(bankNo)) {
            ToastUtil.show(this, getString(R.string.open_account_input_bank_no));
            return;
        }
        String phone = etPhoneNo.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, getString(R.string.open_account_input_phone_no));
            return;
        }
        tvGetCode.setCountDownSecond(60);
        // The observer is registered on the button before work() below starts the request, so the
        // reply's businessNo and otpOrderNo are captured; the same view is handed to the miner.
        tvGetCode.sendCode(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                BaseDataEntity<BindCardClass2SmsModel> data = ((PingAnBankClass2Miners.BindCardSendSmsEntity) dataMiner.getData());
                BindCardClass2SmsModel model = data.getResponseData();
                // A null model leaves earlier values in place, so a code sent before still counts.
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
        ZData.getMiner(PingAnBankClass2Miners.class).bindCardAndAccountSendSms(bankNo, phone, tvGetCode).work();
    }

    /**
     * Checks each input in a fixed order and stops at the first missing one with a toast: bank,
     * card number, phone, SMS code, a pre-check for the current card number, the two SMS reference
     * numbers, then agreement.
     */
    private void bindBank() {
        String bankName = tvSelectBank.getText().toString().trim();
        String bankNo = etBankNo.getText().toString().trim();
        String phone = etPhoneNo.getText().toString().trim();
        String messageCode = etMessageCode.getText().toString().trim();
        if (StringUtil.isEmpty(bankName)) {
            ToastUtil.show(this, getString(R.string.open_account_select_bank));
            return;
        }
        if (StringUtil.isEmpty(bankNo)) {
            ToastUtil.show(this, getString(R.string.open_account_input_bank_no));
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.show(this, getString(R.string.open_account_input_phone_no));
            return;
        }
        if (StringUtil.isEmpty(messageCode)) {
            ToastUtil.show(this, getString(R.string.open_account_input_message_code));
            return;
        }
        // Both conditions are needed: a check must exist and must belong to the number now in the
        // field.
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
        // The request is built and sent only when bindType is "1"; for any other value a press
        // that passes every check sends nothing.
        if (StringUtil.isEqual("1", bindType)) {
            // The server's field names are the map keys; the location codes and panCardUploadSn
            // come unchanged from the intent.
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("bankName", bankName);
            params.put("bankNo", bankNo);
            params.put("businessNo", businessNo);
            params.put("checkResult", checkResult);
            params.put("cityCode", cityCode);
            params.put("countyCode", countyCode);
            params.put("mobile", phone);
            params.put("otpOrderNo", otpOrderNo);
            params.put("panCardUploadSn", panCardUploadSn);
            params.put("provinceCode", provinceCode);
            params.put("smsCode", messageCode);
            DataMiner d = ZData.getMiner(PingAnBankClass2Miners.class).bindCardAndAccountClass2(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseDataEntity<String> data = ((PingAnBankClass2Miners.BindCardClass2Entity) dataMiner.getData());
                            // A reply of "3" leads to the account query, which decides the next
                            // screen; any other reply counts as success.
                            if (StringUtil.isEqual(data.getResponseData(), "3")) {
                                queryPingAnAccount();
                            } else {
                                // Other screens are told by event that an account was opened,
                                // recharge is opened only when isGoRecharge is "1", and this
                                // screen closes either way.
                                EventBus.getDefault().post(new OpenAccountSuccessEvent());
                                if (StringUtil.isEqual(isGoRecharge, "1")) {
                                    OpenRechargeUtil.startRecharge(PingAnClass2BindAndAccountActivity.this, isCloseNewZPayDialog);
                                }
                                finish();
                            }
                        }
                    });
                }
            });
            d.setShowLoading(false);
            d.work();
        }
    }

    /**
     * 获取二类银行卡账号信息
     */
    private void queryPingAnAccount() {
        // Fetches the existing account and routes by status: "0" with bound cards opens the card
        // list and keeps this screen; "0" without cards opens card binding and closes; "1" shows a
        // dialog and stays; "2" opens activation and closes; any other status does nothing.
        DataMiner d = ZData.getMiner(PingAnBankClass2Miners.class).queryPingAnAccount(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity<QueryPingAnAccountModel> data = ((PingAnBankClass2Miners.QueryPingAnAccountEntity) dataMiner.getData());
                        QueryPingAnAccountModel model = data.getResponseData();
                        // An empty reply shows a toast and leaves the user on this screen.
                        if (model == null) {
                            ToastUtil.show(PingAnClass2BindAndAccountActivity.this, "未获取到二类户的银行卡信息");
                            return;
                        }
                        //账户状态 0-正常  1-异常  2-未激活
                        if (StringUtil.isEqual(model.getStatus(), "0")) {
                            if (ListUtil.isNotEmpty(model.getBindcardList())) {
                                // This branch does not call finish(), unlike the other two screens
                                // it can open.
                                startActivity(PingAnClass2AccountCardListActivity.getIntent(PingAnClass2BindAndAccountActivity.this, name,
                                        isGoRecharge, isCloseNewZPayDialog, true));
                            } else {
                                startActivity(PingAnClass2BindCardActivity.getIntent(PingAnClass2BindAndAccountActivity.this, name,
                                        model.getMobileNo(), isGoRecharge, isCloseNewZPayDialog));
                                finish();
                            }
                        } else if (StringUtil.isEqual(model.getStatus(), "1")) {
                            // Only a right button labelled as acknowledgement is shown; the user
                            // stays here.
                            ZTipDialog dialog = ZTipDialog.create(PingAnClass2BindAndAccountActivity.this);
                            dialog.setTitleText("账户状态");
                            dialog.setContent("您之前已有二类户账户，账户处于“异常”状态，需要去柜面处理。");
                            dialog.hideLeftButton();
                            dialog.setRightText("知道了");
                            dialog.show();
                        } else if (StringUtil.isEqual(model.getStatus(), "2")) {
                            // Tells the activation screen whether any cards are already bound,
                            // along with the name and mobile number from the reply.
                            startActivity(PingAnClass2AccountActivateActivity.getIntent(PingAnClass2BindAndAccountActivity.this, name, model.getMobileNo(),
                                    ListUtil.isNotEmpty(model.getBindcardList()), isGoRecharge, isCloseNewZPayDialog));
                            finish();
                        }
                    }
                });
            }
        });
        d.setShowLoading(false);
        d.work();
    }

    /**
     * Loads the banks the popup offers; until it succeeds, showSelectBank opens the popup without
     * passing it any list.
     */
    private void getBankSupportBankList() {
        DataMiner dataMiner = ZData.getMiner(PingAnBankClass2Miners.class).getSupportBankList(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity data = (PingAnBankClass2Miners.SupportBankListEntity) dataMiner.getData();
                        // The reply is cast to a raw list and stored on the UI thread, the same
                        // thread showSelectBank reads it on.
                        modelArrayList = (ArrayList) data.getResponseData();
                    }
                });
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }

    /**
     * Builds the agreement line as a fixed lead-in followed by one blue, clickable title per
     * agreement, each opening its link in an H5 page.
     */
    private void initAgreement() {
        DataMiner d = ZData.getMiner(PingAnBankClass2Miners.class).getClassIIBindAgreement(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity<AgreementModel> data = (PingAnBankClass2Miners.GetAgreementEntity) dataMiner.getData();
                        AgreementModel model = data.getResponseData();
                        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
                        // With no model or an empty list, the text in the layout is left as it is.
                        if (model != null && ListUtil.isNotEmpty(model.getList())) {
                            for (final AgreementModel.ListBean bean : model.getList()) {
                                // Entries without a title are skipped, since the span bounds below
                                // depend on the title length.
                                if (bean != null && StringUtil.isNotEmpty(bean.getTitle())) {
                                    // The span range 1 to length + 1 covers only the title: for
                                    // title "ABC", the text is "《ABC》  " and offsets 1 to 4 mark
                                    // "ABC", leaving the brackets and spaces plain.
                                    SpannableString span = new SpannableString("《" + bean.getTitle() + "》  ");
                                    //设置前景色
                                    span.setSpan(new ForegroundColorSpan(Color.BLUE), 1, bean.getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    //设置超链接
                                    span.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View widget) {
                                            startActivity(H5Activity.getIntent(PingAnClass2BindAndAccountActivity.this, bean.getHref(), bean.getTitle()));
                                        }

                                        @Override
                                        public void updateDrawState(TextPaint ds) {
                                            // Keeps the link colour but removes the default
                                            // underline drawn for clickable spans.
                                            ds.setUnderlineText(false);
                                        }
                                    }, 1, bean.getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    builder.append(span);
                                }
                            }
                            // Without LinkMovementMethod the TextView does not pass taps to
                            // ClickableSpan, so the titles could not be opened.
                            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

                            tvAgreement.setText(builder);

                        }
                    }
                });
            }
        });
        // Unlike the other requests on this screen, this miner is attached to the activity before
        // it runs.
        d.attach(this);
        d.setShowLoading(false);
        d.work();
    }

    /**
     * Created on first use and reused, so the item listener is registered only once.
     */
    SelectBankPopupWindow mSelectBankWindow;

    private void showSelectBank(View parent) {
        if (mSelectBankWindow == null) {
            mSelectBankWindow = new SelectBankPopupWindow(this);
            mSelectBankWindow.setOnItemClickListener(new SelectBankPopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SupportBankModel item) {
                    // Choosing a bank fills the bank name that bindBank sends and reveals its
                    // daily recharge limit.
                    tvSelectBank.setText(item.getName());
                    tvSelectBankRechargeLimit.setVisibility(View.VISIBLE);
                    tvSelectBankRechargeLimit.setText("单日充值限额：" + item.getDayMoney());
                }
            });
        }
        // The list is pushed again on every opening, so a list that loaded after the first opening
        // still reaches the popup.
        if (ListUtil.isNotEmpty(modelArrayList)) {
            mSelectBankWindow.setData(modelArrayList);
        }
        // Skips show() when the popup is already visible, so repeated taps do not show it twice.
        if (mSelectBankWindow != null && !mSelectBankWindow.isShowing()) {
            mSelectBankWindow.show(parent);
        }
    }

    /**
     * Nothing is saved, so values gathered during the session, such as checkResult, businessNo and
     * otpOrderNo, are not kept here.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * Nothing is restored, matching the empty save above.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }
}
