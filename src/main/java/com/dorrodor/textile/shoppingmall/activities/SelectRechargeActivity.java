/*
 * Lets the user pick a recharge channel and decides what each choice may do from account state
 * loaded from the server. Each onResume starts two separate request chains. One gets balance info
 * and then the bank-card list, which decide which rows are visible. The other gets the account
 * number and then the recharge rate, which fills the rate labels and closes the loading dialog
 * opened in onCreate. Click handlers read the fields these chains fill, so a tap made before the
 * needed field is set returns without doing anything. The Ping An class II row runs a pre-check,
 * then an optional agreement dialog and SMS verification, then a class II account check before
 * opening its recharge screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.AccountNoModel;
import com.dorrodor.textile.shoppingmall.model.UnionRechargeRateModel;
import com.dorrodor.textile.shoppingmall.model.card.BankCardDetailsModel;
import com.dorrodor.textile.shoppingmall.model.card.OpenAccountPreCheckV2Model;
import com.dorrodor.textile.shoppingmall.model.card.QueryBankCardModel;
import com.dorrodor.textile.shoppingmall.model.pinganclass2.SignVerifyV2Model;
import com.dorrodor.textile.shoppingmall.service.CardMiners;
import com.dorrodor.textile.shoppingmall.service.PayMiners;
import com.dorrodor.textile.shoppingmall.view.OpenAccountPreCheckView;
import com.dorrodor.textile.shoppingmall.view.SmsVerificationView;
import com.dorrodor.textile.user.event.NewZPayDialogDismissEvent;
import com.jalrator.textile.common.model.RealNameAuthenticationModel;
import com.dorrodor.textile.user.newpay.model.BalanceInfo;
import com.dorrodor.textile.user.newpay.service.NewPayMiners;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ClickUtils;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.PingAnCheckUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself in onCreate as the click listener of all four method rows, so onClick tells
 * them apart by view id.
 */
