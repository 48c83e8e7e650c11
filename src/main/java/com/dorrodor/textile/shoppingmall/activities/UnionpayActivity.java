/*
 * Lets the user top up an account through Alipay or WeChat: a text watcher filters the typed
 * amount, works out the fee from the passed rate and shows whether the remaining subsidy covers
 * it, and the button then asks the server for a pay order serial and starts the recharge manager
 * with it. mPayOrderSn is the shared state that marks a payment as pending: while it is non-blank,
 * a Handler polls the payment status once a second, and onResume shows a confirmation dialog.
 * Clearing it through success, a dialog button or onDestroy ends both. serviceChargeFinal is
 * computed while typing and later passed to the recharge manager, so the fee charged is the one
 * from the last amount of 1 or more.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.PayOrderSnModel;
import com.dorrodor.textile.shoppingmall.service.PayMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.pay.UnionPayRechargeManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.PingAnCheckUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.math.BigDecimal;

public class UnionpayActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by getIntent and read back in initDataFromIntent; the rate travels
     * as a double, the other three as strings.
     */
    public static final String TYPE = "type";
    public static final String DISCOUNT = "RechargeDiscount";
    public static final String ACCOUNTNO = "accountNo";
    public static final String PAYRATE = "weChatOrAliPayRate";


    private EditText editMoney;
    private ImageView icon;
    private Button butRecharge;
    private TextView tvName;
    private TextView tvHint;
    private TextView tvRechargeCharge;
    private TextView tvAmountActuallyPaid;
    private TextView tv_big_amount_recharge_tip;
    private TextView tvRate;
    /**
     * Remaining fee subsidy as a decimal string, null when there is none; each use parses it with
     * Double.valueOf, so it must hold a number.
     */
    private String rechargeDiscount;
    private String accountNo;
    /**
     * 0为支付宝支付，其他为微信支付
     */
    private String type;
    /**
     * 输入框是否为空、正在显示提示文字
     **/
    boolean hint = false;

    /**
     * Trimmed text of the amount field after the last edit; onClick needs it to parse as a number
     * of at least 1, and showHint compares it with zero.
     */
    private String enterAmount;
    /**
     * Fee rounded up to cents by initRate; onClick passes this value to the recharge manager.
     */
    private double serviceChargeFinal;
    /**
     * Fee rate as a fraction, 0.0 when the extra is missing; the value -1 makes initRate skip the
     * fee calculation.
     */
    private double payRate;

    /**
     * Builds the launch intent; rate is the fee fraction, e.g. 0.006 gives a fee of 0.60 on an
     * amount of 100.
     */
    public static Intent getIntent(Context context, String type, String accountNo, String RechargeDiscount, double rate) {
        Intent intent = new Intent(context, UnionpayActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(DISCOUNT, RechargeDiscount);
        intent.putExtra(PAYRATE, rate);
        intent.putExtra(ACCOUNTNO, accountNo);
        return intent;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        type = intent.getStringExtra(TYPE);
        rechargeDiscount = intent.getStringExtra(DISCOUNT);
        accountNo = intent.getStringExtra(ACCOUNTNO);
        // With no rate passed the default 0.0 is used, so the fee works out to zero.
        payRate = intent.getDoubleExtra(PAYRATE, 0.0f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unionpay);
        setTitle("充值");
        editMoney = (EditText) findViewById(R.id.edit_money);
        icon = (ImageView) findViewById(R.id.icon);
        butRecharge = (Button) findViewById(R.id.but_recharge);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        tvRechargeCharge = (TextView) findViewById(R.id.tv_recharge_charge);
        tvAmountActuallyPaid = (TextView) findViewById(R.id.tv_amount_actually_paid);
        tv_big_amount_recharge_tip = (TextView) findViewById(R.id.tv_big_amount_recharge_tip);
        tvRate = (TextView) findViewById(R.id.tv_rate);
        initEdit();
        // The hint gets its own 16sp size span so it stays small, while typed digits are switched
        // to 40sp by the watcher from initEdit.
        SpannableString hintText = new SpannableString("充值金额不得小于1元");
        hintText.setSpan(new AbsoluteSizeSpan(16, true), 0, hintText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editMoney.setHint(new SpannedString(hintText));
        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the exact string "0" selects Alipay; null or any other value falls to WeChat, the
        // same test used in onClick and showPayTipDialog.
        if (StringUtil.equalsNullSafe(type, "0")) {
            icon.setImageResource(R.mipmap.alipay_icon);
            tvName.setText("支付宝");
        } else {
            icon.setImageResource(R.mipmap.wechat_icon);
            tvName.setText("微信");
        }
        butRecharge.setOnClickListener(this);
        // The rate label is built once from payRate and does not change with the amount.
        tvRate.setText("(手续费费率：" + NumberUtil.toPercentString(payRate) + "%)");

        // The tip view is only ever made visible here, never hidden again, and its layout text is
        // kept when the callback passes empty text.
        PingAnCheckUtil.checkBigAmountRecharge(new PingAnCheckUtil.IShowBigAmountRechargePingAn() {
            @Override
            public void onShowBigAmountRechargePingAn(boolean showTip, String text) {
                if (showTip) {
                    tv_big_amount_recharge_tip.setVisibility(View.VISIBLE);
                    if (StringUtil.isNotEmpty(text)) {
                        tv_big_amount_recharge_tip.setText(text);
                    }
                }
            }
        });
    }

    /**
     * Attaches the watcher behind all live feedback: it rewrites a leading dot, trims extra digits
     * through number, computes the fee and subsidy hint for amounts of 1 or more, greys the button
     * otherwise, and caps the value at 1000000.
     */
    private void initEdit() {
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                Log.i("Robin", "内容改变之前调用:" + charSequence);
                // Switched to the large size before every edit; onTextChanged drops it back to
                // 16sp when the field ends up empty, so the hint fits.
                editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String string = s.toString();
                // A leading dot gets a 0 in front, e.g. ".5" becomes "0.5", and the cursor moves
                // to the end; setText runs this watcher again with the new text.
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + string);
                    editMoney.setSelection(editMoney.getText().length());
                }
                // hint records that the field is empty and showing its hint, so the size goes back
                // to 40sp only on the first character typed after that.
                if (s.length() == 0) {
                    hint = true;
                    editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    if (hint) {
                        hint = false;
                        editMoney.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Robin", "内容改变之后调用:" + s);
                if (s == null) {
                    return;
                }
                // Same leading-dot rewrite as in onTextChanged; the rest is skipped on this pass
                // because setText starts a new pass with the corrected text.
                if (s.toString().startsWith(".")) {
                    editMoney.setText("0" + s.toString().trim());
                    editMoney.setSelection(editMoney.getText().length());
                } else {
                    // number may delete a character from s, which runs this callback again with
                    // the shortened text before the lines below read s.
                    number(s);
                    enterAmount = s.toString().trim();
                    if (!StringUtil.isBlank(enterAmount)) {
                        // The minimum of 1 matches the hint text: "0.5" greys the button and
                        // zeroes both labels, while "1" computes the fee and recolours the button.
                        if (Float.parseFloat(enterAmount) >= 1) {
                            initRate(enterAmount);
                            // showHint must follow initRate because it compares the subsidy with
                            // the freshly computed serviceChargeFinal.
                            showHint();
                            butRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_30_solid_ff5564);
                            butRecharge.setTextColor(getResources().getColor(R.color.common_bg));
                        } else {
                            butRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_10_solid_f8f8f8);
                            butRecharge.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                            tvHint.setVisibility(View.GONE);
                            tvRechargeCharge.setText("充值手续费：0.00元");
                            tvAmountActuallyPaid.setText("实际到账金额：0.00元");
                        }
                    } else {
                        tvRechargeCharge.setText("充值手续费：0.00元");
                        tvAmountActuallyPaid.setText("实际到账金额：0.00元");
                        tvHint.setVisibility(View.GONE);
                        butRecharge.setBackgroundResource(R.drawable.shape_rectangle_0000_10_solid_f8f8f8);
                        butRecharge.setTextColor(getResources().getColor(R.color.color_CCCCCC));
                    }
                    // Values above 1000000 are replaced with exactly 1000000; setText then runs
                    // the watcher again, which computes the fee for the capped value.
                    if (!s.toString().equals("") && !enterAmount.equals("0.") && Double.valueOf(s.toString()) > 1000000) {
                        editMoney.setText("1000000");
                        editMoney.setSelection(editMoney.getText().length());
                    }
                }
            }
        });
    }

    /**
     * Computes the fee and the amount credited, then writes both labels. Example with rate 0.006:
     * 123.45 × 0.006 = 0.7407, rounded up to 0.75, so 122.70 is credited. If payRate is -1, the
     * previous serviceChargeFinal is used as it is.
     */
    private void initRate(String money) {
        Double aDouble = Double.valueOf(money);
        //两种充值方式，获取当前的费率
        if (payRate != -1) {
            // BigDecimal.valueOf takes the decimal string of each double, so the product is exact
            // before rounding; ROUND_UP raises any fraction of a cent, e.g. 0.601 becomes 0.61.
            BigDecimal serviceCharge = BigDecimal.valueOf(aDouble).multiply(BigDecimal.valueOf(payRate));
            serviceChargeFinal = serviceCharge.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        }
        // Plain double subtraction; only the two-decimal formatting below hides binary rounding
        // error.
        double actuallyPaidFinal = aDouble - serviceChargeFinal;
        //充值优惠
        if (rechargeDiscount != null) {
            // The subsidy counts only if it covers the whole fee: with subsidy 0.50 and fee 0.60,
            // the full 0.60 is still shown as fee and subtracted from the credited amount.
            if (Double.valueOf(rechargeDiscount) >= serviceChargeFinal) {
                tvAmountActuallyPaid.setText("实际到账金额：" + String.format("%.2f", aDouble) + "元");
                tvRechargeCharge.setText("充值手续费：0.00元");
            } else {
                tvRechargeCharge.setText("充值手续费：" + String.format("%.2f", serviceChargeFinal) + "元");
                tvAmountActuallyPaid.setText("实际到账金额：" + String.format("%.2f", actuallyPaidFinal) + "元");
            }
        } else {
            // Without a subsidy the full fee is shown and deducted.
            tvRechargeCharge.setText("充值手续费：" + String.format("%.2f", serviceChargeFinal) + "元");
            tvAmountActuallyPaid.setText("实际到账金额：" + String.format("%.2f", actuallyPaidFinal) + "元");
        }
    }

    //小数点后保留几位小数的过滤
    private void number(Editable s) {
        //返回第一次出现的指定子字符串在此字符串中的索引
        String input = s.toString();
        // posDot is -1 when there is no dot; 0 cannot occur here because a leading dot is
        // rewritten before number is called, so this branch handles whole numbers.
        int posDot = input.indexOf(".");
        if (posDot <= 0) {
            // Whole numbers keep at most 7 characters: typing an eighth digit, as in "12345678",
            // deletes the character at index 7, leaving "1234567".
            if (input.length() <= 7) {
                return;
            }
            s.delete(7, 8);
            return;
        }
        //保留位数
        if (input.length() - posDot - 1 > 2) {
            s.delete(posDot + 3, posDot + 4);
            return;
        }
    }

    /**
     * Shows the subsidy notice only when a positive subsidy exists, the amount is positive and the
     * subsidy is at least the current fee, matching the zero-fee case in initRate; otherwise the
     * notice is hidden.
     */
    private void showHint() {
        if (rechargeDiscount != null && Double.valueOf(rechargeDiscount) > 0 && Double.valueOf(enterAmount) > 0) {
            SpannableString discount_hint = new SpannableString("注：该笔支付手续费将由优布汇平台补助给客户，若手续费补助额度不足手续费由自己承担,您的手续费剩余补助额度为" + rechargeDiscount + "元");
            // Fixed offsets colour the message grey from index 2 to 41 and red from 41 to the end,
            // so the red part always includes the appended subsidy value.
            discount_hint.setSpan(new ForegroundColorSpan(Color.parseColor("#6D7278")), 2, 41, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            discount_hint.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 41, discount_hint.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvHint.setText(discount_hint);
            if (Double.valueOf(rechargeDiscount) < serviceChargeFinal) {
                tvHint.setVisibility(View.GONE);
            } else {
                tvHint.setVisibility(View.VISIBLE);
            }
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a payment only if the matching app is installed, the amount is at least 1 and
     * accountNo is non-blank; failing the last two returns silently. The server then issues a pay
     * order serial, the recharge manager starts Alipay or WeChat with it, and status polling
     * begins.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.but_recharge) {
            if (StringUtil.equalsNullSafe(type, "0")) {
                if (!Utils.isAlipayInstalled(this)) {
                    ToastUtil.show(this, "请先安装支付宝");
                    return;
                }
            } else {
                if (!Utils.isWeChatInstalled(this)) {
                    ToastUtil.show(this, "请先安装微信");
                    return;
                }
            }
            if (StringUtil.isNotBlank(enterAmount) && Float.parseFloat(enterAmount) >= 1) {
                // Rounded up to cents, e.g. "10.001" becomes 10.01.
                final BigDecimal amount = new BigDecimal(enterAmount).setScale(2, BigDecimal.ROUND_UP);
                if (StringUtil.isNotBlank(accountNo)) {
                    ArrayMap<String, Object> param = new ArrayMap<>();
                    param.put("data", "");
                    DataMiner dataMiner = ZData.getService(PayMiners.class).getPayOrderSn(param, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            PayMiners.PayOrderSnEntity data = (PayMiners.PayOrderSnEntity) dataMiner.getData();
                            final PayOrderSnModel model = data.getResponseData();
                            TaskUtil.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Without a serial, nothing is started and mPayOrderSn keeps
                                    // its previous value.
                                    if (model != null && StringUtil.isNotBlank(model.getPayOrderSn())) {
                                        // Setting mPayOrderSn marks the payment as pending, which
                                        // enables getPaymentStatus and the confirmation dialog in
                                        // onResume.
                                        mPayOrderSn = model.getPayOrderSn();
                                        if (StringUtil.equalsNullSafe(type, "0")) {
                                            UnionPayRechargeManager.getInstance().recharge(UnionpayActivity.this, accountNo, mPayOrderSn, amount, BigDecimal.valueOf(serviceChargeFinal));
                                            Log.e("UnionpayActivityasdad", "" + BigDecimal.valueOf(serviceChargeFinal));
                                        } else {
                                            UnionPayRechargeManager.getInstance().rechargeByWeChat(UnionpayActivity.this, accountNo, mPayOrderSn, amount, BigDecimal.valueOf(serviceChargeFinal));
                                        }
                                        // First status poll after one second; each poll schedules
                                        // the next until state 3 or until mPayOrderSn is cleared.
                                        getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                                    }
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            // On failure no serial is stored, so neither polling nor the dialog
                            // follows.
                            return false;
                        }
                    });
                    dataMiner.setShowProgress(false);
                    dataMiner.execute();
                }
            }
        }
    }

    /**
     * Serial of the payment in progress, empty when there is none; cleared by a successful poll,
     * by either dialog button and by onDestroy.
     */
    private String mPayOrderSn = "";
    /**
     * Built once and reused on later resumes.
     */
    private ZAlertDialog mPayTipDialog;

    /**
     * Built lazily on the first call; type does not change within the activity, so the message
     * chosen then stays valid.
     */
    private void showPayTipDialog() {
        if (mPayTipDialog == null) {
            String message = "";
            if (StringUtil.equalsNullSafe(type, "0")) {
                message = "1.请在支付宝内完成充值，如果您已充值成功，请点击“已完成充值”按钮\n2.如果您还未安装支付宝，请点击“取消”按钮并选择其他充值方式充值";
            } else {
                message = "1.请在微信内完成充值，如果您已充值成功，请点击“已完成充值”按钮\n2.如果您还未安装微信，请点击“取消”按钮并选择其他充值方式充值";
            }
            CharSequence csShowString = CharSequenceUtil.colorText("已完成充值", ColorUtil.parseColorOrBlack(""));
            ZAlertDialog dialog = ZAlertDialog.create(this);
            dialog.setTitle("充值确认");
            dialog.addMessage(message);
            dialog.setOkText("" + csShowString);
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK makes one status request for the pending serial and ends the payment
                    // either way: mPayOrderSn is cleared and queued polls are removed on both
                    // success and error, and only a state other than 3 shows a toast.
                    if (StringUtil.isNotBlank(mPayOrderSn)) {
                        ArrayMap<String, Object> param = new ArrayMap<>();
                        ArrayMap<String, String> subParam = new ArrayMap<>();
                        subParam.put("payOrderSn", mPayOrderSn);
                        param.put("data", ZJson.toJson(subParam));
                        DataMiner dataMiner = ZData.getService(PayMiners.class).getPaymentStatus(param, new DataMiner.DataMinerObserver() {
                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                mPayOrderSn = "";
                                getPaymentStatusHandler.removeMessages(1);
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                mPayOrderSn = "";
                                getPaymentStatusHandler.removeMessages(1);
                                final PayMiners.PaymentStatusEntity entity = (PayMiners.PaymentStatusEntity) dataMiner.getData();
                                TaskUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int payState = entity.getResponseData();
                                        // 3 is the only state treated as paid, both here and in
                                        // getPaymentStatus.
                                        if (payState != 3) {
                                            ToastUtil.show(UnionpayActivity.this, "未充值成功，请重新充值！");
                                        }
                                    }
                                });
                            }
                        });
                        dataMiner.setShowProgress(false);
                        dataMiner.execute();
                    }
                }
            });
            dialog.setCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears the serial without removing queued messages; the next poll
                    // finds mPayOrderSn blank and stops, and onResume no longer reopens the
                    // dialog.
                    mPayOrderSn = "";
                }
            });
            mPayTipDialog = dialog;
        }
        mPayTipDialog.show();
    }


    /**
     * Message 1 is the only one used; each one triggers a single status request, whose callback
     * may queue the next a second later.
     */
    private Handler getPaymentStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                getPaymentStatus();
            }

        }
    };


    /**
     * One polling step. Each error and each state other than 3 queues message 1 again after 1000
     * ms, so polling runs until state 3 or until another path clears mPayOrderSn, after which this
     * method does nothing and the chain ends.
     */
    public void getPaymentStatus() {
        if (StringUtil.isNotBlank(mPayOrderSn)) {
            ArrayMap<String, Object> param = new ArrayMap<>();
            ArrayMap<String, String> subParam = new ArrayMap<>();
            subParam.put("payOrderSn", mPayOrderSn);
            param.put("data", ZJson.toJson(subParam));
            DataMiner dataMiner = ZData.getService(PayMiners.class).getPaymentStatus(param, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final PayMiners.PaymentStatusEntity entity = (PayMiners.PaymentStatusEntity) dataMiner.getData();
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            int payState = entity.getResponseData();
                            if (payState == 3) {
                                mPayOrderSn = "";
                                // The dialog may be open from onResume; it is closed on success so
                                // the user need not confirm.
                                if (mPayTipDialog != null && mPayTipDialog.isShowing()) {
                                    mPayTipDialog.dismiss();
                                }
                                ToastUtil.show(UnionpayActivity.this, "充值成功");

                            } else {
                                getPaymentStatusHandler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    });
                }
            });
            dataMiner.setShowProgress(false);
            dataMiner.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the payment app with a serial still pending opens the confirmation
        // dialog, while polling keeps running behind it.
        if (StringUtil.isNotBlank(mPayOrderSn)) {
            showPayTipDialog();
        }
    }

    @Override
    protected void onDestroy() {
        mPayOrderSn = "";
        // Removing all messages stops the poll loop, so no new status request is started after
        // destruction.
        getPaymentStatusHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
