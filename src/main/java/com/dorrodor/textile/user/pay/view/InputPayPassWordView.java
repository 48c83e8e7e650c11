/*
 * Builds the password-entry page of the payment pager: it inflates its layout, binds views with
 * ButterKnife and attaches a filter that deletes CJK ideographs typed into the password field. The
 * confirm button passes a non-empty password to the registered InputPassWordCallBack. The back
 * button passes null and returns a parent ZViewPager to page 0, and the forget link opens
 * UpdatePayPasswordActivity. setPayOrder and changePayOrder only refresh the displayed amount,
 * which is the order's balance-pay amount rather than its total.
 */
package com.dorrodor.textile.user.pay.view;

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
import com.dorrodor.textile.user.pay.action.PayResultCallBack;
import com.dorrodor.textile.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InputPayPassWordView extends LinearLayout {
    @BindView(R2.id.et_pass_word)
    EditTextWithDelete etPassWord;
    private PayResultCallBack mPayResultCallBack;
    private TextView tvPrice;


    public InputPayPassWordView(Context context) {
        this(context, null);
    }

    public InputPayPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_input_password, this);
        // ButterKnife.bind must follow inflate, because the bound view and the @OnClick targets
        // exist only after the layout has been added to this view.
        ButterKnife.bind(this);
        setBackgroundResource(R.color.transparent);
        tvPrice = findViewById(R.id.tv_price);
        // Runs after binding because the watcher is attached to etPassWord, which is null before
        // ButterKnife.bind.
        initVerification();
    }

    public void changePayOrder(ZPayOrder payOrder) {
        if (payOrder == null) {
            return;
        }
        // Shows the balance-pay portion with a yuan prefix, so an amount of "30.00" displays as
        // "¥30.00". A null order is ignored and the old text stays.
        tvPrice.setText("¥" + payOrder.getBalance_pay_amount());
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
                // Strip CJK characters from the password input
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        // U+4E00 to U+9FFF is the CJK Unified Ideographs block; a matching
                        // character is deleted in place from the Editable.
                        if (c >= '\u4e00' && c <= '\u9fff') {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.tv_sure, R2.id.tv_forget_password})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            // Null tells the listener that the user backed out rather than submitting a password.
            if (mInputPassWordCallBack != null) {
                mInputPassWordCallBack.callBack(null);
            }
            // The page switch only happens when the parent is a ZViewPager; in ZPayDialog, page 0
            // is the payment-method page.
            if (getParent() instanceof ZViewPager) {
                ((ZViewPager) getParent()).setCurrentItem(0);
            }
            KeyboardUtil.hideSoftInput(etPassWord);
        } else if (view.getId() == R.id.tv_sure) {
            String pay = etPassWord.getText().toString();
            // Blank input stops here with a toast, so the confirm path hands the callback only
            // non-empty text.
            if (StringUtil.isEmpty(pay)) {
                ToastUtil.show(getContext(), getContext().getText(R.string.tip_input_pay_password));
                return;
            }
            if (mInputPassWordCallBack != null) {
                mInputPassWordCallBack.callBack(pay);
            }
            KeyboardUtil.hideSoftInput(etPassWord);
        } else if (view.getId() == R.id.tv_forget_password) {
            getContext().startActivity(new Intent(getContext(), UpdatePayPasswordActivity.class));
        }

    }

    /**
     * Set by the hosting dialog; while it is null, confirm and back only hide the keyboard.
     */
    private InputPassWordCallBack mInputPassWordCallBack;

    public void setInputPassWordCallBack(InputPassWordCallBack inputPassWordCallBack) {
        this.mInputPassWordCallBack = inputPassWordCallBack;
    }

    public void setPayOrder(ZPayOrder payOrder, PayResultCallBack payResultCallBack) {
        if (payOrder == null) {
            return;
        }
        // Stored only when the order is non-null; a null order leaves both the callback and the
        // price unchanged.
        this.mPayResultCallBack = payResultCallBack;
        tvPrice.setText("¥" + payOrder.getBalance_pay_amount());

    }


    /**
     * Implemented by the owner to receive the typed password, or null when the user pressed back.
     */
    public interface InputPassWordCallBack {
        public void callBack(String pay);
    }
}
