/*
 * Shows a pull-to-refresh withdrawal form built from loaded cash info (balance, frozen amount,
 * bank list, last withdrawal, phone binding and pay-password flags) and submits a withdrawal
 * request. bindView fills the views and wires one shared click listener, which dispatches by view
 * id to tab switching, code sending, the bank picker and submission. The ali and bank tabs share
 * the same name and number inputs, so getInput, setIndex and initInput swap each tab's typed
 * values through aliInput and bankInput. Submission runs through phone check, pay-password check,
 * field validation in sure, and then a pay-password dialog whose callback sends the request.
 */
package com.dorrodor.textile.user.view.cash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.activities.BindPhoneActivity;
import com.dorrodor.textile.user.model.cash.CashBank;
import com.dorrodor.textile.user.model.cash.CashCommonInfo;
import com.dorrodor.textile.user.model.cash.CashHistory;
import com.dorrodor.textile.user.service.CashMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.widget.CountAnimationTextView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.SearchHintHelper;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 提现页面
 */
public class WithdrawCashView extends PTRDataView<CashCommonInfo> {

    /**
     * View references are null until bindView first runs, which is why cleanInput null-checks
     * them.
     */
    CountAnimationTextView tvAllAmount;
    TextView tvAmount;
    View rlAli;
    ImageView ivAliSel;
    ImageView ivBankSel;
    View rlBank;
    EditText etItemAmount;
    TextView tvItemName;
    EditText etItemName;
    TextView tvItemNo;
    EditText etItemNo;
    TextView tvItemBank;
    TextView etItemBank;
    TextView tvItemBankArea;
    EditText etItemBankArea;
    LinearLayout llOtherBank;
    TextView tvItemCode;
    EditText etItemCode;
    SendCodeView tvItemSendCode;
    /**
     * Latest loaded info; the click listener refuses to act while this is still null.
     */
    CashCommonInfo cashCommonInfo;
    /**
     * Built in createView with pattern ",###.##", which groups thousands and keeps at most two
     * decimals, e.g. 12345.678 shows as "12,345.68".
     */
    DecimalFormat df;
    /**
     * Per-tab snapshots of the form; one is filled by getInput when the user leaves a tab, or from
     * the last withdrawal on the first bind, and setIndex restores it.
     */
    CashHistory aliInput,bankInput;
    /**
     * Created lazily in sure and reused; its data callback is replaced on every submit.
     */
    private PayPasswordDialog dialog;
    private OnWithdrawCashCallBack onWithdrawCashCallBack;

    /**
     * Built once in showBankList and reused for later picks.
     */
    BanksDialog banksDialog;

    public WithdrawCashView(Context context) {
        super(context);
    }

