/*
 * Shows the signed-in user's bank cards in two sections, a class II section (rl_class2_*) and a
 * jzb section (rl_jzb_*), and lets the user bind or unbind the jzb card. Each onResume first calls
 * NewPayMiners.getBalanceInfo for the account flags and stores them in mBalanceDetailModel. Only
 * when at least one flag is nonzero does it call getPayDetailV2, whose result fills both sections,
 * so mBalanceDetailModel must be set before that second request runs. The showOldPingAnBindCard
 * extra, read in initDataFromIntent, decides whether the bank-choice popup opens by itself when
 * the jzb section has no card. Taps on the change-card, unbind and bind views all reach
 * onViewClicked, which tells them apart by view id.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.BankIconUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

public class BankCardActivityOld extends TitleBarActivity {
    @BindView(R.id.rl_class2_title)
    RelativeLayout rlClass2Title;
    @BindView(R.id.iv_class2_bank)
    ImageView ivClass2Bank;
    @BindView(R.id.et_class2_bank_name)
    TextView etClass2BankName;
    @BindView(R.id.tv_class2_number)
    TextView tvClass2Number;
    @BindView(R.id.rl_class2_bank_info)
    RelativeLayout rlClass2BankInfo;
    @BindView(R.id.tv_class2_recharge_limit)
    TextView tvClass2RechargeLimit;
    @BindView(R.id.tv_jzb_go_bind_card)
    TextView tvJzbGoBindCard;
    @BindView(R.id.rl_jzb_title)
    RelativeLayout rlJzbTitle;
    @BindView(R.id.iv_jzb_bank)
    ImageView ivJzbBank;
    @BindView(R.id.et_jzb_bank_name)
    TextView etJzbBankName;
    @BindView(R.id.tv_jzb_number)
    TextView tvJzbNumber;
    @BindView(R.id.rl_jzb_bank_info)
    RelativeLayout rlJzbBankInfo;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_jzb_untie_card)
    TextView tvJzbUntieCard;
    /**
     * Root view of the bank-choice popup, inflated on the first showOldPingAnBindCard call and
     * reused on later calls.
     */
    private View popView;
    /**
     * Created once in showOldPingAnBindCard; a non-null value means the popup and its click
     * listeners are already wired.
     */
    private PopupWindow popupWindow;
    /**
     * Account flags from the balance query. Written in queryUserAccountInfo's success callback and
     * read by getPayDetailV2's runnable, which has no null check of its own.
     */
    private BalanceInfo mBalanceDetailModel;
    /**
     * Intent extra that controls the automatic popup. It is set to null after the first
     * unbound-jzb pass, so later onResume refreshes test null instead of the original extra.
     */
    private String showOldPingAnBindCard;

    private static final String SHOW_OLD_PING_AN_BIND_CARD = "showOldPingAnBindCard";

    /**
     * Builds the launch intent. The value is stored under SHOW_OLD_PING_AN_BIND_CARD, the same key
     * initDataFromIntent reads back.
     */
    public static Intent getIntent(Context context, String showOldPingAnBindCard) {
        Intent intent = new Intent(context, BankCardActivityOld.class);
        intent.putExtra(SHOW_OLD_PING_AN_BIND_CARD, showOldPingAnBindCard);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        showOldPingAnBindCard = intent.getStringExtra(SHOW_OLD_PING_AN_BIND_CARD);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // Binding has to follow setContentView, because ButterKnife.bind looks up every @BindView
        // id in the layout that was just inflated.
        ButterKnife.bind(this);
        setTitle("银行卡");
    }

    /**
     * Nothing is saved, because onResume rebuilds all visible state from the network on every
     * return to the screen.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }


    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-querying on every resume makes the sections reflect a card bound in
        // PersonBankActivity or FirmBankActivity, which the popup opens.
        queryUserAccountInfo();
    }


    /**
     * 查询用户账个人和机构户信息
     */
    private void queryUserAccountInfo() {
        final User user = LoginManager.getCurrentUser();
        // Without a logged-in user, no request is made and the sections keep whatever visibility
        // they had.
        if (user == null) {
            ToastUtil.g(this, "请重新登录");
            return;
        }
        DataMiner miner = ZData.f(NewPayMiners.class).getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.f(new Runnable() {
                    @Override
                    public void run() {
                        // An error whose a() returns 102 shows the no-data panel instead of a
                        // toast; any other error toasts the text from b().
                        if (error.a() == 102) {
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.c(BankCardActivityOld.this,error.b());
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                NewPayMiners.GetBalanceInfoEntity dataEntity = (NewPayMiners.GetBalanceInfoEntity) miner.f();
                final BalanceInfo AccountInfo = dataEntity.getResponseData();

                // A success with no response data leaves the screen untouched and skips
                // getPayDetailV2.
                if (AccountInfo == null) {
                    return;
                }
                // The field is assigned before the runnable is posted, because both the runnable
                // and the later getPayDetailV2 callback read it.
                mBalanceDetailModel = AccountInfo;
                TaskUtil.f(new Runnable() {
                    @Override
                    public void run() {
                        // Example: class II flag 0 with open flag 0 shows only the no-data panel.
                        // Class II flag 1 with open flag 0 hides that panel and calls
                        // getPayDetailV2, which then shows the class II section and hides the jzb
                        // one.
                        if (mBalanceDetailModel.getHasOpenClassIIAccount() == 0 && mBalanceDetailModel.getHasOpenAccount() == 0) {
                            //二类户和机构户均未开通
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            getPayDetailV2();
                        }
                    }
                });
            }
        });
        miner.C(false);
        miner.z(false);
        miner.A(this);
        miner.D();
    }


    private void getPayDetailV2() {
        DataMiner miner = ZData.f(CardMiners.class).getPayDetailV2("1", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.f(new Runnable() {
                    @Override
                    public void run() {
                        // Two sources feed the screen: the class II card comes from the nested
                        // BindCardVo, and the jzb card from bankNo and openBankName on the
                        // top-level model.
                        final QueryBankCardModel bankCardModel = ((CardMiners.QueryBankCardEntity) miner.f()).getResponseData();
                        final QueryBankCardModel.BindCardVo bindCardVo = bankCardModel.getBindCardVo();
                        //判断是否绑定二类户
                        if (bindCardVo != null && mBalanceDetailModel.getHasOpenClassIIAccount() == 1) {
                            rlClass2Title.setVisibility(View.VISIBLE);
                            rlClass2BankInfo.setVisibility(View.VISIBLE);
                            tvClass2RechargeLimit.setVisibility(View.VISIBLE);
                            ivClass2Bank.setBackgroundResource(BankIconUtil.getBankIconRes(bindCardVo.getOpenBankName()));
                            etClass2BankName.setText(bindCardVo.getOpenBankName());
                            // Only the last four digits are shown. For example, a 16-character
                            // number "6222021234567890" gives substring(12) = "7890". A null
                            // number, or one shorter than 4, leaves the previous text in
                            // tvClass2Number.
                            if (bindCardVo.getBankNo() != null && bindCardVo.getBankNo().length() >= 4) {
                                tvClass2Number.setText(bindCardVo.getBankNo().substring(bindCardVo.getBankNo().length() - 4));
                            }
                            tvClass2RechargeLimit.setText("单日充值限额：" + bindCardVo.getLimitAmount());
                        } else {
                            //未绑定
                            rlClass2Title.setVisibility(View.GONE);
                            rlClass2BankInfo.setVisibility(View.GONE);
                            tvClass2RechargeLimit.setVisibility(View.GONE);
                        }

                        //判断是否开通机构户
                        if (mBalanceDetailModel.getHasOpenAccount() == 1) {
                            rlJzbTitle.setVisibility(View.VISIBLE);
                            // An empty jzb bank number, as judged by StringUtil.l, counts as
                            // unbound. In that case the unbind button and card row are hidden and
                            // the bind button is shown.
                            if (StringUtil.l(bankCardModel.getBankNo())) {
                                //未绑定
                                if (StringUtil.d(showOldPingAnBindCard, "0")) {
                                    showOldPingAnBindCard();
                                }
                                showOldPingAnBindCard = null;
                                tvJzbUntieCard.setVisibility(View.GONE);
                                rlJzbBankInfo.setVisibility(View.GONE);
                                tvJzbGoBindCard.setVisibility(View.VISIBLE);
                            } else {
                                //已绑定
                                tvJzbUntieCard.setVisibility(View.VISIBLE);
                                rlJzbBankInfo.setVisibility(View.VISIBLE);
                                tvJzbGoBindCard.setVisibility(View.GONE);
                                ivJzbBank.setBackgroundResource(BankIconUtil.getBankIconRes(bankCardModel.getOpenBankName()));
                                etJzbBankName.setText(bankCardModel.getOpenBankName());
                                // Same last-four-digits rule as the class II card. For example,
                                // "6222021234567890" shows "7890".
                                if (bankCardModel.getBankNo() != null && bankCardModel.getBankNo().length() >= 4) {
                                    tvJzbNumber.setText(bankCardModel.getBankNo().substring(bankCardModel.getBankNo().length() - 4));
                                }
                            }
                        } else {
                            rlJzbTitle.setVisibility(View.GONE);
                            rlJzbBankInfo.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // Errors from this request change nothing on screen, so the sections keep their
                // previous visibility.
                return true;
            }
        });
        miner.C(false);
        miner.A(this);
        miner.D();
    }


    /**
     * 企业银行和个人银行选择
     */
    private void showOldPingAnBindCard() {
        // The popup, its views and its listeners are built only once. Later calls skip straight to
        // the re-show check below.
        if (popupWindow == null) {
            popView = View.inflate(this, R.layout.view_bank_dialog, null);
            ImageView dismiss = popView.findViewById(R.id.tv_dismiss);
            TextView personBank = popView.findViewById(R.id.tv_person_bank);
            TextView firmBank = popView.findViewById(R.id.tv_firm_bank);
            popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);
            // The activity window is dimmed to 0.7 alpha while the popup is up; the dismiss
            // listener puts it back to 1.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.alpha = 0.7f;
            getWindow().setAttributes(layoutParams);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                    layoutParams.alpha = 1f;
                    getWindow().setAttributes(layoutParams);
                }
            });
            // The first display centres the popup, shifted 300 pixels up from the centre.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, -300);

            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            personBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each choice starts its screen and then dismisses the popup, which also
                    // restores the window alpha through the dismiss listener.
                    startActivity(new Intent(BankCardActivityOld.this, PersonBankActivity.class));
                    popupWindow.dismiss();
                }
            });
            firmBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(BankCardActivityOld.this, FirmBankActivity.class));
                    popupWindow.dismiss();
                }
            });
        }
        // On later calls the popup already exists. If it is hidden, the window is dimmed again and
        // the popup is shown.
        if (popupWindow != null && !popupWindow.isShowing()) {
            WindowManager.LayoutParams dimParams = getWindow().getAttributes();
            dimParams.alpha = 0.7f;
            getWindow().setAttributes(dimParams);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            popupWindow.showAsDropDown(popView, 100, 100);
        }
    }


    @OnClick({R.id.tv_class2_change_card, R.id.tv_jzb_untie_card, R.id.tv_jzb_go_bind_card})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_class2_change_card) {
            //二类户换卡
            ZTipDialog zTipDialog = ZTipDialog.create(this);
            zTipDialog.setTitleText("温馨提示");
            zTipDialog.setContent("系统暂不支持换卡绑定操作，有需求请联系示例公司技术");
            zTipDialog.hideLeftButton();
            zTipDialog.show();
        } else if (id == R.id.tv_jzb_untie_card) {
            //机构户解绑
            ZData.f(CardMiners.class).postUnbind(new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    finish();
                    ToastUtil.c(BankCardActivityOld.this, "解绑成功");
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).D();
        } else if (id == R.id.tv_jzb_go_bind_card) {
            //去绑定机构户，展示企业银行和个人银行的弹窗
            showOldPingAnBindCard();
        }
    }

}