public class SelectRechargeActivity extends TitleBarActivity implements View.OnClickListener {
    private LinearLayout llPingAnClass2Click;
    private LinearLayout llBankClick;
    private LinearLayout llYinLianZfbClick;
    private LinearLayout llYinLianWechatClick;
    /**
     * Balance info from getBalanceInfo. It is null until that request succeeds, and while it is
     * null checkJzbDialog and checkClass2Dialog return false without showing anything.
     */
    private BalanceInfo mBalanceDetailModel;
    /**
     * Account number from getAccountNo. The UnionPay rows and openAccountPreCheckV2 return early
     * while it is null. Inside the pre-check callback, a local variable with the same name but a
     * different type hides this field.
     */
    private AccountNoModel responseData;
    /**
     * Rate model from getRechargeRate. Both UnionPay rows need it to be non-null before they open
     * anything.
     */
    private UnionRechargeRateModel rechargeRateModel;
    private TextView tvYinlianZfbRate;
    private TextView tvYinlianWechatRate;
    private String isCloseNewZPayDialog = "0";//为"1"时，页面销毁时通知关闭新版支付弹窗

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Only a non-blank extra replaces the default, so a missing or empty extra keeps "0".
        if (StringUtil.isNotBlank(intent.getStringExtra("isCloseNewZPayDialog"))) {
            isCloseNewZPayDialog = intent.getStringExtra("isCloseNewZPayDialog");
        }
    }

    /**
     * Nothing is saved or restored here, because every field is reloaded by the requests that
     * onResume starts.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onClick(View view) {
        // The transfer path hands the rest of its flow to PingAnCheckUtil.checkActionPower as a
        // Runnable with action code "E005". Inside that Runnable, the account-open check runs
        // before the bank-card detail request.
        if (view.getId() == R.id.ll_bank_click) {//选择充值金币币方式-转帐银行卡
            PingAnCheckUtil.checkActionPower(this, "E005", new Runnable() {
                @Override
                public void run() {
                    // A false result means either that balance info has not loaded yet (no dialog
                    // is shown) or that the account is not opened (the guide dialog is already
                    // shown).
                    if (!checkJzbDialog()) {
                        return;
                    }
                    ZData.getMiner(CardMiners.class)
                            .getPayDetail(new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The entity's response model can be null, and then no
                                            // screen opens and nothing is shown.
                                            CardMiners.QueryBankCardEntity bankCardDetailsEntity = (CardMiners.QueryBankCardEntity) dataMiner.getData();
                                            QueryBankCardModel mTransferRechargeModel = bankCardDetailsEntity.getResponseData();
                                            if (mTransferRechargeModel != null) {
                                                startActivity(TransferRechargeActivity.getIntent(SelectRechargeActivity.this, mTransferRechargeModel));
                                            }
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            SpannableString getCardStr = new SpannableString("去绑卡");
                                            getCardStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 0, getCardStr.length(),
                                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                            ZAlertDialog zAlertDialog = ZAlertDialog.create(SelectRechargeActivity.this);
                                            zAlertDialog.setTitle("绑卡提示");
                                            zAlertDialog.addMessage("您还没有绑定银行卡，无法进行转账充值！");
                                            zAlertDialog.setOkText(getCardStr + "");
                                            zAlertDialog.setOkClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Opens the bank-card screen with the argument "0".
                                                    startActivity(BankCardActivity.getIntent(SelectRechargeActivity.this, "0"));
                                                }
                                            });
                                            zAlertDialog.show();
                                        }
                                    });
                                    return true;
                                }
                            })
                            .work();
                }
            });

        } else if (view.getId() == R.id.ll_yinlian_zfb_click) {//选择充值金币币方式-银联支付宝
            // Same gate as the transfer row, but without the action-power check.
            if (!checkJzbDialog()) {
                return;
            }

            // Both the account number and the rate must have arrived. The type argument is "0"
            // here and "1" for the WeChat row, and both rows pass the same getWeChatOrAliPayRate
            // value.
            if (responseData != null && rechargeRateModel != null) {
                startActivity(UnionpayActivity.getIntent(this, "0",
                        StringUtil.emptyIfBlank(responseData.getAccountNo()),
                        StringUtil.emptyIfBlank(rechargeRateModel.getRechargeDiscount()),
                        rechargeRateModel.getWeChatOrAliPayRate()));
            }
        } else if (view.getId() == R.id.ll_yinlian_wechat_click) {//选择充值金币币方式-银联微信
            if (!checkJzbDialog()) {
                return;
            }
            // Mirrors the Alipay branch above, differing only in the type argument "1".
            if (responseData != null && rechargeRateModel != null) {
                startActivity(UnionpayActivity.getIntent(this, "1",
                        StringUtil.emptyIfBlank(responseData.getAccountNo()),
                        StringUtil.emptyIfBlank(rechargeRateModel.getRechargeDiscount()),
                        rechargeRateModel.getWeChatOrAliPayRate()));
            }
        } else if (view.getId() == R.id.ll_ping_an_class2_click) {//选择充值金币币方式-平安二户银行卡
            // Returns early when isFastClick reports true, so rapid repeat taps do not start a
            // second pre-check request.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The pre-check itself returns early while the account number is still null.
            openAccountPreCheckV2();


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_recharge);
        setTitle("充值");
        // Views are looked up only after setContentView. Row visibility is not set here;
        // initRechargeWay sets it once the balance and bank list arrive.
        llPingAnClass2Click = (LinearLayout) findViewById(R.id.ll_ping_an_class2_click);
        llBankClick = (LinearLayout) findViewById(R.id.ll_bank_click);
        llYinLianZfbClick = (LinearLayout) findViewById(R.id.ll_yinlian_zfb_click);
        llYinLianWechatClick = (LinearLayout) findViewById(R.id.ll_yinlian_wechat_click);
        tvYinlianZfbRate = (TextView) findViewById(R.id.tv_yinlian_zfb_rate);
        tvYinlianWechatRate = (TextView) findViewById(R.id.tv_yinlian_wechat_rate);
        llPingAnClass2Click.setOnClickListener(this);
        llBankClick.setOnClickListener(this);
        llYinLianZfbClick.setOnClickListener(this);
        llYinLianWechatClick.setOnClickListener(this);
        // Dismissed from the recharge-rate callbacks in initDate, or when the account number request fails or returns nothing.
        LoadingDialog.show(this, "加载中...");
    }

    /**
     * 检验是否已开户，未开户时弹窗引导实名认证
     */
    private boolean checkJzbDialog() {
        // Balance info not loaded yet gives false with no dialog, so the tap looks ignored.
        if (mBalanceDetailModel == null) {
            return false;
        }
        // Only the value 0 blocks here; any other value passes. The dialog's right button starts
        // the real-name lookup that picks the next screen.
        if (mBalanceDetailModel.getHasOpenAccount() == 0) {
            ZTipDialog dialog = ZTipDialog.create(this);
            dialog.setTitleText("温馨提示");
            dialog.setContent("您还未开通账户，请先完成实名认证开户操作，再进行充值！");
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRealNameAuthenticationInfo();
                }
            });
            dialog.show();
            return false;
        }

        return true;
    }

    /**
     * Returns true only when balance info is loaded and getHasOpenClassIIAccount is 1. Every other
     * case returns false: personal accounts also see a dialog, and bigAccount 1 does not.
     */
    private boolean checkClass2Dialog() {
        if (mBalanceDetailModel == null) {
            return false;
        }
        if (mBalanceDetailModel.getHasOpenClassIIAccount() == 1) {
            return true;
        }
        String message = "";
        // Examples: bigAccount 2, hasOpenAccount 1 and enterpriseAuthModifyState 1 give the
        // regulatory message. bigAccount 2 with hasOpenAccount 0 gives the not-yet-opened message.
        // bigAccount 1 leaves the message empty.
        if (mBalanceDetailModel.getBigAccount() == 1) {
            //对公账户
            message = "";
        } else if (mBalanceDetailModel.getBigAccount() != 1 && mBalanceDetailModel.getHasOpenAccount() == 1 && mBalanceDetailModel.getEnterpriseAuthModifyState() == 1) {
            message = "鉴于银行监管要求，为了不影响后续系统操作，需要您完善资料进行实名验证，才能进行充值操作！";
        } else {
            message = "您还未开户，请先完成开户绑卡操作，再进行充值";
        }
        // An empty message (bigAccount 1) skips the dialog, but the caller still receives false
        // and does not open the recharge screen.
        if (StringUtil.isNotBlank(message)) {
            ZTipDialog dialog = ZTipDialog.create(this);
            dialog.setTitleText("温馨提示");
            dialog.setContent(message);
            dialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRealNameAuthenticationInfo();
                }
            });
            dialog.show();
        }
        return false;
    }

    /**
     * Looks up any existing real-name record to choose between the detail screen and the
     * authentication screens. Error tips are off and onDataError returns false, so a failed lookup
     * shows nothing from this code.
     */
    private void getRealNameAuthenticationInfo() {
        DataMiner dataMiner = ZData.getMiner(RealNameAuthenticationMiners.class)
                .getRealNameAuthenticationInfo(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        final RealNameAuthenticationMiners.RealNameAuthenticationEntity entity = (RealNameAuthenticationMiners.RealNameAuthenticationEntity) dataMiner.getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RealNameAuthenticationModel mRealNameAuthenticationModel = entity.getResponseData();
                                // A record with a non-null id opens the detail screen. Otherwise
                                // the route depends on account type. Every route forwards
                                // isCloseNewZPayDialog so the screens that follow receive the same
                                // flag.
                                if (mRealNameAuthenticationModel != null && mRealNameAuthenticationModel.getId() != null) {
                                    Router.open(SelectRechargeActivity.this, "RealNameAuthenticationDetailActivity2?isGoRecharge=1&isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                } else {
                                    // With balance info not loaded, no screen opens after the
                                    // lookup.
                                    if (mBalanceDetailModel != null) {
                                        if (mBalanceDetailModel.getBigAccount() == 1) {
                                            //go认证公司
                                            Router.open(SelectRechargeActivity.this, "CompanySubmitRealNameActivity?isGoOpenAccount=1&isGoRecharge=1&isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                        } else {
                                            //go认证个人
                                            Router.open(SelectRechargeActivity.this, "SelectRealNameAuthActivity?isGoOpenAccount=1&isGoRecharge=1&isCloseNewZPayDialog=" + isCloseNewZPayDialog);
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.setShowErrorTips(false);
        dataMiner.work();
    }

    /**
     * True only when balance info is loaded and getHasVirtualAccount is exactly 1.
     */
    private boolean hasVirtualAccount() {
        if (mBalanceDetailModel == null) {
            return false;
        }
        return mBalanceDetailModel.getHasVirtualAccount() == 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the bind-card, real-name or recharge screens
        // reloads all fields and row visibility.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses a null-safe comparison, and only the exact value "1" posts the dismiss event.
        if (StringUtil.equalsNullSafe(isCloseNewZPayDialog, "1")) {
            EventBus.getDefault().post(new NewZPayDialogDismissEvent());
        }
    }

    private void initData() {
        // The two chains are not ordered against each other and their replies can arrive in either
        // order, which is why each click handler checks the field it needs on its own.
        initRechargeWay();//获取个人账号信息
        initPingAnApi();//初始化平安账号
    }

    private void initPingAnApi() {
        // Requests account type "1". The reply is stored in the field, and the rate request starts
        // only when that reply has a model.
        DataMiner dataMiner = ZData.getMiner(PayMiners.class)
                .getAccountNo("1", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayMiners.AccountNoEntity entity = (PayMiners.AccountNoEntity) dataMiner.getData();
                                // Assigned before the rate request, so for a short time the
                                // UnionPay rows still wait because rechargeRateModel is null.
                                responseData = entity.getResponseData();
                                if (responseData != null) {
                                    initDate(responseData);
                                } else {
                                    // No account model means no rate request, so the loading
                                    // dialog from onCreate must be closed here or it would stay
                                    // open.
                                    LoadingDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Closes the loading dialog on failure, because the rate request
                                // that would close it never starts.
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                });
        dataMiner.setShowErrorTips(false);
        dataMiner.work();
    }


    private void initDate(final AccountNoModel responseData) {
        // The request carries one attribute, "data", whose value is a JSON string built from
        // accountNo and accountType "1".
        ArrayMap<String, Object> requestAttr = new ArrayMap<String, Object>();
        SimpleArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("accountNo", responseData.getAccountNo());
        params.put("accountType", "1");
        requestAttr.put("data", ZJson.toJson(params));
        DataMiner dataMiner = ZData.getMiner(PayMiners.class)
                .getRechargeRate(requestAttr, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A failed rate request still closes the loading dialog, and the
                                // rate labels keep their layout text.
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Dismissed before the reply is parsed, so a null rate model also
                                // closes the dialog.
                                LoadingDialog.dismiss();
                                PayMiners.UnionRechargeRateEntity rateEntity = (PayMiners.UnionRechargeRateEntity) dataMiner.getData();
                                rechargeRateModel = rateEntity.getResponseData();
                                if (rechargeRateModel != null) {
                                    // The rate is a fraction turned into a percent. For example,
                                    // 0.01 prints as "1%". Both rows show the same rate.
                                    tvYinlianZfbRate.setText("（手续费费率：" + NumberUtil.toPercentString(rechargeRateModel.getWeChatOrAliPayRate()) + "%）");
                                    tvYinlianWechatRate.setText("（手续费费率：" + NumberUtil.toPercentString(rechargeRateModel.getWeChatOrAliPayRate()) + "%）");
                                }

                            }
                        });
                    }
                });
        dataMiner.setShowErrorTips(false);
        // The miner's own loading indicator is off, and the LoadingDialog from onCreate covers
        // this request instead.
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }

    private void initRechargeWay() {
        // Without a logged-in user no request is sent. Balance info is then never loaded, so the
        // gated rows do nothing when tapped.
        User user = LoginManager.getCurrentUser();
        if (user == null) {
            ToastUtil.showLong(this, "请重新登录");
            return;
        }
        DataMiner dataMiner = ZData.getMiner(NewPayMiners.class)
                .getBalanceInfo(user.getMember_id(), 1, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // This callback sets the field directly without posting to the UI thread.
                        // Only the nested bank-list reply is posted before views are touched.
                        NewPayMiners.GetBalanceInfoEntity getBalanceInfoEntity = (NewPayMiners.GetBalanceInfoEntity) dataMiner.getData();
                        mBalanceDetailModel = getBalanceInfoEntity.getResponseData();
                        // The bank list is requested only after balance info arrives, because the
                        // visibility choice needs both replies.
                        DataMiner bankListMiner = ZData.getMiner(CardMiners.class)
                                .getBankListJava(new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                BankCardDetailsModel bankCardDetailsModel = null;
                                                CardMiners.BankListDetailsEntity bankListDetailsEntity = (CardMiners.BankListDetailsEntity) dataMiner.getData();
                                                ArrayList<BankCardDetailsModel> bankCardDetailsArrList = bankListDetailsEntity.getResponseData();
                                                // Keeps the last card whose channelType is 1. For
                                                // example, cards A(1), B(2), C(1) leave C selected.
                                                for (BankCardDetailsModel mBankCardDetailsModel : bankCardDetailsArrList) {
                                                    if (mBankCardDetailsModel != null && mBankCardDetailsModel.getChannelType() == 1) {
                                                        bankCardDetailsModel = mBankCardDetailsModel;
                                                    }
                                                }
                                                // With no balance model the rows keep whatever
                                                // visibility they already have.
                                                if (mBalanceDetailModel == null) {
                                                    return;
                                                }
                                                //bigAccount账户类型 1：对公 2：对私
                                                if (mBalanceDetailModel.getBigAccount() == 2 && bankCardDetailsModel != null && StringUtil.isNotEmpty(bankCardDetailsModel.getBankNo())) {
                                                    //个人用户银行卡有 平安II类户流程
                                                    llPingAnClass2Click.setVisibility(View.VISIBLE);
                                                    // Reached only for a bigAccount 2 account whose
                                                    // selected card has a non-empty bankNo. In that case
                                                    // the Ping An row is the only one visible.
                                                    llYinLianZfbClick.setVisibility(View.GONE);
                                                    llYinLianWechatClick.setVisibility(View.GONE);
                                                    llBankClick.setVisibility(View.GONE);
                                                } else {
                                                    //其他情况显示银联及转账充值方式
                                                    llPingAnClass2Click.setVisibility(View.GONE);
                                                    // Reached for bigAccount 1, for no channelType 1
                                                    // card, or for an empty bankNo. For example,
                                                    // bigAccount 2 with a card whose bankNo is "" shows
                                                    // the three other rows.
                                                    llYinLianZfbClick.setVisibility(View.VISIBLE);
                                                    llYinLianWechatClick.setVisibility(View.VISIBLE);
                                                    llBankClick.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                });
                        // Error tips are off and onDataError returns false, so a failed bank-list
                        // request leaves row visibility unchanged.
                        bankListMiner.setShowErrorTips(false);
                        bankListMiner.bindActivity(SelectRechargeActivity.this);
                        bankListMiner.work();
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // A failed balance request leaves mBalanceDetailModel as it was and skips
                        // the bank-list request.
                        return false;
                    }
                });
        dataMiner.setShowErrorTips(false);
        dataMiner.work();
    }

    /**
     * Agreement dialog shown by the pre-check. Its confirm button opens the SMS dialog first and
     * then dismisses this one.
     */
    private DialogView openBoxConfirmDialog;//开户流程选择对话框
    /**
     * SMS verification dialog. It is dismissed when the verify request succeeds.
     */
    private DialogView smsVerificationDialog;//短信验证对话框


    /**
     * 平安二类卡  充值  预校验
     */
    public void openAccountPreCheckV2() {
        // Without an account number there is nothing to pre-check, so the tap does nothing.
        if (responseData == null) {
            return;
        }
        DataMiner dataMiner = ZData.getMiner(CardMiners.class)
                .openAccountPreCheckV2(StringUtil.emptyIfBlank(responseData.getAccountNo()), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CardMiners.OpenAccountPreCheckV2Entity responseEntity = (CardMiners.OpenAccountPreCheckV2Entity) dataMiner.getData();
                                // This local hides the field of the same name. Inside this
                                // callback the name means the pre-check model, not the account
                                // number.
                                final OpenAccountPreCheckV2Model responseData = responseEntity.getResponseData();
                                if (responseData == null) {
                                    return;
                                }
                                // Needing a signature leads to the agreement and SMS steps.
                                // Otherwise the flow goes straight to the same E003 check that
                                // follows a successful verification.
                                boolean isNeedSign = responseData.isIsNeedSign();
                                if (isNeedSign) {
                                    //需要签章重新签章
                                    OpenAccountPreCheckView openAccountPreCheckView = new OpenAccountPreCheckView(SelectRechargeActivity.this);
                                    openAccountPreCheckView.setData(responseData);
                                    openAccountPreCheckView.tvSure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The view's selectArrangement flag must be true
                                            // before the SMS step can start.
                                            if (!openAccountPreCheckView.selectArrangement) {
                                                ToastUtil.show(SelectRechargeActivity.this, "请先阅读并勾选同意协议");
                                                return;
                                            }
                                            // Opens the SMS dialog before closing the agreement
                                            // dialog.
                                            smsVerification(responseData);
                                            openBoxConfirmDialog.dismiss();
                                        }
                                    });
                                    ZAlertDialog zAlertDialog = ZAlertDialog.create(SelectRechargeActivity.this);
                                    zAlertDialog.setTitle("温馨提示");
                                    zAlertDialog.addContentView(openAccountPreCheckView);
                                    zAlertDialog.hideAllButtonsAndLines();
                                    DialogView openDepositAgreementDialogView = zAlertDialog.show();
                                    // Assigned after show. The confirm listener reads the field
                                    // only on a tap, which comes after this assignment.
                                    openBoxConfirmDialog = openDepositAgreementDialogView;
                                } else {
                                    //无需重新签章
                                    PingAnCheckUtil.checkActionPower(SelectRechargeActivity.this, "E003", new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!checkClass2Dialog()) {
                                                return;
                                            }
                                            startActivity(PingAnClass2RechargeActivity.getIntent(SelectRechargeActivity.this));
                                        }
                                    });
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.setShowErrorTips(false);
        // Unlike the startup requests, this request shows its own loading indicator.
        dataMiner.showLoading(this, "loading...");
        dataMiner.work();
    }

    /**
     * 短信验证
     */
    public void smsVerification(final OpenAccountPreCheckV2Model checkModel) {
        // Builds the SMS view from the pre-check model. Its confirm button sends the verify
        // request, and its own dialog closes only on success.
        final SmsVerificationView smsVerificationView = new SmsVerificationView(this);
        smsVerificationView.setData(checkModel);
        smsVerificationView.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // applySignUpgradeModel supplies the signId. While it is null, the tap returns
                // without any message.
                if (smsVerificationView.applySignUpgradeModel == null) {
                    return;
                }
                // The code is trimmed, so input of only spaces counts as empty and triggers the
                // prompt.
                String messageCode = smsVerificationView.etMessageCode.getText().toString().trim();
                if (StringUtil.isEmpty(messageCode)) {
                    ToastUtil.show(SelectRechargeActivity.this, "请输入短信验证码");
                    return;
                }
                // The account number sent to verify comes from the pre-check model's bound bank
                // entry, not from the account-number field.
                OpenAccountPreCheckV2Model.AccountBindBankBean accountBindBank = checkModel.getAccountBindBank();
                if (accountBindBank == null) {
                    return;
                }
                // Dismissed once the verify request succeeds. On failure the dialog stays open and
                // the error is shown.
                DataMiner dataMiner = ZData.getMiner(CardMiners.class)
                        .applySignVerifyV2(StringUtil.emptyIfBlank(accountBindBank.getAccountNo()),
                                messageCode,
                                smsVerificationView.applySignUpgradeModel.getSignId(),
                                new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Closed on any successful reply, before its status
                                                // is checked.
                                                smsVerificationDialog.dismiss();
                                                CardMiners.SignVerifyV2Entity responseEntity = (CardMiners.SignVerifyV2Entity) dataMiner.getData();
                                                SignVerifyV2Model responseData = responseEntity.getResponseData();
                                                // Only signStatus "0" goes on to the E003 check. Any
                                                // other status, or a null model, just leaves the
                                                // dialog closed.
                                                if (responseData != null && "0".equals(responseData.getSignStatus())) {
                                                    PingAnCheckUtil.checkActionPower(SelectRechargeActivity.this, "E003", new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (!checkClass2Dialog()) {
                                                                return;
                                                            }
                                                            startActivity(PingAnClass2RechargeActivity.getIntent(SelectRechargeActivity.this));
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                });
                // Error tips are on here, unlike every other request in this class, so a failed
                // verification shows its message while the dialog stays open.
                dataMiner.setShowErrorTips(true);
                dataMiner.work();
            }
        });
        ZAlertDialog zAlertDialog = ZAlertDialog.create(SelectRechargeActivity.this);
        zAlertDialog.setTitle("温馨提示");
        zAlertDialog.addContentView(smsVerificationView);
        zAlertDialog.hideAllButtonsAndLines();
        DialogView smsVerificationDialogView = zAlertDialog.show();
        // Assigned after show. The success callback reads this field only after a confirm tap,
        // which comes after this line.
        smsVerificationDialog = smsVerificationDialogView;
    }
}