    public WithdrawCashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Loads the shared cash info that is later passed to bindView.
        return ZData.create(CashMiners.class).getCommonInfo(observer);
    }

    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.view_withdraw_cash, null);
        // The formatter is made here because bindView needs it to format the balance and frozen
        // amount.
        df = new DecimalFormat(",###.##");
        return view;
    }

    public void setOnWithdrawCashCallBack(OnWithdrawCashCallBack onWithdrawCashCallBack) {
        this.onWithdrawCashCallBack = onWithdrawCashCallBack;
    }

    /**
     * Stores the data, finds all views, attaches the shared listener, animates the balance from 0,
     * restores the last withdrawal on the first bind only, sets the phone tip and attaches the
     * card-number lookup.
     */
    @Override
    protected void bindView(View view, final CashCommonInfo cashCommonInfo) {
        this.cashCommonInfo = cashCommonInfo;
        tvAllAmount = (CountAnimationTextView) ViewUtil.findView(view, R.id.tv_all_amount);
        tvAmount = (TextView) ViewUtil.findView(view, R.id.tv_amount);
        rlAli = ViewUtil.findView(view, R.id.rl_ali);
        ivAliSel = (ImageView) ViewUtil.findView(view, R.id.iv_ali_sel);
        ivBankSel = (ImageView) ViewUtil.findView(view, R.id.ic_bank_sel);
        rlBank = ViewUtil.findView(view, R.id.rl_bank);
        etItemAmount = (EditText) ViewUtil.findView(view, R.id.et_item_amount);
        tvItemName = (TextView) ViewUtil.findView(view, R.id.tv_item_name);
        etItemName = (EditText) ViewUtil.findView(view, R.id.et_item_name);
        tvItemNo = (TextView) ViewUtil.findView(view, R.id.tv_item_no);
        etItemNo = (EditText) ViewUtil.findView(view, R.id.et_item_no);
        tvItemBank = (TextView) ViewUtil.findView(view, R.id.tv_item_bank);
        etItemBank = (TextView) ViewUtil.findView(view, R.id.et_item_bank);
        tvItemBankArea = (TextView) ViewUtil.findView(view, R.id.tv_item_bank_area);
        etItemBankArea = (EditText) ViewUtil.findView(view, R.id.et_item_bank_area);
        llOtherBank = (LinearLayout) ViewUtil.findView(view, R.id.ll_other_bank);
        tvItemCode = (TextView) ViewUtil.findView(view, R.id.tv_item_code);
        etItemCode = (EditText) ViewUtil.findView(view, R.id.et_item_code);
        tvItemSendCode = (SendCodeView) ViewUtil.findView(view, R.id.tv_item_send_code);
        tvSendCodeTip = (TextView) ViewUtil.findView(view, R.id.tv_send_code_tip);

        etItemBank.setOnClickListener(onClickListener);
        rlAli.setOnClickListener(onClickListener);
        rlBank.setOnClickListener(onClickListener);
        tvItemSendCode.setOnClickListener(onClickListener);
        tvAllAmount.setOnClickListener(onClickListener);
        ViewUtil.setOnClickListener(ViewUtil.findView(view, R.id.tv_sure), onClickListener);
        ViewUtil.findView(view, R.id.tv_item_all_amount).setOnClickListener(onClickListener);
        tvAllAmount.setDecimalFormat(df);
        tvAllAmount.startCountAnimation(0, cashCommonInfo.getBalance());
        // The frozen amount goes through the same df, so 1500 is shown as "1,500".
        tvAmount.setText("冻结金额 " + df.format(cashCommonInfo.getFreezePredeposit()) + "元");

        ViewUtil.findView(view, R.id.tv_cash_history).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), cashCommonInfo.getCashHistoryHref());
            }
        });

        // The times guard limits this to the first bind, so a later reload does not overwrite what
        // the user has typed. If the last withdrawal's bank name equals the ali string, it
        // restores the ali tab; any other non-empty name restores the bank tab. If no restore
        // happens, index stays -1 until a tab is tapped.
        if(times==0&&cashCommonInfo.getLastWithdrawCash()!=null&& StringUtil.isNotEmpty(cashCommonInfo.getLastWithdrawCash().getPdc_bank_name())){
            CashHistory history = cashCommonInfo.getLastWithdrawCash();
            if(!StringUtil.equalsNullSafe(history.getPdc_bank_name(),getContext().getString(R.string.cash_bank_name_ali))){
                bankInput = history;
                setIndex(1);
            }else{
                aliInput = history;
                setIndex(0);
            }
            times++;
        }

        // With a bound phone, the tip shows the masked number and is not clickable; otherwise it
        // turns orange and its click opens the bind-phone screen.
        if (cashCommonInfo.getIsBindMobile() == 1 && StringUtil.isNotEmpty(cashCommonInfo.getMobile())) {
                tvSendCodeTip.setOnClickListener(null);
                tvSendCodeTip.setText("短息将发送到 " + StringUtil.maskPhone(cashCommonInfo.getMobile()) + " 请确保手机能收到验证码");
                tvSendCodeTip.setTextColor(getResources().getColor(R.color.common_text_gray));
        } else {
            tvSendCodeTip.setOnClickListener(onClickListener);
            tvSendCodeTip.setText("您还没有绑定手机，点击前往绑定");
            tvSendCodeTip.setTextColor(getResources().getColor(R.color.common_orange));
        }

        // Attaches the bank lookup to the card-number field, which both tabs share.
        checkBank(etItemNo);
    }

    TextView tvSendCodeTip;
    /**
     * Counts first-bind restores; it only goes from 0 to 1.
     */
    private int times = 0;
    /**
     * Selected tab: 0 is ali, 1 is bank, -1 means neither has been chosen yet.
     */
    private int index = -1;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (cashCommonInfo == null) {
                ToastUtil.show(getContext(), "没有获取到相关信息，请重新加载");
                return;
            }
            int id = v.getId();
            if (id == R.id.tv_item_all_amount) {
                // Uses String.valueOf rather than df, so the text has no grouping commas when sure
                // parses it back.
                etItemAmount.setText(String.valueOf(cashCommonInfo.getBalance()));
            } else if (id == R.id.tv_item_send_code) {
                if (cashCommonInfo.getIsBindMobile() == 1 && StringUtil.isNotEmpty(cashCommonInfo.getMobile())) {
                    tvItemSendCode.sendCode(cashCommonInfo.getMobile(), "cash");
                } else {
                    showBindPhoneTip();
                }
            } else if (id == R.id.tv_sure) {
                // Checks run in a fixed order: phone binding first, then pay password, then sure's
                // field validation.
                if (cashCommonInfo.getIsBindMobile() == 0 || StringUtil.isEmpty(cashCommonInfo.getMobile())) {
                    showBindPhoneTip();
                    return;
                } else {
                    if (cashCommonInfo.getHasPayPassword() == 0) {
                        showPasswordTip();
                    } else {
                        sure();
                    }
                }
            } else if (id == R.id.et_item_bank) {//银行名称
                showBankList();
            } else if (id == R.id.rl_ali) {
                // Tapping the active tab does nothing. Otherwise the form is saved into the
                // snapshot of the tab being left before setIndex loads the other one. getInput
                // must run before setIndex, because it reads index to decide how to build the bank
                // name.
                if(index==0) return;
                bankInput = getInput();
                setIndex(0);
            } else if (id == R.id.rl_bank) {
                if(1==index) return;
                aliInput = getInput();
                setIndex(1);
            } else if (id == R.id.tv_send_code_tip) {
                // This id only has the listener when no phone is bound, as set in bindView.
                getContext().startActivity(BindPhoneActivity.getIntent(getContext(), ""));
            }
        }
    };

    /**
     * Reads the shared inputs into a CashHistory. On the ali tab the bank name is the fixed ali
     * string. On any other index it is bank plus "-" plus branch, e.g. "X" and "Y" give "X-Y",
     * only a branch "Y" gives "-Y", and neither gives "".
     */
    private CashHistory getInput(){
        CashHistory cashHistory = new CashHistory();
        cashHistory.setPdc_amount(etItemAmount.getText().toString());
        cashHistory.setPdc_bank_user(etItemName.getText().toString());
        cashHistory.setPdc_bank_no(etItemNo.getText().toString());

        if (index == 0) {
            cashHistory.setPdc_bank_name(getContext().getString(R.string.cash_bank_name_ali));
        }else{
            String bankName = "";
            if (StringUtil.isNotEmpty(etItemBank.getText().toString())) {
                bankName = etItemBank.getText().toString();
            }
            if(StringUtil.isNotEmpty(etItemBankArea.getText().toString())){
                bankName+="-"+etItemBankArea.getText().toString();
            }
            cashHistory.setPdc_bank_name(bankName);
        }
        return cashHistory;
    }

    /**
     * Reverses getInput. The amount is shown only if it parses above 0, and a non-ali bank name is
     * split on "-", so "X-Y-Z" fills bank "X" and branch "Y". A null snapshot clears all inputs
     * through cleanInput.
     */
    private void initInput(CashHistory cashHistory){
        if(cashHistory!= null){
                float amount = NumberUtil.parseFloatOrDefault(cashHistory.getPdc_amount(),0);
                etItemAmount.setText(amount>0?cashHistory.getPdc_amount():"");
                etItemName.setText(cashHistory.getPdc_bank_user());
                etItemNo.setText(cashHistory.getPdc_bank_no());
                if(!StringUtil.equalsNullSafe(cashHistory.getPdc_bank_name(),getContext().getString(R.string.cash_bank_name_ali))){
                    etItemBank.setText("");
                    etItemBankArea.setText("");
                    if(StringUtil.isNotEmpty(cashHistory.getPdc_bank_name())){
                        String[] temp = cashHistory.getPdc_bank_name().split("-");
                        if(temp.length>0){
                            etItemBank.setText(temp[0]);
                        }
                        if(temp.length>1){
                            etItemBankArea.setText(temp[1]);
                        }
                    }
                }else{
                    // The bank field holds the ali string here, but that row is hidden on the ali
                    // tab.
                    etItemBank.setText(getContext().getString(R.string.cash_bank_name_ali));
                }
        }else{
            cleanInput();
        }
    }
    /**
     * Switches the tab highlight, relabels the shared name and number fields, and shows the bank
     * and branch rows only on the bank tab. It then restores that tab's snapshot. Any index other
     * than 0 is treated as the bank tab.
     */
    private void setIndex(int index) {
        this.index = index;
        if (index == 0) {
            ivAliSel.setVisibility(View.VISIBLE);
            ivBankSel.setVisibility(View.GONE);
            rlAli.setBackgroundResource(R.drawable.bg_cash_tab_sel);
            rlBank.setBackgroundResource(R.drawable.bg_cash_tab_nor);
            llOtherBank.setVisibility(View.GONE);
            tvItemName.setText("认证实名");
            etItemName.setHint("请输入认证实名");
            tvItemNo.setText("支付宝账号");
            etItemNo.setHint("请输入支付宝账号");
            initInput(aliInput);
        } else {
            ivAliSel.setVisibility(View.GONE);
            ivBankSel.setVisibility(View.VISIBLE);
            rlAli.setBackgroundResource(R.drawable.bg_cash_tab_nor);
            rlBank.setBackgroundResource(R.drawable.bg_cash_tab_sel);
            llOtherBank.setVisibility(View.VISIBLE);
            tvItemName.setText("持卡人");
            etItemName.setHint("请输入持卡人姓名");
            tvItemNo.setText("卡号");
            etItemNo.setHint("请输入银行卡号");
            initInput(bankInput);
        }
    }


    /**
     * The dialog and its callback are built once. The bank list is reset from the latest info on
     * every show, and the picked name is written into the bank field.
     */
    private void showBankList() {
        if (cashCommonInfo == null) return;
        if (banksDialog == null) {
            banksDialog = BanksDialog.BulidDialog(getContext());
            banksDialog.setDataCallback(new BanksDialog.DataCallback() {
                @Override
                public void callBack(String data) {
                    etItemBank.setText(data);
                }
            });
        }
        banksDialog.setData(cashCommonInfo.getBankList());
        banksDialog.show();
    }

    /**
     * A new dialog is built on each call; OK opens the bind-phone screen with an empty argument.
     */
    private void showBindPhoneTip() {
        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        dialog.addMessage("亲，提现前需要绑定手机号码，点击 确定 前往绑定界面。如果您已经设置了，数据更新不及时，请在提现界面下拉刷新数据");
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(BindPhoneActivity.getIntent(getContext(), ""));
            }
        });
        dialog.show();
    }

    /**
     * OK opens the settings link from the latest info, if that info is still loaded.
     */
    private void showPasswordTip() {
        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        dialog.addMessage("亲，提现前需要设置支付密码，点击 确定 前往设置界面。如果您已经设置了，数据更新不及时，请在提现界面下拉刷新数据");
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cashCommonInfo != null) {
                    Router.open(getContext(), cashCommonInfo.getSettingHref());
                }
            }
        });
        dialog.show();
    }


    /**
     * Looks up the bank by card number as the user types and writes the first result into the bank
     * field. getHintsFromDataMiner returns null when the response or bank is missing, and
     * onHintUpdate ignores empty hints.
     */
    private void checkBank(EditText et) {
        SearchHintHelper searchHintHelper = new SearchHintHelper();
        searchHintHelper.setDataMinerProvider(new SearchHintHelper.SearchHintDataMinerProvider() {
            @Override
            public DataMiner createSearchHintDataMiner(String text, DataMiner.DataMinerObserver observer) {
                return ZData.create(CashMiners.class).checkBankNo(text, observer);
            }

            @Override
            public ArrayList<String> getHintsFromDataMiner(DataMiner dataMiner) {
                CashMiners.CashBankEntity dataEntity = (CashMiners.CashBankEntity) dataMiner.getData();
                if (dataEntity != null) {
                    CashBank cashBank = dataEntity.getResponseData();
                    if (cashBank != null) {

                        ArrayList<String> hints = new ArrayList<>();
                        hints.add(cashBank.getBankName());
                        return hints;
                    }
                }
                return null;
            }
        });
        searchHintHelper.setInputFilterListener(new SearchHintHelper.InputFilterListener() {
            @Override
            public boolean next(String string) {
                // Queries only on the bank tab with at least 15 characters, e.g. 14 digits send
                // nothing and 16 digits on tab 1 start a lookup.
                return string.length() >= 15&&index==1;
            }
        });
        searchHintHelper.setHintListener(new SearchHintHelper.SearchHintListener() {
            @Override
            public void onHintUpdate(ArrayList<String> hints) {
                if (ListUtil.isNotEmpty(hints)) {
                    etItemBank.setText(hints.get(0));
                }
            }
        });
        searchHintHelper.attachToEditText(et);
    }

    /**
     * Blocks a second request while one is in flight; it is cleared on both success and error so
     * the user can retry.
     */
    private boolean isSubmitting = false;

    /**
     * Validates in order: amount, tab-specific fields, then the verification code, stopping at the
     * first failure with a toast. Text such as "abc" parses to the default 0 and fails the first
     * check. With a balance of 100, entering "150" shows the insufficient-balance toast.
     */
    private void sure() {
        final CashHistory input = getInput();
        final float amount = NumberUtil.parseFloatOrDefault(input.getPdc_amount(),0);
        if (amount <= 0) {
            ToastUtil.show(getContext(), "提现金额必须大于0");
            return;
        } else if (amount > cashCommonInfo.getBalance()) {
            ToastUtil.show(getContext(), "余额不足");
            return;
        }

        if (index == 0) {
            if (StringUtil.isEmpty(input.getPdc_bank_user())) {
                ToastUtil.show(getContext(), "请填写认证后的真实名称");
                return;
            } else if (StringUtil.isEmpty(input.getPdc_bank_no())) {
                ToastUtil.show(getContext(), "请填写支付宝账号");
                return;
            }
            if(StringUtil.isEmpty(input.getPdc_bank_name())){
                input.setPdc_bank_name(getContext().getResources().getString(R.string.cash_bank_name_ali));
            }
        } else {
            if (StringUtil.isEmpty(input.getPdc_bank_user())) {
                ToastUtil.show(getContext(), "请填写认持卡人姓名");
                return;
            } else if (StringUtil.isEmpty(input.getPdc_bank_no())) {
                ToastUtil.show(getContext(), "请填写银行卡号");
                return;
            } else if (StringUtil.isEmpty(etItemBank.getText().toString())) {
                ToastUtil.show(getContext(), "请选择银行名称");
                return;
            } else if (StringUtil.isEmpty(etItemBankArea.getText().toString())) {
                ToastUtil.show(getContext(), "请填写开户行");
                return;
            }
        }
        if (StringUtil.isEmpty(etItemCode.getText().toString())) {
            ToastUtil.show(getContext(), "请填写验证码");
            return;
        }
        // input and amount are captured now, so edits made after the dialog opens do not change
        // them. The verification code, however, is read when the callback fires.
        if (dialog == null) {
            dialog = PayPasswordDialog.BuildDialog(getContext());
        }
        dialog.setDataCallBack(new PayPasswordDialog.DataCallBack() {
            @Override
            public void callBack(String data) {
                if (isSubmitting) {
                    return;
                }
                isSubmitting = true;
                // The pay password is sent only as an MD5 hash of the entered text.
                DataMiner miner = ZData.create(CashMiners.class).withdrawCash(input.getPdc_bank_name(), input.getPdc_bank_no(), input.getPdc_bank_user(), amount,
                        etItemCode.getText().toString(), MD5.encode(data), new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError( DataMiner miner, DataMiner.DataMinerError error) {
                                isSubmitting = false;
                                return false;
                            }

                            @Override
                            public void onDataSuccess( DataMiner dataMiner) {
                                isSubmitting = false;
                                // The dialog is dismissed only on success; after an error it stays
                                // open so the user can retry.
                                dialog.dismiss();
                                if (onWithdrawCashCallBack != null) {
                                    onWithdrawCashCallBack.onSuc();
                                }
                            }
                        });
                miner.bindContext(getContext());
                miner.start();
            }
        });
        dialog.setData(cashCommonInfo.getSettingHref());
        dialog.show();
    }

    /**
     * Public, and null-safe so it can be called before bindView has found the views.
     */
    public void cleanInput(){
        if(etItemAmount!=null){
            etItemAmount.setText("");
        }
        if(etItemName!=null){
            etItemName.setText("");
        }
        if(etItemNo!=null){
            etItemNo.setText("");
        }
        if(etItemBank!=null){
            etItemBank.setText("");
        }
        if(etItemBankArea!=null){
            etItemBankArea.setText("");
        }
    }



    /**
     * onSuc is called only after the withdrawal request succeeds.
     */
    public interface OnWithdrawCashCallBack {
        void onSuc();
    }
}
