/*
 * Shows a recharge screen for the bound card and forwards a checked amount to the confirmation
 * screen. On creation it binds views, registers for events and starts three background requests.
 * The real-name request decides whether the business-auth entry is shown. The bound-card request
 * supplies the account number and mobile that recharging needs and fills in the card details. The
 * agreement request builds tappable agreement links. The recharge button goes on only once those
 * two values have arrived, the amount passes its range checks and the agreement box is checked. A
 * recharge-success event closes the screen.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.card.QueryClassIIBindCardModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.AgreementModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.service.PingAnBankClass2Miners;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.tools.BankIconUtil;
import com.jalrator.textile.common.user.Class2RechargeSuccessEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PingAnClass2RechargeActivity extends TitleBarActivity {

    @BindView(R2.id.icon)
    ImageView icon;
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R2.id.tv_bank_no)
    TextView tvBankNo;
    @BindView(R2.id.edit_money)
    EditText editMoney;
    @BindView(R2.id.ctv_check_agreement)
    CheckedTextView ctvCheckAgreement;
    @BindView(R2.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_open_account_name)
    TextView tvOpenAccountName;
    @BindView(R2.id.tv_recharge_limit)
    TextView tvRechargeLimit;
    @BindView(R2.id.tv_up_business_auth)
    TextView tvUpBusinessAuth;


    /**
     * Account number from the bound-card query. It is null until that request succeeds with a
     * model, and doRecharge refuses to continue while it is empty.
     */
    private String accountNo;

    private String mobile;

    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    /**
     * Mirrors the agreement checkbox and starts false; doRecharge reads this field, not the view.
     */
    private boolean checkAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_an_class2_recharge);
        setTitle("余额充值");
        ButterKnife.bind(PingAnClass2RechargeActivity.this);
        // Registering here lets onClass2RechargeSuccessEvent close the screen when a
        // Class2RechargeSuccessEvent is posted.
        EventBusHelper.register(this, this);
        // Each of the three requests updates only its own fields and views, so the order in which
        // they finish does not matter.
        getRealNameAuthenticationInfo();
        queryClassIIBindCard();
        initAgreement();
    }

    @OnClick({R2.id.but_recharge, R2.id.ctv_check_agreement, R2.id.tv_up_business_auth})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_up_business_auth) {
            startActivity(CompanySubmitRealNameActivity.getIntent(this, true, 1));
        } else if (id == R.id.but_recharge) {
            doRecharge();
        } else if (id == R.id.ctv_check_agreement) {//电子协议
            // Inverts the view's current state and stores the result in both the view and
            // checkAgreement, so the two stay equal after every tap.
            checkAgreement = !ctvCheckAgreement.isChecked();
            ctvCheckAgreement.setChecked(checkAgreement);
        }
    }

    /**
     * Checks run in a fixed order and the first one that fails shows its toast and returns:
     * account number, mobile, non-empty amount, parseable amount, range 2 to 50000 inclusive, then
     * agreement.
     */
    private void doRecharge() {
        if (StringUtil.isEmpty(accountNo)) {
            ToastUtil.show(this, "未获取到电子账号,请重新进入页面");
            return;
        }
        if (StringUtil.isEmpty(mobile)) {
            ToastUtil.show(this, "未获取到绑卡手机号,请重新进入页面");
            return;
        }
        String money = editMoney.getText().toString().trim();
        if (StringUtil.isEmpty(money)) {
            ToastUtil.show(this, "请输入充值金额");
            return;
        }
        BigDecimal amount;
        try {
            // Rounding up to two decimals happens before the range checks. "1.991" becomes 2.00
            // and passes the minimum, while "50000.001" becomes 50000.01 and is rejected. Text
            // such as "abc" throws NumberFormatException and gets the same prompt as empty input.
            amount = new BigDecimal(money).setScale(2, RoundingMode.UP);
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请输入充值金额");
            return;
        }
        // compareTo returns -1 only when the amount is below 2, so exactly 2.00 is allowed.
        if (amount.compareTo(new BigDecimal(2)) == -1) {
            ToastUtil.show(this, "金额不能小于2元");
            return;
        }
        // In the same way 50000.00 passes, and only values above it are rejected.
        if (amount.compareTo(new BigDecimal(50000)) == 1) {
            ToastUtil.show(this, "金额不能大于5万元");
            return;
        }
        if (!checkAgreement) {
            ToastUtil.show(this,"请阅读并同意相关协议");
            return;
        }
        // The trimmed input text is what gets forwarded, together with the account number and
        // mobile from the card query.
        startActivity(Class2RechargeValidActivity.getIntent(this,money,accountNo,mobile));
    }

    /**
     * Builds a plain intent with no extras; the screen loads all its own data, which is why
     * initDataFromIntent has nothing to read.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PingAnClass2RechargeActivity.class);
    }

    @Override
    protected void doRestoreInstanceState(Bundle instanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent data) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    /**
     * Fetches real-name status without a loading indicator and shows tvUpBusinessAuth only when
     * the account type is 1. A null model or any other type hides it, and on error the view keeps
     * whatever visibility the layout gave it.
     */
    private void getRealNameAuthenticationInfo() {
        //获取实名认证状态
        DataMiner realNameAuthenticationMiner = ZData.getMiner(RealNameAuthenticationMiners.class)
                .getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        final RealNameAuthenticationMiners.RealNameAuthenticationEntity entity =
                                (RealNameAuthenticationMiners.RealNameAuthenticationEntity) miner.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRealNameAuthenticationModel = entity.getResponseData();
                                if (mRealNameAuthenticationModel != null && mRealNameAuthenticationModel.getAccountType() == 1) {
                                    tvUpBusinessAuth.setVisibility(View.VISIBLE);
                                } else {
                                    tvUpBusinessAuth.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        realNameAuthenticationMiner.setShowLoading(false);
        realNameAuthenticationMiner.execute();
    }

    /**
     * Loads the bound card. A null model leaves accountNo and mobile null and the card views
     * untouched, so recharge attempts keep showing the reload prompt.
     */
    private void queryClassIIBindCard() {
        DataMiner dataMiner = ZData.getMiner(CardMiners.class)
                .queryClassIIBindCard(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                QueryClassIIBindCardModel model = ((CardMiners.QueryClassIIBindCardEntity) miner.getData()).getResponseData();
                                if (model != null) {
                                    accountNo = model.getAccountNo();
                                    mobile = model.getMobile();
                                    tvBankName.setText(model.getOpenBankName());
                                    tvBankNo.setText(model.getBankNo());
                                    icon.setBackgroundResource(BankIconUtil.getBankIcon(model.getOpenBankName()));
                                    tvOpenAccountName.setText(model.getName());
                                    tvPhone.setText(model.getMobile());
                                    tvRechargeLimit.setText(model.getLimitAmount());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    /**
     * Builds the agreement sentence from a fixed prefix plus one link for each listed agreement
     * that has a non-blank title. If the list is null or empty, the view keeps its layout text.
     */
    private void initAgreement() {
        DataMiner dataMiner = ZData.getMiner(PingAnBankClass2Miners.class)
                .getClassIIRechargeAgreement(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AgreementModel model = ((PingAnBankClass2Miners.GetAgreementEntity) miner.getData()).getResponseData();
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意");
                                if (model != null && ListUtil.isNotEmpty(model.getList())) {
                                    for (final AgreementModel.ListBean listBean : model.getList()) {
                                        if (listBean != null && StringUtil.isNotBlank(listBean.getTitle())) {
                                            // Each title is wrapped in book-title marks and
                                            // followed by two spaces. For the title "AB", the
                                            // spans run from 1 to 3 and cover only "AB", so the
                                            // marks are neither coloured nor tappable.
                                            SpannableString spannableString = new SpannableString("《" + listBean.getTitle() + "》  ");
                                            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 1, listBean.getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableString.setSpan(new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    startActivity(H5Activity.getIntent(PingAnClass2RechargeActivity.this, listBean.getHref(), listBean.getTitle()));
                                                }

                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    // Removes the default underline, so only the blue
                                                    // colour span marks the links.
                                                    ds.setUnderlineText(false);
                                                }
                                            }, 1, listBean.getTitle().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            spannableStringBuilder.append(spannableString);
                                        }
                                    }
                                    // Without LinkMovementMethod the TextView would not pass taps
                                    // on to the ClickableSpans.
                                    tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                                    tvAgreement.setText(spannableStringBuilder);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.attach(this);
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    /**
     * Runs on the main thread, so finish is called there whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClass2RechargeSuccessEvent(Class2RechargeSuccessEvent event) {
        finish();
    }
}
