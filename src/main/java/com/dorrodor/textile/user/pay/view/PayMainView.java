/*
 * Builds the first payment page, which shows the order total, the credit and balance portions and
 * a list of payment methods. It enables the pay button by comparing the available balance with the
 * balance-pay amount. setPayOrder stores the order and callback and fills the labels, and
 * setAvailBalance then runs canPay, so balance_pay_amount must already be set when the balance
 * arrives. When funds suffice, the pay button either moves a parent ZViewPager to the password
 * page for balance or card codes, or starts payment directly through ZPayManage; the password
 * later returns through setBalancePay. Otherwise a recharge prompt appears and the pay button only
 * shows a toast.
 */
package com.dorrodor.textile.user.pay.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.OpenRechargeUtil;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.action.ZPayManage;
import com.dorrodor.textile.user.pay.model.PayEnum;
import com.dorrodor.textile.user.pay.model.Payment;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class PayMainView extends LinearLayout implements View.OnClickListener {
    @BindView(R2.id.tv_payment_money)
    TextView tvPaymentMoney;
    @BindView(R2.id.tv_balance_pay_amount)
    TextView tvBalancePayAmount;
    /**
     * Current order; replaced by setPayOrder and changePayOrder, and written to by the pay paths,
     * which store pay params and the password extension in it.
     */
    private ZPayOrder payOrder;
    private PayResultCallBack mPayResultCallBack;


    public PayMainView(Context context) {
        this(context, null);

    }

    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;
    /**
     * Payment method used when paying. createItem sets it for every listed method, so after
     * createTypeList it holds the last entry of the list.
     */
    private Payment payment;
    private Float availBalance;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    private TextView tvUsableMoney;
    private Float balance_pay_amount;
    private RelativeLayout llLayout;
    private TextView tvImmediatePayment;
    private TextView tvRecharge;

    public PayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.transparent);
        inflate(getContext(), R.layout.view_pay_main, PayMainView.this);
        ButterKnife.bind(this);
        llLayout = findViewById(R.id.ll_layout);
        tvUsableMoney = findViewById(R.id.tv_usable_money);
        // The close icon reports through onCloseClickCallBack, which lets the owner dismiss the
        // dialog.
        findViewById(R.id.image_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallBack();
            }
        });
        tvImmediatePayment = findViewById(R.id.tv_immediate_payment);
        tvRecharge = findViewById(R.id.tv_recharge);
    }

    @Override
    public void onClick(View v) {

    }

    private View createItem(Payment payment) {
        // Inflated with a null root, so the item's own root layout attributes are dropped and
        // addView supplies default LinearLayout params.
        View view = inflate(getContext(), R.layout.pay_type_item, null);
        ZImageView im = (ZImageView) ViewUtil.findView(view, R.id.iv_icon);
        TextView tv = (TextView) ViewUtil.findView(view, R.id.tv_type_name);
        im.load(payment.getPayment_icon());
        tv.setText(payment.getPayment_name());

        // No click listener is attached to the item, so the selection is set here as a side effect
        // of building it.
        setPayment(payment);
        return view;
    }

    private void createTypeList(ArrayList<Payment> payments) {
        // A null or empty list returns early and keeps whatever rows were shown before.
        if (ListUtil.isEmpty(payments)) {
            return;
        }
        // Old rows are cleared first so that a repeated call does not stack duplicate rows.
        llPayType.removeAllViews();
        for (Payment paymentMethod : payments) {
            llPayType.addView(createItem(paymentMethod));
        }
    }


    public void changePayOrder(ZPayOrder payOrder) {
        if (payOrder == null) {
            return;
        }
        this.payOrder = payOrder;
        tvPrice.setText("¥" + payOrder.getOrder_amount());
        // Float.valueOf throws NumberFormatException if the amount string is not numeric.
        balance_pay_amount = Float.valueOf(payOrder.getBalance_pay_amount());
        // Re-evaluates with the new amount, which replaces the pay and recharge click listeners.
        canPay();
    }

    private void canPay() {
        // Both boxed Floats are unboxed here, and equal values count as sufficient: a balance of
        // 50.0 against an amount of 50.0 enables paying.
        if (availBalance >= balance_pay_amount) {
            llLayout.setVisibility(GONE);
            tvImmediatePayment.setBackgroundResource(R.drawable.red_radius_bg);
            tvImmediatePayment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payment != null) {
                        // Balance and card payments need a password, so they switch to pager page
                        // 1 instead of paying now; the password comes back through setBalancePay.
                        if (StringUtil.isEqual(payment.getPayment_code(), PayEnum.PayType.BALANCE_PAY.getType())
                                || StringUtil.isEqual(payment.getPayment_code(), PayEnum.PayType.CARD_PAY.getType())) {
                            if (getParent() instanceof ZViewPager) {
                                ((ZViewPager) getParent()).setCurrentItem(1);
                            }
                        } else {
                            // Other methods pay at once with their own params. The context is cast
                            // to BaseActivity, so this view must be hosted in one.
                            payOrder.setPayParams(payment.getPayment_params());
                            ZPayManage.startPay((BaseActivity) getContext(), payment.getPayment_code(), payOrder, mPayResultCallBack);
                        }
                    }
                }
            });
        } else {

            llLayout.setVisibility(VISIBLE);
            SpannableString ss = new SpannableString("可用余额" + availBalance + "，请充值再付款");
            // The prefix "可用余额" has 4 characters and the suffix "，请充值再付款" has 7, so the red span
            // covers only the balance number. For availBalance 12.5 the text is "可用余额12.5，请充值再付款",
            // and characters 4 to 8 turn red.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 4, ss.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvUsableMoney.setText(ss);
            tvRecharge.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenRechargeUtil.startRecharge((Activity) getContext(), "0");
                }
            });
            tvImmediatePayment.setBackgroundResource(R.drawable.gray_radius_bg);
            tvImmediatePayment.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.show(getContext(), "可用余额不足，请先充值");
                }
            });
        }
    }


    protected void onCallBack() {
        if (mPayResultCallBack != null) {
            mPayResultCallBack.onCloseClickCallBack();
        }
    }


    /**
     * Must be called after setPayOrder, because canPay reads balance_pay_amount, which setPayOrder
     * fills.
     */
    public void setAvailBalance(Float availBalance) {
        this.availBalance = availBalance;
        canPay();
    }


    /**
     * Receives the password from the password page and starts the payment with the currently
     * selected method.
     */
    public void setBalancePay(String pay) {
        if (payOrder == null) {
            return;
        }
        if (StringUtil.isBlank(pay)) {
            ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
            return;
        }
        ArrayMap<String, String> map;
        // Reuses the order's existing extension map so that its other entries survive; only the
        // "password" key is added or overwritten.
        if (payOrder.getExtension() != null) {
            map = payOrder.getExtension();
        } else {
            map = new ArrayMap<>();
        }
        map.put("password", pay);
        payOrder.setExtension(map);
        payOrder.setPayParams(payment.getPayment_params());
        ZPayManage.startPay((BaseActivity) getContext(), payment.getPayment_code(), payOrder, mPayResultCallBack);
    }

    public void setPayOrder(ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        if (payOrder == null) {
            return;
        }
        this.payOrder = payOrder;
        this.mPayResultCallBack = payResultCallBack;
        // The total is parsed to a Float before display, so "100" appears as "¥100.0".
        Float price = Float.valueOf(payOrder.getOrder_amount());
        tvPrice.setText("¥" + price);
        balance_pay_amount = Float.valueOf(payOrder.getBalance_pay_amount());
        // Unlike changePayOrder, this also fills the credit and balance breakdown labels and
        // rebuilds the method list; it does not call canPay.
        tvPaymentMoney.setText("¥" + payOrder.getCreditpay_pay_amount());
        tvBalancePayAmount.setText("¥" + payOrder.getBalance_pay_amount());
        createTypeList(payOrder.getPayments());
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
