/*
 * Builds the payment-password panel of the repayment dialog: it inflates its layout into itself,
 * binds the password field and two amount labels, and filters typed input. The owner sets the
 * amount and, later, the balance; both format the labels and feed the check on confirm. Taps on
 * close, confirm and forgot-password all reach onViewClicked. Confirm hands the typed password to
 * the registered callback only after both checks pass, and close notifies its listener. Both
 * listeners are optional and are skipped when unset.
 */
package com.dorrodor.textile.user.repayment.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.activities.UpdatePayPasswordActivity;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.math.BigDecimal;

public class RepaymentPayView extends LinearLayout {
    @BindView(R2.id.et_pass_word)
    EditTextWithDelete etPassWord;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_availBalance)
    TextView tvAvailBalance;
    /**
     * Receives the password on a passing confirm; if it is left null, confirm still validates and
     * hides the keyboard but sends nothing.
     */
    private InputPassWordCallBack mInputPassWordCallBack;
    private OnCloseClickListener mOnCloseClickListener;
    /**
     * Stays 0 until setRepaymentAmount runs, so a confirm before then passes the balance check for
     * any balance of zero or more.
     */
    private double repaymentAmount;
    /**
     * Null until setAvailBalance is called; confirm checks the balance only once it is known.
     */
    private Double availBalance;

    public RepaymentPayView(Context context) {
        this(context, null);
    }

    public RepaymentPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflating into this view must come before ButterKnife.bind, which looks up the child
        // views, and initVerification in turn needs etPassWord bound.
        LinearLayout.inflate(context, R.layout.view_repayment_pay, this);
        ButterKnife.bind(this);
        setBackgroundResource(R.color.transparent);
        initVerification();
    }

    public void initVerification() {
        etPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // strip CJK characters from the password input
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char charTo = s.charAt(i);
                        // Removes each character in the range U+4E00 to U+9FFF in place; deleting
                        // from the Editable inside this callback makes Android call the watcher
                        // again on the shortened text.
                        if (charTo >= '\u4e00' && charTo <= '\u9fff') {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }


    @OnClick({R2.id.image_close, R2.id.tv_sure, R2.id.tv_forget_password})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_close) {
            if (mOnCloseClickListener != null) {
                mOnCloseClickListener.onClose(view);
            }
            // The keyboard is hidden whether or not a close listener is set.
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (id == R.id.tv_sure) {
            String payPassWord = etPassWord.getText().toString();
            if (StringUtil.isEmpty(payPassWord)) {
                ToastUtil.show(getContext(), "请填写支付密码");
                return;
            }
            // Example: a balance of 50.0 and an amount of 80.0 stop here with the top-up message;
            // a balance still null skips this check entirely.
            if (availBalance != null && availBalance < repaymentAmount) {
                ToastUtil.show(getContext(), "可用余额不足，请先充值");
                return;
            }
            if (mInputPassWordCallBack != null) {
                mInputPassWordCallBack.callBack(payPassWord);
            }
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (id == R.id.tv_forget_password) {
            // Opens the pay-password screen without closing this panel or clearing the typed text.
            getContext().startActivity(new Intent(getContext(), UpdatePayPasswordActivity.class));
        }
    }

    /**
     * Must not be null, because its text is parsed for the label. Rounding the string form
     * keeps the decimal the user expects: 12.345 shows as "12.35", where new BigDecimal(12.345)
     * would give 12.34.
     */
    public void setAvailBalance(Double availBalance) {
        this.availBalance = availBalance;
        BigDecimal bg = new BigDecimal("" + availBalance);
        String amount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        tvAvailBalance.setText("账户可用余额¥" + amount);
    }

    public void setInputPassWordCallBack(InputPassWordCallBack mInputPassWordCallBack) {
        this.mInputPassWordCallBack = mInputPassWordCallBack;
    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.mOnCloseClickListener = onCloseClickListener;
    }

    public interface InputPassWordCallBack {
        void callBack(String payPassWord);
    }

    public interface OnCloseClickListener {
        void onClose(View view);
    }

    /**
     * Stores the raw amount for the balance check and shows it rounded half-up to two places, so
     * 99.5 becomes "¥99.50".
     */
    public void setRepaymentAmount(double amount) {
        this.repaymentAmount = amount;
        BigDecimal bg = new BigDecimal("" + amount);
        String transactionAmount = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        tvPrice.setText("¥" + transactionAmount);
    }
}
