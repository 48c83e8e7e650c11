/*
 * Shows the user's bound bank cards in two sections, one for the class-II account card and one for
 * the jzb card, and lets the user change, unbind or bind a card. Every onResume starts a chain of
 * requests. queryUserAccountInfo loads the real-name model and then the logged-in user's balance
 * info. Only after that does it store mBalanceDetailModel, call getBankList and rebuild the
 * bind-card dialog. getBankList picks one card per channel type and uses the balance flags to
 * choose which sections or which empty state to show.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.card.BankCardDetailsModel;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.view.JzbBindCardDialog;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.BankIconUtil;
import com.jalrator.textile.common.tools.PingAnCheckUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * Description: 银行卡
 */

public class BankCardActivity extends TitleBarActivity {
    /**
     * Intent extra key read in initDataFromIntent; getIntent is the matching builder.
     */
    private static final String SHOW_OLD_PING_AN_BIND_CARD = "showOldPingAnBindCard";
    /**
     * 需要弹平安二类户绑定框
     */
    private String showOldPingAnBindCard;

    /**
     * The class-II views are shown or hidden together by getBankList, depending on the card number
     * and the class-II account flag.
     */
    @BindView(R.id.rl_class2_title)
    RelativeLayout rlClass2Title;
    @BindView(R.id.iv_class2_bank)
    ImageView ivClass2Bank;
    @BindView(R.id.et_class2_bank_name)
    TextView etClass2BankName;
    @BindView(R.id.tv_class2_number)
    TextView tvClass2Number;
    @BindView(R.id.tv_class2_change_card)
    TextView tvClass2ChangeCard;
    @BindView(R.id.tv_class2_recharge_limit)
    TextView tvClass2RechargeLimit;
    @BindView(R.id.tv_class2_card_type)
    TextView tvClass2CardType;
    @BindView(R.id.tv_class2_is_super_card)
    TextView tvClass2IsSuperCard;
    @BindView(R.id.rl_class2_bank_info)
    RelativeLayout rlClass2BankInfo;

    /**
     * The jzb title is shown whenever the balance info says the account is open, even when no card
     * is bound.
     */
    @BindView(R.id.rl_jzb_title)
    RelativeLayout rlJzbTitle;
    // 金宅宝
    @BindView(R.id.rl_jzb_bank_info)
    RelativeLayout rlJzbBankInfo;
    @BindView(R.id.iv_jzb_bank)
    ImageView ivJzbBank;
    @BindView(R.id.et_jzb_bank_name)
    TextView etJzbBankName;
    @BindView(R.id.tv_jzb_number)
    TextView tvJzbNumber;
    /**
     * The bind button is shown only when the jzb account is open but no jzb card number exists;
     * the unbind button is shown in the opposite case.
     */
    @BindView(R.id.tv_jzb_go_bind_card)
    TextView tvJzbGoBindCard;
    @BindView(R.id.tv_jzb_untie_card)
    TextView tvJzbUntieCard;

