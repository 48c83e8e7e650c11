/*
 * A panel for choosing how to pay. setPayOrder stores the order and callback, shows the order
 * amount and any credit-pay row, and reads the pay-way list to reveal the WX and ALI rows with
 * their fee rates and tips. Tapping a method row records payType and recomputes the shown price,
 * adding a fee rounded up to cents for WX and ALI. The immediate-pay button runs goPay: balance
 * pay moves a parent ZViewPager to page 1 when funds suffice, and the other methods go to
 * ZNewPayManage.startPay. setAvailBalance drives the shortfall banner, and setBalancePay later
 * submits the password with the chosen type.
 */
package com.dorrodor.textile.user.newpay.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.newpay.ZNewPayManage;
import com.dorrodor.textile.user.newpay.action.NewPayResultCallBack;
import com.dorrodor.textile.user.newpay.model.AccountPayListModel;
import com.dorrodor.textile.user.newpay.model.ZNewPayOrder;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NewPayMainView extends LinearLayout implements View.OnClickListener
{
    @BindView(R2.id.tv_balance_pay_amount) CheckedTextView tvBalancePayAmount;
    @BindView(R2.id.tv_balance_amount_title) TextView tvBalanceAmountTitle;
    @BindView(R2.id.tv_wx_pay_amount) CheckedTextView tvWxPayAmount;
    @BindView(R2.id.tv_zfb_pay_amount) CheckedTextView tvZfbPayAmount;
    @BindView(R2.id.iv_wx_fee_tip) ImageView ivWxFeeTip;
    @BindView(R2.id.iv_zfb_fee_tip) ImageView ivZfbFeeTip;
    @BindView(R2.id.tv_wx_fee) TextView tvWxFee;
    @BindView(R2.id.tv_zfb_fee) TextView tvZfbFee;
    @BindView(R2.id.tv_price) TextView tvPrice;
    @BindView(R2.id.tv_payment_money) TextView tvPaymentMoney;
    @BindView(R2.id.rl_payment_amount) RelativeLayout rlPaymentAmount;
    @BindView(R2.id.rl_wx_amount) RelativeLayout rlWxAmount;
    @BindView(R2.id.rl_zfb_amount) RelativeLayout rlZfbAmount;

    private NewPayResultCallBack mPayResultCallBack;
    private ZNewPayOrder payOrder;
    private PayEnum.PayType payType;
    /**
     * Parsed from the order in setPayOrder and compared with availBalance in canPay and goPay;
     * both stay 0 until set, so the banner starts hidden.
     */
    private double balance_pay_amount;
    private double availBalance;
    /**
     * Rates are fractions multiplied by the order amount; each stays 0 unless its pay-way code
     * appears in the list.
     */
    private double wx_pay_rate;
    private double zfb_pay_rate;
    /**
     * The tips stay null until setPayOrder finds a matching pay way, and a null tip makes the tip
     * icon show a toast.
     */
    private String wx_tip;
    private String zfb_tip;
    private RelativeLayout llLayout;
    private TextView tvUsableMoney;
    private TextView tvImmediatePayment;
    private TextView tvRecharge;

    public NewPayMainView(Context context)
    {
        this(context, null);
    }

    public NewPayMainView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.transparent);
        inflate(context, R.layout.view_new_pay_main, this);
        // Binding must follow inflate, because the bound ids live in the inflated layout.
        ButterKnife.bind(this);
        llLayout = (RelativeLayout) findViewById(R.id.ll_layout);
        tvUsableMoney = (TextView) findViewById(R.id.tv_usable_money);
        ImageView imageViewClose = (ImageView) findViewById(R.id.image_close);
        imageViewClose.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onCallBack();
            }
        });
        tvImmediatePayment = (TextView) findViewById(R.id.tv_immediate_payment);
        tvRecharge = (TextView) findViewById(R.id.tv_recharge);

        // Every selection and action tap goes through onClick(View) below.
        tvBalancePayAmount.setOnClickListener(this);
        tvWxPayAmount.setOnClickListener(this);
        tvZfbPayAmount.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        ivWxFeeTip.setOnClickListener(this);
        ivZfbFeeTip.setOnClickListener(this);
        tvImmediatePayment.setOnClickListener(this);
    }

    private void canPay()
    {
        // Example: availBalance 12.345 against 20 shows the banner with "12.35" (HALF_UP); the
        // span from 4 to length-7 colours only the number, skipping the 4-character prefix and the
        // 7-character suffix.
        if (availBalance >= balance_pay_amount) {
            llLayout.setVisibility(GONE);
        } else {
            llLayout.setVisibility(VISIBLE);
            String text = new BigDecimal(availBalance + "").setScale(2, RoundingMode.HALF_UP).toString();

            SpannableString usableMoney = new SpannableString("可用余额" +text + "，请充值再付款");
            usableMoney.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3939")),4, usableMoney.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUsableMoney.setText(usableMoney);
        }
    }

    private void   goPay() {
        // Nothing is chosen until a method row is tapped, so the first press can only show this
        // toast.
        if (payType == null) {
            ToastUtil.show(getContext(), "请选择支付方式");
            return;
        }
        switch (payType) {
            case BALANCE_PAY:
                // Uses the same test as canPay; on a shortfall the dialog's OK button routes to
                // onGoRecharge instead of paying.
                if (availBalance >= balance_pay_amount) {
                    if (getParent() instanceof ZViewPager) {
                        ((ZViewPager) getParent()).setCurrentItem(1);
                    }
                } else {
                    ZAlertDialog dialog = ZAlertDialog.create(getContext());
                    dialog.addMessage("您的可用余额不足，请先充值再付款");
                    dialog.setOkText("去充值");
                    dialog.setOkClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            if (mPayResultCallBack != null) {
                                mPayResultCallBack.onGoRecharge();
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case WX_PAY:
                // The context must be a BaseActivity, or the cast throws ClassCastException.
                ZNewPayManage.startPay((BaseActivity) getContext(), PayEnum.PayType.WX_PAY.getType(), payOrder, mPayResultCallBack);
                break;
            case ALI_PAY:
                ZNewPayManage.startPay((BaseActivity) getContext(), PayEnum.PayType.ALI_PAY.getType(), payOrder, mPayResultCallBack);
                break;
        }
    }

    protected void onCallBack() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onCloseClickCallBack();
        }
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.tv_balance_pay_amount) {
            payType = PayEnum.PayType.BALANCE_PAY;
            tvBalancePayAmount.setChecked(true);
            tvWxPayAmount.setChecked(false);
            tvZfbPayAmount.setChecked(false);
            // Balance pay shows the raw order amount, with no fee.
            tvPrice.setText(payOrder.getOrder_amount());
        } else if (id == R.id.tv_wx_pay_amount) {
            payType = PayEnum.PayType.WX_PAY;
            tvBalancePayAmount.setChecked(false);
            tvWxPayAmount.setChecked(true);
            tvZfbPayAmount.setChecked(false);

            // payOrder is dereferenced here, so setPayOrder must have run first. Example: 10.01 ×
            // 0.006 = 0.06006, rounded UP to 0.07, so the price is 10.08.
            BigDecimal bigDecimal = payOrder.getOrder_amountBig().multiply(BigDecimal.valueOf(wx_pay_rate));
            BigDecimal rateDecimal = bigDecimal.setScale(2, RoundingMode.UP);

            BigDecimal priceDecimal = payOrder.getOrder_amountBig().add(rateDecimal);

            // Rounding the sum again keeps two decimals when the order amount itself has more.
            BigDecimal price = priceDecimal.setScale(2, RoundingMode.UP);

            tvPrice.setText(price.toString());
        } else if (id == R.id.tv_zfb_pay_amount) {
            payType = PayEnum.PayType.ALI_PAY;
            tvBalancePayAmount.setChecked(false);
            tvWxPayAmount.setChecked(false);
            tvZfbPayAmount.setChecked(true);

            BigDecimal bigDecimal = payOrder.getOrder_amountBig().multiply(BigDecimal.valueOf(zfb_pay_rate));
            BigDecimal rateDecimal = bigDecimal.setScale(2, RoundingMode.UP);

            BigDecimal priceDecimal = payOrder.getOrder_amountBig().add(rateDecimal);

            BigDecimal price = priceDecimal.setScale(2, RoundingMode.UP);
            tvPrice.setText(price.toString());


        } else if (id == R.id.tv_recharge) {
            if (mPayResultCallBack != null) {
                mPayResultCallBack.onGoRecharge();
            }
        } else if (id == R.id.iv_wx_fee_tip) {
            // A blank or missing tip gives a toast instead of an empty dialog.
            if (StringUtil.isBlank(wx_tip)) {
                ToastUtil.show(getContext(), "未获取到相关信息");
                return;
            }
            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setTitleText("温馨提示");
            dialog.setContent(wx_tip);
            // The tip dialog keeps only its right button, used to close it.
            dialog.hideLeftButton();
            dialog.setRightText("关闭");
            dialog.show();

        } else if (id == R.id.iv_zfb_fee_tip) {
            if (StringUtil.isBlank(zfb_tip)) {
                ToastUtil.show(getContext(), "未获取到相关信息");
                return;
            }
            ZTipDialog dialog = ZTipDialog.create(getContext());
            dialog.setTitleText("温馨提示");
            dialog.setContent(zfb_tip);
            dialog.hideLeftButton();
            dialog.setRightText("关闭");
            dialog.show();
        } else if (id == R.id.tv_immediate_payment) {
            goPay();
        }
    }

    public void setAvailBalance(Double availBalance)
    {
        // Unboxes the Double and redraws the shortfall banner straight away.
        this.availBalance = availBalance;
        canPay();
    }

    public void setBalancePay(String payPassWord)
    {
        if (payOrder == null) {
            return;
        }
        // payType must already be set here, as it is when goPay moved to page 1 for balance pay.
        if (StringUtil.isEmpty(payPassWord)) {
            ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
            return;
        }
        // The password is stored on the order object itself, so it reaches startPay together with
        // payOrder.
        payOrder.setPay_password(payPassWord);

        ZNewPayManage.startPay((BaseActivity) getContext(), payType.getType(), payOrder, mPayResultCallBack);
    }

    public void setPayOrder(ZNewPayOrder payOrder, NewPayResultCallBack payResultCallBack)
    {
        if (payOrder == null) {
            return;
        }
        this.payOrder = payOrder;
        this.mPayResultCallBack = payResultCallBack;
        tvPrice.setText(payOrder.getOrder_amount());
        // Double.valueOf parses the string amount; PayOrderInfo-style "0.00" defaults parse to 0.
        balance_pay_amount = Double.valueOf(payOrder.getBalance_pay_amount());
        // The credit-pay row is shown only for an amount above zero.
        if (Double.valueOf(payOrder.getCreditpay_pay_amount()) > 0) {

            rlPaymentAmount.setVisibility(VISIBLE);
            tvPaymentMoney.setText("¥"+ payOrder.getCreditpay_pay_amount());

        } else {
            rlPaymentAmount.setVisibility(GONE);
        }

        if (ListUtil.isNotEmpty(payOrder.getPayWayList())) {
            for (AccountPayListModel.ListBean payWay : payOrder.getPayWayList()) {
                if (payWay != null) {

                    // Only "wxpay_rc" and "alipay_rc" are handled; other codes leave their rows at
                    // the layout's default visibility.
                    if (payWay.getPayment_code().equals("wxpay_rc")) {
                        rlWxAmount.setVisibility(VISIBLE);
                        wx_pay_rate = payWay.getPay_rate();
                        String pay_rateStr = payWay.getPay_rateStr();
                        String market_rateStr = payWay.getMarket_rateStr();
                        // Example: rate "0.6%" and market "1%" give a 15-character string; red
                        // covers [7,11), "0.6%", after the 7-character prefix, and strikethrough
                        // covers [12,14), "1%", stopping before the closing bracket.
                        SpannableString wxFeeString = new SpannableString("(手续费费率：" + pay_rateStr + " " + market_rateStr + ")");
                        wxFeeString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 7, 7 + pay_rateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        wxFeeString.setSpan(new StrikethroughSpan(), 7 + pay_rateStr.length() + 1, wxFeeString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvWxFee.setText(wxFeeString);

                        wx_tip = payWay.getDescription();
                    } else if (payWay.getPayment_code().equals("alipay_rc")) {
                        // The ALI row repeats the WX row's span layout, using zfb_pay_rate and
                        // tvZfbFee.
                        zfb_tip = payWay.getDescription();
                        rlZfbAmount.setVisibility(VISIBLE);
                        zfb_pay_rate = payWay.getPay_rate();
                        String pay_rateStr = payWay.getPay_rateStr();
                        String market_rateStr = payWay.getMarket_rateStr();
                        SpannableString zfbFeeString = new SpannableString("(手续费费率：" + pay_rateStr + " " + market_rateStr + ")");
                        zfbFeeString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 7, 7 + pay_rateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        zfbFeeString.setSpan(new StrikethroughSpan(), 7 + pay_rateStr.length() + 1, zfbFeeString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvZfbFee.setText(zfbFeeString);
                    }
                }
            }
        }
    }
}
