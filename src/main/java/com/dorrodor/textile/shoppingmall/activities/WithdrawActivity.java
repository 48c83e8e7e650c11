/*
 * Shows the user's withdrawable balances for up to three sources and submits a withdrawal from the
 * chosen one. onCreate binds the views and installs the amount-input filter. initData then fetches
 * balance and card details into queryBankCardModel and preselects a source through
 * selectPingAnOld, selectClassII or selectVirtualAccount. Those methods set withdrawWay, which
 * decides what the full-amount tap fills in and which branch withdraw takes. Sources 1 and 2 hand
 * off to a confirm dialog, while source 3 sends a request built from typed account fields, with
 * cashType choosing which fields.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.service.VirtualWithdrawMiners;
import com.dorrodor.textile.shoppingmall.view.WithdrawClass2Dialog;
import com.dorrodor.textile.shoppingmall.view.WithdrawDialog;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.view.address.CityDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现界面
 */
public class WithdrawActivity extends TitleBarActivity {


    /**
     * Minimum-amount text. It is set to the 6 yuan label only when source 1 has a bound card, and
     * it is visible only while source 1 is selected.
     */
    @BindView(R2.id.tv_lease_money)
    TextView tvLeastMoney;
    /**
     * Balance of the currently selected source, rewritten by each select method.
     */
    @BindView(R2.id.tv_canwithdraw_money)
    TextView tvCanwithdrawMoney;
    @BindView(R2.id.tv_deposit_bank)
    TextView tvDepositBank;
    @BindView(R2.id.tv_jzb_zfb_name)
    TextView tvJzbZfbName;
    @BindView(R2.id.tv_jzb_zfb_no)
    TextView tvJzbZfbNo;
    @BindView(R2.id.tv_credit_card_numbers)
    TextView tvCreditCardNumbers;
    @BindView(R2.id.tv_account_holder)
    TextView tvAccountHolder;
    @BindView(R2.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * Amount input. The watcher from initView limits it to two decimals, and the select methods
     * lower it to the selected balance when it is larger.
     */
    @BindView(R2.id.editMoney)
    EditText editMoney;
    @BindView(R2.id.tv_all_withdraw)
    TextView tvAllWithdraw;
    @BindView(R2.id.tv_notice_matter)
    TextView tvNoticeMatter;
    @BindView(R2.id.btn_request_withdrawal)
    Button btnRequestWithdrawal;
    /**
     * Shown and hidden together with tvLeastMoney.
     */
    @BindView(R2.id.tv_lease_money_title)
    TextView tvLeastMoneyTitle;


    /**
     * 评安旧版提现界面
     */
    @BindView(R2.id.ct_select_ping_an_old)
    CheckedTextView ctSelectPingAnOld;
    /**
     * Source 1 balance. It gets the unbound suffix and grey text when the response has no bank
     * number.
     */
    @BindView(R2.id.tv_ping_an_old_balance)
    TextView tvPingAnOldBalance;
    /**
     * 聚账户提现界面
     */
    @BindView(R2.id.ct_select_virtual_account)
    CheckedTextView ctSelectVirtualAccount;

    /**
     * 聚账户提现界面 余额
     */
    @BindView(R2.id.tv_virtual_account_balance)
    TextView tvVirtualAccountBalance;

    /**
     * 聚账户提现界面 支付宝账号
     */
    @BindView(R2.id.et_zfb_account)
    EditText etZfbAccount;

    /**
     * 聚账户提现界面 支付宝真实姓名
     */
    @BindView(R2.id.et_zfb_name)
    EditText etZfbName;

    /**
     * 聚账户提现界面 开户行
     */
    @BindView(R2.id.et_deposit_bank)
    EditText etDepositBank;

    /**
     * 聚账户提现界面 开户人姓名
     */
    @BindView(R2.id.et_bank_account_name)
    EditText etBankAccountName;

    /**
     * 聚账户提现界面 银行卡号
     */
    @BindView(R2.id.et_bank_no)
    EditText etBankNo;

    /**
     * 聚账户提现界面 开户人地址
     */
    @BindView(R2.id.et_address_of_deposit)
    TextView etAddressOfDeposit;

    /**
     * 聚账户提现界面 支行名称/联行号
     */
    @BindView(R2.id.et_subbranch_bank)
    EditText etSubbranchBank;

    /**
     * 聚账户提现界面 支付宝
     */
    @BindView(R2.id.ct_withdraw_zfb)
    CheckedTextView ctWithdrawZfb;

    /**
     * 聚账户提现界面 银行卡
     */
    @BindView(R2.id.ct_withdraw_bank_card)
    CheckedTextView ctWithdrawBankCard;

    /**
     * 聚账户提现界面 选择提现账户布局
     */
    @BindView(R2.id.ll_select_withdraw_account_type)
    LinearLayout llSelectWithdrawAccountType;

    /**
     * 聚账户提现界面 评安原有余额布局
     */
    @BindView(R2.id.ll_select_ping_an_old)
    LinearLayout llSelectPingAnOld;

    /**
     * 聚账户提现界面 聚账户余额布局
     */
    @BindView(R2.id.ll_select_virtual_account)
    LinearLayout llSelectVirtualAccount;

    /**
     * 聚账户提现界面 聚账户余额填写布局
     */
    @BindView(R2.id.ll_virtual_account)
    LinearLayout llVirtualAccount;

    /**
     * 聚账户提现界面 支付宝输入布局
     */
    @BindView(R2.id.ll_input_zfb)
    LinearLayout llInputZfb;

    /**
     * 聚账户提现界面 支付宝\银行卡列表布局
     */
    @BindView(R2.id.ll_bank_card_info)
    LinearLayout llBankCardInfo;

    /**
     * 聚账户提现界面 聚账户支付宝借用聚账户银行卡信息
     */
    @BindView(R2.id.ll_jzb_zfb_info)
    LinearLayout llJzbZfbInfo;

    /**
     * 聚账户提现界面 银行卡输入布局
     */
    @BindView(R2.id.ll_input_bank_info)
    LinearLayout llInputBankInfo;

    /**
     * 聚账户提现界面 支付宝/银行卡图片
     */
    @BindView(R2.id.iv_zfb)
    ImageView ivZfb;

    /**
     * 聚账户提现界面 银行卡图片
     */
    @BindView(R2.id.iv_band_card)
    ImageView ivBandCard;

    /**
     * 查询银行卡信息返回参数
     */
    private QueryBankCardModel queryBankCardModel;

    /**
     * 提现类型  0 是支付宝提现   1 是银行卡提现
     */

    private int cashType;

    /**
     * 地址
     */
    private CityDialog cityDialog;

    /**
     * 金额提示显示
     */
    private SpannableString noticeMatter = new SpannableString("");

    /**
     * 选择提现方式 1 是选择的评安 2 选择的是二类 3 选择的是聚咪币
     */
    private int withdrawWay = -1;
    /**
     * 二类卡选择
     */
    private boolean selectClassII;
    /**
     * Enabled only when bindCardVo carries a non-empty bank number.
     */
    @BindView(R2.id.ct_select_class_II)
    CheckedTextView ctSelectClassII;
    /**
     * Visible only when the second balance is strictly above zero.
     */
    @BindView(R2.id.ll_select_class_II)
    LinearLayout llSelectClassII;
    /**
     * 平安选择
     */
    private boolean selectPingAnOld;
    @BindView(R2.id.tv_class_II_balance)
    TextView tvClassIIBalance;
    /**
     * Separator between the class II row and the virtual-account row. initData hides it whenever
     * either of those rows is hidden.
     */
    @BindView(R2.id.divider_select_class_II)
    View dividerSelectClassII;
    /**
     * Separator below the source 1 row. initData hides it when that row is hidden or when neither
     * row below it is visible.
     */
    @BindView(R2.id.divider_select_ping_an_old)
    View dividerSelectPingAnOld;

    /**
     * 线下提现提示
     */
    private SpannableString noticeMatter2 = new SpannableString("");

    /**
     * Creates the address picker once and loads its data once; later calls reuse the same
     * instance.
     */
    private void initCityDialog() {
        if (cityDialog == null) {
            cityDialog = new CityDialog(this);
            cityDialog.setDismissArea(true);
            cityDialog.loadDataNew();
            cityDialog.setCallback(new CityDialog.Callback() {
                @Override
                public void cityCallback(AreaEntity provinceEntity, AreaEntity cityEntity, AreaEntity areaEntity) {
                    // Only the province and city names are written; the area entity is ignored.
                    // withdraw reads this text as open_card_address and refuses a blank value.
                    etAddressOfDeposit.setText(provinceEntity.getName() + cityEntity.getName());
                }
            });
        }
    }

    /**
     * Nothing is saved here. A recreated activity goes through onCreate again, which refetches the
     * balances and reruns the default selection.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    /**
     * The order below matters: views must be bound before initView attaches the watcher to
     * editMoney, and before initData's callback writes to the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this, this);
        setTitle("提现");
        // The watcher is installed before initData, so amounts the select methods write into
        // editMoney also pass through it.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //提示信息富文本转换
        noticeMatter = new SpannableString("注：请仔细填写提现相关信息，避免因填写错误，导致未收到提现金额");
        // The span covers characters 0 to 2, the two-character prefix, in the highlight colour.
        noticeMatter.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939"))
                , 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //线下打款提示
        noticeMatter2 = new SpannableString("注：1.请仔细填写提现相关信息，避免因填写错误，导致未收到提现金额\n" +
                "2.企业银行卡：提现金额小于等于50000手续费6元/笔，提现金额大于50000手续费10元/笔");
        noticeMatter2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939"))
                , 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without a logged-in user nothing is fetched, withdrawWay stays -1, and a non-blank
        // submit only shows the no-account toast.
        if (LoginManager.getCurrentUser() == null) {
            ToastUtil.show(this, "请重新登录,再发起提现！");
            return;
        }
        DataMiner dataMiner = ZData.getMiner(CardMiners.class)
                .getPayDetailV2("1", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Result handling is posted to the UI thread via TaskUtil before any view
                        // is touched.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CardMiners.QueryBankCardEntity dataEntity = (CardMiners.QueryBankCardEntity) dataMiner.getData();
                                queryBankCardModel = dataEntity.getResponseData();
                                // With no response data the screen keeps its inflated layout and
                                // no source gets selected.
                                if (queryBankCardModel == null) {
                                    return;
                                }
                                // BigDecimal.compareTo ignores scale, so a balance of 0.00 counts
                                // as zero here. The tip has only a confirm button, and confirming
                                // it closes the screen.
                                if (queryBankCardModel.getCashAvailBal().compareTo(new BigDecimal(0)) == 0
                                        && queryBankCardModel.getSecondCashAvailBal().compareTo(new BigDecimal(0)) == 0
                                        && queryBankCardModel.getVirtualCashAvailBal().compareTo(new BigDecimal(0)) == 0) {
                                    ZTipDialog zTipDialog = ZTipDialog.build(WithdrawActivity.this);
                                    zTipDialog.setTitleText("温馨提示");
                                    zTipDialog.setMessageText("当前可提现余额为0,不能提现!");
                                    zTipDialog.hideCancelButton();
                                    zTipDialog.setOnConfirmListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });
                                    zTipDialog.show();
                                    return;
                                }
                                // These record whether a card is bound, which decides if a source
                                // can be preselected. Row visibility depends only on whether the
                                // balance is positive.
                                boolean canSelectPingAnOld;
                                boolean canSelectClassII;
                                //评安账户可提现金额 如果绑卡信息为空,说明没有绑卡. 则禁用选择评安old账号
                                if (StringUtil.isEmpty(queryBankCardModel.getBankNo())) {
                                    tvPingAnOldBalance.setText(queryBankCardModel.getCashAvailBal().toString() + "元（未绑卡）");
                                    tvPingAnOldBalance.setTextColor(ColorUtil.parseColor("#999999"));
                                    ctSelectPingAnOld.setEnabled(false);
                                    canSelectPingAnOld = false;
                                } else {
                                    ctSelectPingAnOld.setEnabled(true);
                                    tvPingAnOldBalance.setText(queryBankCardModel.getCashAvailBal().toString() + "元");
                                    tvPingAnOldBalance.setTextColor(ColorUtil.parseColor("#FF3939"));
                                    //总账户可提现最小金额
                                    tvLeastMoney.setText("6元");
                                    canSelectPingAnOld = true;
                                }
                                //线下打款 可提现余额
                                tvVirtualAccountBalance.setText(queryBankCardModel.getVirtualCashAvailBal().toString() + "元（线下打款）");
                                //二类卡可提现余额
                                QueryBankCardModel.BindCardVo bindCardVo = queryBankCardModel.getBindCardVo();
                                if (bindCardVo != null && !StringUtil.isEmpty(bindCardVo.getBankNo())) {
                                    tvClassIIBalance.setText(queryBankCardModel.getSecondCashAvailBal().toString()
                                            + "元");
                                    tvClassIIBalance.setTextColor(ColorUtil.parseColor("#FF3939"));
                                    ctSelectClassII.setEnabled(true);
                                    canSelectClassII = true;
                                } else {
                                    tvClassIIBalance.setText(queryBankCardModel.getSecondCashAvailBal().toString()
                                            + "元（未绑卡）");
                                    tvClassIIBalance.setTextColor(ColorUtil.parseColor("#999999"));
                                    ctSelectClassII.setEnabled(false);
                                    canSelectClassII = false;
                                }
                                // All three marks are cleared first, so that after the default
                                // selection below at most one of them is checked.
                                ctSelectPingAnOld.setChecked(false);
                                ctSelectClassII.setChecked(false);
                                ctSelectVirtualAccount.setChecked(false);
                                // A compareTo result of 1 means strictly greater. The default goes
                                // to source 1 if it can be selected, else to class II, else to the
                                // virtual account. Example: cash 0, second 50 with a bound card,
                                // virtual 10 hides row 1, selects class II, and shows row 3
                                // unchecked.
                                if (queryBankCardModel.getCashAvailBal().compareTo(new BigDecimal(0)) == 1) {
                                    llSelectPingAnOld.setVisibility(View.VISIBLE);
                                    dividerSelectPingAnOld.setVisibility(View.VISIBLE);
                                    if (canSelectPingAnOld) {
                                        selectPingAnOld();
                                    }
                                } else {
                                    llSelectPingAnOld.setVisibility(View.GONE);
                                    dividerSelectPingAnOld.setVisibility(View.GONE);
                                }
                                if (queryBankCardModel.getSecondCashAvailBal().compareTo(new BigDecimal(0)) == 1) {
                                    llSelectClassII.setVisibility(View.VISIBLE);
                                    dividerSelectClassII.setVisibility(View.VISIBLE);
                                    // This reads the selectPingAnOld field, which
                                    // selectPingAnOld() set just above, so class II becomes the
                                    // default only when source 1 was not chosen.
                                    if (canSelectClassII && !selectPingAnOld) {
                                        selectClassII();
                                    }
                                } else {
                                    llSelectClassII.setVisibility(View.GONE);
                                    dividerSelectClassII.setVisibility(View.GONE);
                                }
                                if (queryBankCardModel.getVirtualCashAvailBal().compareTo(new BigDecimal(0)) == 1) {
                                    llSelectVirtualAccount.setVisibility(View.VISIBLE);
                                    // The virtual account becomes the default only if neither
                                    // earlier source set its flag in this pass.
                                    if (!(selectClassII || selectPingAnOld)) {
                                        selectVirtualAccount();
                                    }
                                } else {
                                    llSelectVirtualAccount.setVisibility(View.GONE);
                                }
                                // Divider cleanup. Example: with the virtual row gone, the class
                                // II divider has nothing below it to separate, so it is hidden.
                                if (llSelectVirtualAccount.getVisibility() != View.VISIBLE) {
                                    dividerSelectClassII.setVisibility(View.GONE);
                                }
                                if (llSelectClassII.getVisibility() != View.VISIBLE
                                        && llSelectVirtualAccount.getVisibility() != View.VISIBLE) {
                                    dividerSelectPingAnOld.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // With the error toast and loading indicator turned off below, a failed
                        // fetch leaves the screen silently in its initial state.
                        return true;
                    }
                });
        dataMiner.setShowErrorToast(false);
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }


    /**
     * 初始化页面
     */
    private void initView() {
        editMoney.addTextChangedListener(new TextWatcher() {
            // Carries the result of the decimal check from onTextChanged to afterTextChanged.
            boolean deleteLastChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                return;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    int pos;
                    //是否大于两位小数
                    pos = s.length() - s.toString().lastIndexOf(".");
                    //输入金额大于两位小数
                    deleteLastChar = pos >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable is ignored.
                if (s == null) {
                    return;
                }
                String temp = s.toString();
                // setText re-enters this watcher. The inner pass sees only two decimals and clears
                // deleteLastChar, so the trim runs once.
                if (deleteLastChar) {
                    // Only the last character is dropped, which matches typing at the end of the
                    // field.
                    editMoney.setText(s.toString().substring(0, s.toString().length() - 1));
                    // The cursor is moved back to the end after each programmatic setText.
                    editMoney.setSelection(editMoney.getText().length());
                }
                // A leading dot gets a zero in front, so ".5" becomes "0.5". It uses temp, the
                // text as it was when this call began.
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + temp);
                    editMoney.setSelection(editMoney.getText().length());
                }
            }
        });


    }

    /**
     * 选择提现到银行卡
     */
    private void selectBankCard() {
        // cashType 1 makes withdraw's virtual-account branch require the bank fields. This only
        // matters when withdrawWay is 3.
        cashType = 1;
        ctWithdrawZfb.setChecked(false);
        ctWithdrawBankCard.setChecked(true);
        llInputZfb.setVisibility(View.GONE);
        llInputBankInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 选择二类卡提现
     */
    private void selectClassII() {
        // This flag is only ever set to true. initData reads it right after this call to decide
        // whether the virtual account still gets the default.
        selectClassII = true;
        withdrawWay = 2;
        //提现到二类卡
        if (queryBankCardModel != null) {
            tvCanwithdrawMoney.setText(queryBankCardModel.getSecondCashAvailBal().toString() + "元");
            QueryBankCardModel.BindCardVo bindCardVo = queryBankCardModel.getBindCardVo();
            // Card details are filled only when the class II card has a bank number; otherwise the
            // labels keep their previous text.
            if (bindCardVo != null && StringUtil.isNotEmpty(bindCardVo.getBankNo())) {
                tvDepositBank.setText("开户银行：" + bindCardVo.getOpenBankName());
                tvCreditCardNumbers.setText("银行卡号：" + bindCardVo.getBankNo());
                tvAccountHolder.setText("开户人：" + bindCardVo.getName());
                tvPhoneNumber.setText("手机号：" + bindCardVo.getMobile());
            }
            // Both sides are parsed to two decimals rounding up. Example: input 80 against a
            // balance of 50.5 replaces the text with "50.5".
            if (NumberUtil.parseDecimal(editMoney.getText().toString().trim(), 2, RoundingMode.UP)
                    .compareTo(NumberUtil.parseDecimal(queryBankCardModel.getSecondCashAvailBal().toString()
                            , 2, RoundingMode.UP)) == 1) {
                //提现金额大于可提现余额
                editMoney.setText(queryBankCardModel.getSecondCashAvailBal().toString());
            }
        }
        // Class II always uses the short notice without the fee lines.
        tvNoticeMatter.setText(noticeMatter);
        ctSelectPingAnOld.setChecked(false);
        ctSelectVirtualAccount.setChecked(false);
        ctSelectClassII.setChecked(true);
        llBankCardInfo.setVisibility(View.VISIBLE);
        llJzbZfbInfo.setVisibility(View.GONE);
        llVirtualAccount.setVisibility(View.GONE);
        // The minimum label is hidden because withdraw checks class II only against zero, not
        // against 6.
        tvLeastMoney.setVisibility(View.GONE);
        tvLeastMoneyTitle.setVisibility(View.GONE);
    }

    /**
     * 选择提现到平安总账户
     */
    private void selectPingAnOld() {
        // Sets the flag that initData checks before trying the other defaults.
        selectPingAnOld = true;
        withdrawWay = 1;
        if (queryBankCardModel != null) {
            tvCanwithdrawMoney.setText(queryBankCardModel.getCashAvailBal().toString() + "元");
            tvDepositBank.setText("开户银行：" + queryBankCardModel.getOpenBankName());
            tvCreditCardNumbers.setText("银行卡号：" + queryBankCardModel.getBankNo());
            tvAccountHolder.setText("开户人：" + queryBankCardModel.getName());
            tvPhoneNumber.setText("手机号：" + queryBankCardModel.getMobile());
            // Same clamp as in selectClassII, but against the source 1 balance.
            if (NumberUtil.parseDecimal(editMoney.getText().toString().trim(), 2, RoundingMode.UP)
                    .compareTo(NumberUtil.parseDecimal(queryBankCardModel.getCashAvailBal().toString()
                            , 2, RoundingMode.UP)) == 1) {
                //提现金额大于可提现余额
                editMoney.setText(queryBankCardModel.getCashAvailBal().toString());
            }
            // A response type of "1" gets the short notice; any other type gets noticeMatter2,
            // which adds the fee lines.
            if (StringUtil.isEqual("1", queryBankCardModel.getType())) {
                tvNoticeMatter.setText(noticeMatter);
            } else {
                tvNoticeMatter.setText(noticeMatter2);
            }
            // In this case the bank number and name are shown as the zfb account in llJzbZfbInfo
            // instead of the card list.
            if (queryBankCardModel.getBindFlag() == 0 && StringUtil.isEqual(queryBankCardModel.getBankType(), "3")) {
                llBankCardInfo.setVisibility(View.GONE);
                llJzbZfbInfo.setVisibility(View.VISIBLE);
                tvJzbZfbNo.setText("支付宝账号：" + queryBankCardModel.getBankNo());
                tvJzbZfbName.setText("支付宝姓名：" + queryBankCardModel.getName());
            } else {
                llBankCardInfo.setVisibility(View.VISIBLE);
                llJzbZfbInfo.setVisibility(View.GONE);
            }
        }
        ctSelectPingAnOld.setChecked(true);
        ctSelectVirtualAccount.setChecked(false);
        ctSelectClassII.setChecked(false);
        llVirtualAccount.setVisibility(View.GONE);
        // The minimum label is visible only here, matching the 6 yuan check in withdraw for source
        // 1.
        tvLeastMoney.setVisibility(View.VISIBLE);
        tvLeastMoneyTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 选择聚账户
     */
    private void selectVirtualAccount() {
        // Unlike the other two select methods, this one sets no boolean flag; only withdrawWay
        // marks the choice.
        withdrawWay = 3;
        if (queryBankCardModel != null) {
            tvCanwithdrawMoney.setText(queryBankCardModel.getVirtualCashAvailBal().toString() + "元");
            if (NumberUtil.parseDecimal(editMoney.getText().toString().trim(), 2, RoundingMode.UP)
                    .compareTo(NumberUtil.parseDecimal(queryBankCardModel.getVirtualCashAvailBal().toString()
                            , 2, RoundingMode.UP)) == 1) {
                //提现金额大于可提现余额
                editMoney.setText(queryBankCardModel.getVirtualCashAvailBal().toString());
            }
        }
        ctSelectPingAnOld.setChecked(false);
        ctSelectVirtualAccount.setChecked(true);
        ctSelectClassII.setChecked(false);
        llBankCardInfo.setVisibility(View.GONE);
        llJzbZfbInfo.setVisibility(View.GONE);
        // This shows the input block where the payee account is typed, in place of the stored card
        // list.
        llVirtualAccount.setVisibility(View.VISIBLE);

        tvLeastMoney.setVisibility(View.GONE);
        tvLeastMoneyTitle.setVisibility(View.GONE);

        tvNoticeMatter.setText(noticeMatter);
        // Prepares the address picker so a later tap on the address field can show it at once.
        initCityDialog();
    }


    /**
     * 选择使用支付宝
     */
    private void selectZfb() {
        // Also the default, since cashType starts at 0 before any tap.
        cashType = 0;
        ctWithdrawZfb.setChecked(true);
        ctWithdrawBankCard.setChecked(false);
        llInputZfb.setVisibility(View.VISIBLE);
        llInputBankInfo.setVisibility(View.GONE);
    }

    /**
     * The annotation lists R2 ids, while the body compares against R.id values to tell the views
     * apart.
     */
    @OnClick({R2.id.ct_select_ping_an_old, R2.id.ct_select_virtual_account,
            R2.id.ct_withdraw_zfb, R2.id.ct_withdraw_bank_card, R2.id.tv_all_withdraw,
            R2.id.btn_request_withdrawal, R2.id.et_address_of_deposit, R2.id.ct_select_class_II})
    public void onViewClicked(View view) {
        //全部提现
        if (view.getId() == R.id.tv_all_withdraw) {
            // Until the balances arrive, the full-amount tap does nothing.
            if (queryBankCardModel == null) {
                return;
            }
            // Fills in the full balance of the selected source. With withdrawWay still -1, no
            // branch matches and the text is unchanged.
            if (withdrawWay == 1) {
                editMoney.setText(queryBankCardModel.getCashAvailBal().toString());
            } else if (withdrawWay == 2) {
                editMoney.setText(queryBankCardModel.getSecondCashAvailBal().toString());
            } else if (withdrawWay == 3) {
                editMoney.setText(queryBankCardModel.getVirtualCashAvailBal().toString());
            }
        } else if (view.getId() == R.id.btn_request_withdrawal) {
            withdraw();
        } else if (view.getId() == R.id.ct_select_ping_an_old) {
            selectPingAnOld();
        } else if (view.getId() == R.id.ct_select_virtual_account) {
            selectVirtualAccount();
        } else if (view.getId() == R.id.ct_withdraw_zfb) {
            selectZfb();
        } else if (view.getId() == R.id.ct_withdraw_bank_card) {
            selectBankCard();
        } else if (view.getId() == R.id.ct_select_class_II) {
            selectClassII();
        } else if (view.getId() == R.id.et_address_of_deposit) {
            // Creates the picker first in case no virtual-account selection has happened yet.
            initCityDialog();
            cityDialog.show();
        }
    }

    /**
     * 提现
     */
    private void withdraw() {
        // The raw trimmed text is what gets sent on; the parsed value below is used only for
        // comparisons.
        String str_money = editMoney.getText().toString().trim();
        if (StringUtil.isBlank(str_money)) {
            ToastUtil.show(this, "请输入提现金额！");
            return;
        }
        BigDecimal bg = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        // Parsed to two decimals rounding up. Because the watcher caps input at two decimals,
        // "5.5" simply becomes 5.50.
        BigDecimal money = NumberUtil.parseDecimal(str_money, 2, RoundingMode.UP);
        // A local copy of the field is used for the branch choice.
        int withdrawWay = this.withdrawWay;
        if (withdrawWay == 1) {
            if (queryBankCardModel == null) {
                return;
            }
            // The balance check comes before the minimum check. Example: balance 5 and input 5
            // passes the first check, then fails the 6 yuan minimum.
            if (money.compareTo(NumberUtil.parseDecimal(queryBankCardModel.getCashAvailBal().toString()
                    , 2, RoundingMode.UP)) == 1) {
                //提现金额大于可提现余额
                ToastUtil.show(this, "输入金额不能大于可提现金额！");
                return;
            }
            //最小提现6元
            if (money.compareTo(new BigDecimal("6")) == -1) {
                ZAlertDialog zAlertDialog = ZAlertDialog.build(this);
                zAlertDialog.setMessageText("提现最小金额不能小于6元");
                zAlertDialog.hideCancelButton();
                zAlertDialog.show();
                return;
            }
            // The confirm dialog receives the unparsed amount string together with the whole
            // response model.
            WithdrawDialog.BuildDialog(this)
                    .setData(str_money, queryBankCardModel)
                    .show();
        } else if (withdrawWay == 2) {
            if (queryBankCardModel == null) {
                return;
            }
            if (money.compareTo(NumberUtil.parseDecimal(queryBankCardModel.getSecondCashAvailBal().toString()
                    , 2, RoundingMode.UP)) == 1) {
                //提现金额大于可提现余额
                ToastUtil.show(this, "输入金额不能大于可提现金额！");
                return;
            }
            // Class II only requires an amount above zero; there is no 6 yuan minimum.
            if (money.compareTo(new BigDecimal("0")) <= 0) {
                //提现金额不大于0
                ZAlertDialog zAlertDialog = ZAlertDialog.build(this);
                zAlertDialog.setMessageText("提现金额要大于0元");
                zAlertDialog.hideCancelButton();
                zAlertDialog.show();
                return;
            }
            // With no bindCardVo, the tap ends here without any dialog or message.
            if (queryBankCardModel.getBindCardVo() != null) {
                WithdrawClass2Dialog.BuildDialog(this)
                        .setData(str_money, queryBankCardModel.getBindCardVo().getMobile(),
                                queryBankCardModel.getBindCardVo().getAccountNo())
                        .show();
            }
        } else if (withdrawWay == 3) {
            if (queryBankCardModel == null) {
                return;
            }
            // Balance parsed the same way as the entered amount, so both sides compare at the same
            // scale.
            BigDecimal money_available = NumberUtil.parseDecimal(queryBankCardModel.getVirtualCashAvailBal().toString()
                    , 2, RoundingMode.UP);
            // Request fields start with the fixed account type, the cashType value, and the amount
            // string as typed.
            ArrayMap<String, String> params = new ArrayMap<>();
            //账户类型
            params.put("account_type", "1");
            //提现类型
            params.put("cash_type", cashType + "");
            //提现金额
            params.put("frozen_amount", str_money);
            // For zfb, the required fields are checked before the balance, so a missing field is
            // reported even when the amount is also too high.
            if (cashType == 0) {
                String zfbAccount = etZfbAccount.getText().toString().trim();
                String zfbName = etZfbName.getText().toString().trim();
                if (StringUtil.isBlank(zfbAccount)) {
                    ToastUtil.show(this, "请输入支付宝账号！");
                    return;
                }
                if (StringUtil.isBlank(zfbName)) {
                    ToastUtil.show(this, "请输入支付宝真实姓名！");
                    return;
                }
                if (money.compareTo(money_available) == 1) {
                    //提现金额大于可提现余额
                    ToastUtil.show(this, "输入金额不能大于可提现金额！");
                    return;
                }
                params.put("card_name", zfbName);
                params.put("card_no", zfbAccount);
            } else {
                String bankName = etDepositBank.getText().toString().trim();
                String bankUserName = etBankAccountName.getText().toString().trim();
                String bankNo = etBankNo.getText().toString().trim();
                String address = etAddressOfDeposit.getText().toString().trim();
                String subBankName = etSubbranchBank.getText().toString().trim();
                // Bank fields are checked in this order: bank, branch, address, card number,
                // holder name. The first blank one gets its toast and stops the request.
                if (StringUtil.isBlank(bankName)) {
                    ToastUtil.show(this, "请输入开户银行！");
                    return;
                }
                if (StringUtil.isBlank(subBankName)) {
                    ToastUtil.show(this, "请输入支行名称/联行号！");
                    return;
                }
                if (StringUtil.isBlank(address)) {
                    ToastUtil.show(this, "请选择开户地！");
                    return;
                }
                if (StringUtil.isBlank(bankNo)) {
                    ToastUtil.show(this, "请输入银行卡号！");
                    return;
                }
                if (StringUtil.isBlank(bankUserName)) {
                    ToastUtil.show(this, "请输入开户人姓名！");
                    return;
                }
                // The amount is compared with the balance only after every bank field is filled.
                if (money.compareTo(money_available) == 1) {
                    //提现金额大于可提现余额
                    ToastUtil.show(this, "输入金额不能大于可提现金额！");
                    return;
                }
                params.put("bank_name", bankName);
                params.put("card_name", bankUserName);
                params.put("card_no", bankNo);
                params.put("open_card_address", address);
                params.put("sub_bank_name", subBankName);
            }
            // Submits the request and, on success, closes the screen.
            DataMiner dataminer = ZData.getMiner(VirtualWithdrawMiners.class).virtualWithdraw(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataminer) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posts UserChangeEvent so that subscribers can react to the changed
                            // balance, then shows a toast and finishes.
                            EventBus.getDefault().post(new UserChangeEvent());
                            ToastUtil.show(WithdrawActivity.this, "提现申请完成！");
                            finish();
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    // Returns false on error; only the loading indicator is turned off below, and
                    // the error-toast setting is left untouched.
                    return false;
                }
            });
            dataminer.setShowLoading(false);
            dataminer.execute();
        } else {
            // Reached when no source has been selected, for example when the fetch failed or every
            // row was disabled.
            ToastUtil.show(this, "您未选中提现账户");
        }
    }
}