    /**
     * getBankList and the balance error handler toggle llHasData and llNoData as a pair, so one is
     * visible and the other gone after each load.
     */
    @BindView(R.id.ll_has_data)
    LinearLayout llHasData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private View popView;
    /**
     * Set on the UI thread only after the balance request succeeds. getBankList and
     * showOldPingAnBindCard expect it to be set, so they must run after that point.
     */
    private BalanceInfo mBalanceDetailModel;
    /**
     * Replaced with a new instance each time the balance info loads; showOldPingAnBindCard builds
     * one lazily if none exists yet.
     */
    private JzbBindCardDialog mJzbBindCardDialog;
    /**
     * Real-name result from the first request in the chain; its user name is passed on when
     * changing the class-II card.
     */
    private RealNameAuthenticationModel mRealNameAuthenticationModel;

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Null when the extra is absent; only the value "0" makes getBankList open the bind dialog
        // automatically.
        showOldPingAnBindCard = intent.getStringExtra(SHOW_OLD_PING_AN_BIND_CARD);
    }

    /**
     * Pass "0" to have the bind dialog open automatically when no jzb card is bound, or any other
     * value or null to skip it.
     */
    public static Intent getIntent(Context context, String showOldPingAnBindCard) {
        Intent intent = new Intent(context, BankCardActivity.class);
        intent.putExtra(SHOW_OLD_PING_AN_BIND_CARD, showOldPingAnBindCard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        setTitle("银行卡");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Data is reloaded on every resume rather than in onCreate, so the sections refresh
        // whenever the screen comes back to the foreground.
        queryUserAccountInfo();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }


    //通过接口获取银行卡列表
    private void getBankList() {
        // Expects mBalanceDetailModel to be set, because the visibility rules below read its
        // account flags.
        DataMiner dataMiner = ZData.create(CardMiners.class).getBankListJava(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<BankCardDetailsModel> bankList = ((CardMiners.BankListDetailsEntity) dataMiner.getData()).getResponseData();
                        BankCardDetailsModel jzbCardModel = null;
                        BankCardDetailsModel class2CardModel = null;
                        // Null entries are skipped, and if several cards share a channel type the
                        // last one wins. Types other than 0 and 1 are ignored.
                        for (BankCardDetailsModel bankCard : bankList) {
                            if (bankCard == null) {
                                continue;
                            }
                            if (bankCard.getChannelType() == 0) {
                                jzbCardModel = bankCard;
                            } else if (bankCard.getChannelType() == 1) {
                                class2CardModel = bankCard;
                            }
                        }
                        // The class-II section appears only when a card number exists and
                        // hasOpenClassIIAccount equals 1; otherwise all five of its views are
                        // hidden.
                        if (class2CardModel != null
                                && StringUtil.isNotEmpty(class2CardModel.getBankNo())
                                && mBalanceDetailModel.getHasOpenClassIIAccount() == 1
                                ) {
                            rlClass2Title.setVisibility(View.VISIBLE);
                            rlClass2BankInfo.setVisibility(View.VISIBLE);
                            tvClass2RechargeLimit.setVisibility(View.VISIBLE);
                            tvClass2CardType.setVisibility(View.VISIBLE);
                            tvClass2IsSuperCard.setVisibility(View.VISIBLE);
                            ivClass2Bank.setBackgroundResource(BankIconUtil.getBankIconRes(class2CardModel.getOpenBankName()));
                            etClass2BankName.setText(class2CardModel.getOpenBankName());
                            // Only the last four digits are shown, so 1234567890 becomes 7890. A
                            // number shorter than four characters leaves the text view unchanged.
                            if (class2CardModel.getBankNo() != null && class2CardModel.getBankNo().length() >= 4) {
                                tvClass2Number.setText(class2CardModel.getBankNo().substring(class2CardModel.getBankNo().length() - 4));
                            }
                            tvClass2RechargeLimit.setText("单日充值限额：" + class2CardModel.getLimitAmount());
                            tvClass2CardType.setText("卡类型：" + class2CardModel.getBindCardLevelStr());
                            tvClass2IsSuperCard.setText("卡标志：" + class2CardModel.getIsSuperCardFmt());
                        } else {
                            rlClass2Title.setVisibility(View.GONE);
                            rlClass2BankInfo.setVisibility(View.GONE);
                            tvClass2RechargeLimit.setVisibility(View.GONE);
                            tvClass2CardType.setVisibility(View.GONE);
                            tvClass2IsSuperCard.setVisibility(View.GONE);
                        }
                        // An open jzb account always shows the title; whether the card row or the
                        // bind button appears then depends on whether a card number exists.
                        if (mBalanceDetailModel.getHasOpenAccount() == 1) {
                            rlJzbTitle.setVisibility(View.VISIBLE);
                            if (jzbCardModel != null && !StringUtil.isEmpty(jzbCardModel.getBankNo())) {
                                tvJzbUntieCard.setVisibility(View.VISIBLE);
                                rlJzbBankInfo.setVisibility(View.VISIBLE);
                                tvJzbGoBindCard.setVisibility(View.GONE);
                                ivJzbBank.setBackgroundResource(BankIconUtil.getBankIconRes(jzbCardModel.getOpenBankName()));
                                etJzbBankName.setText(jzbCardModel.getOpenBankName());
                                if (jzbCardModel.getBankNo() != null && jzbCardModel.getBankNo().length() >= 4) {
                                    tvJzbNumber.setText(jzbCardModel.getBankNo().substring(jzbCardModel.getBankNo().length() - 4));
                                }
                            } else {
                                // The flag is cleared right after its first check, so later
                                // resumes, which rerun this callback, do not reopen the dialog.
                                if (StringUtil.equalsNullSafe(showOldPingAnBindCard, "0")) {
                                    showOldPingAnBindCard();
                                }
                                showOldPingAnBindCard = null;
                                tvJzbUntieCard.setVisibility(View.GONE);
                                rlJzbBankInfo.setVisibility(View.GONE);
                                tvJzbGoBindCard.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlJzbTitle.setVisibility(View.GONE);
                            rlJzbBankInfo.setVisibility(View.GONE);
                        }

                        String class2CardNo = "";
                        if (class2CardModel != null) {
                            class2CardNo = class2CardModel.getBankNo();
                        }
                        // The empty state appears when neither account is open, or when the jzb
                        // account is closed and the class-II card number is empty. For example,
                        // hasOpenAccount 0, hasOpenClassIIAccount 1 and no class-II card give the
                        // no-data panel.
                        if (mBalanceDetailModel.getHasOpenClassIIAccount() == 0
                                && mBalanceDetailModel.getHasOpenAccount() == 0) {
                            llHasData.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else if (mBalanceDetailModel.getHasOpenAccount() == 0
                                && StringUtil.isEmpty(class2CardNo)) {
                            llHasData.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            llHasData.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.setActivity(this);
        dataMiner.start();
    }

    /**
     * 初始化实名验证弹窗
     * 必须用户账户信息获得后才初始化
     */
    private void initJzbBindCardDialog(boolean canModifyAuth) {
        // Builds a fresh dialog and immediately has it load real-name info. The callers pass
        // canModifyAuth as true unless EnterpriseAuthModifyState equals 1.
        mJzbBindCardDialog = JzbBindCardDialog.BuildDialog(this);
        mJzbBindCardDialog.getRealNameAuthenticationInfo(canModifyAuth);
    }

    /**
     * 调用宝账户信息查询接口,获取账户相关信息
     */
    private void queryUserAccountInfo() {
        // First step of the chain: on success it switches to the UI thread and keeps the real-name
        // model. It starts the balance request only if both that model and a current user exist.
        DataMiner dataMiner = ZData.create(RealNameAuthenticationMiners.class).getRealNameAuthenticationInfo2(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final RealNameAuthenticationMiners.RealNameAuthenticationEntity entity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRealNameAuthenticationModel = entity.getResponseData();
                        // A null real-name model ends the chain, so the balance info, bank list
                        // and dialog are not loaded and the layout keeps its previous state.
                        if (null == mRealNameAuthenticationModel) {
                            return;
                        }
                        User user = LoginManager.getCurrentUser();
                        if (user == null) {
                            // Without a logged-in user there is no member id for the balance
                            // request, so only a toast is shown.
                            ToastUtil.showLong(BankCardActivity.this, "请重新登录");
                            return;
                        }
                        DataMiner dataMiner = ZData.create(NewPayMiners.class).getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                NewPayMiners.GetBalanceInfoEntity entity = (NewPayMiners.GetBalanceInfoEntity) dataMiner.getData();
                                final BalanceInfo model = entity.getResponseData();
                                // Null balance data stops here on the callback thread; only a
                                // non-null model reaches the UI-thread block.
                                if (model == null) {
                                    return;
                                }
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Order matters: the model is stored before getBankList
                                        // and the dialog builder read it.
                                        mBalanceDetailModel = model;
                                        getBankList();
                                        initJzbBindCardDialog(mBalanceDetailModel.getEnterpriseAuthModifyState() != 1);
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Error code 102 is shown as the empty state, and any
                                        // other error shows its message as a toast. That is why
                                        // the miner's own error toast is switched off below.
                                        if (error.getCode() == 102) {
                                            llHasData.setVisibility(View.GONE);
                                            llNoData.setVisibility(View.VISIBLE);
                                        } else {
                                            ToastUtil.show(BankCardActivity.this, error.getMessage());
                                        }
                                    }
                                });
                                return false;
                            }
                        });
                        dataMiner.setShowLoading(false);
                        dataMiner.setShowErrorToast(false);
                        dataMiner.setActivity(BankCardActivity.this);
                        dataMiner.start();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.setActivity(this);
        dataMiner.start();

    }

    private void showOldPingAnBindCard() {
        // The balance callback normally builds the dialog; building it here also needs
        // mBalanceDetailModel.
        if (mJzbBindCardDialog == null) {
            initJzbBindCardDialog(mBalanceDetailModel.getEnterpriseAuthModifyState() != 1);
        }
        mJzbBindCardDialog.show();
    }

    @OnClick({R.id.tv_class2_change_card, R.id.tv_jzb_untie_card, R.id.tv_jzb_go_bind_card})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Changing the card first passes the E008 action check. The callback then opens the
        // class-II card list only if the real-name model loaded, and closes this screen.
        if (id == R.id.tv_class2_change_card) {
            //换绑二类户前进行权限校验
            PingAnCheckUtil.checkActionPower(this, "E008", new Runnable() {
                @Override
                public void run() {
                    if (mRealNameAuthenticationModel != null) {
                        startActivity(PingAnClass2AccountCardListActivity.getIntent(BankCardActivity.this, mRealNameAuthenticationModel.getUserName(), false));
                        finish();
                    }
                }
            });
        } else if (id == R.id.tv_jzb_untie_card) {
            //银行卡解绑，进行提示弹窗
            String msg;
            // The unbind warning depends on EnterpriseAuthModifyState: value 1 gets the warning
            // that rebinding will not be possible. Any other value, or missing balance data, gets
            // the withdrawal warning.
            if(mBalanceDetailModel!=null
                    && mBalanceDetailModel.getEnterpriseAuthModifyState()==1){
                msg = "银行卡解绑后，不能再重新绑卡。如果需要重新绑卡，需要联系示例商城升级账户，或者使用二类户。确定要解绑吗？";
            }else{
                msg = "银行卡解绑后不能余额提现，确定要解绑吗？";
            }
            ZTipDialog tipDialog = ZTipDialog.create(this);
            tipDialog.setContent(msg);
            tipDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the dialog's right button sends the unbind request; on success the
                    // screen finishes and shows a success toast.
                    ZData.create(CardMiners.class).postUnbind(new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            finish();
                            ToastUtil.show(BankCardActivity.this, "解绑成功");
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    }).start();
                }
            });
            tipDialog.show();
        } else if (id == R.id.tv_jzb_go_bind_card) {
            //绑定金宅宝
            PingAnCheckUtil.checkActionPower(this, "E004", new Runnable() {
                @Override
                public void run() {
                    showOldPingAnBindCard();
                }
            });
        }
    }
}
