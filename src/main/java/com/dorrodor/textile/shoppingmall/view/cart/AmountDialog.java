/*
 * Shows a quantity picker dialog with minus and plus buttons around an editable number, keeping
 * the int field amount in step with the text and within minNum and maxNum. Button clicks change
 * amount and rewrite the text. Every text change, typed or set in code, goes through the watcher,
 * which parses it, clamps out-of-range values by rewriting the text, and enables or disables the
 * two buttons. Confirm, cancel and any dismissal report to the single OnAmountDialogListener, so a
 * listener that closes the dialog after a confirm is called again with STATUS_CANCLE.
 */
package com.dorrodor.textile.shoppingmall.view.cart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;

public class AmountDialog extends Dialog {
    public static final int STATUS_SURE = 0;
    public static final int STATUS_CANCLE = -1;

    /**
     * Marker applied to the status parameter of the listener; it declares no members or
     * meta-annotations, and the values passed are STATUS_SURE or STATUS_CANCLE.
     */
    public @interface AmountDialogStatus {
    }

    @BindView(R.id.reduceDCNum)
    TextView reduceDCNum;
    @BindView(R.id.numberDC)
    EditText numberDC;
    @BindView(R.id.addDCNum)
    TextView addDCNum;
    @BindView(R.id.limitDCNum)
    TextView limitDCNum;
    @BindView(R.id.warnLimitDCNum)
    TextView warnLimitDCNum;

    /**
     * Current quantity, starting at 1; the plus and minus buttons change it, each edit of the text
     * reparses it, and every listener call reports it.
     */
    int amount = 1;
    /**
     * With these defaults only the lower bound of 1 has any effect until setMaxNum is called.
     */
    int maxNum = Integer.MAX_VALUE;
    int minNum = 1;
    private OnAmountDialogListener mListener;
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text leaves amount at its last value and the buttons unchanged, so clearing
            // the field and then confirming is caught by the empty check in onClick.
            if (s.toString().isEmpty()) {
                return;
            }
            try {
                amount = Integer.valueOf(s.toString());
            } catch (Exception e) {
                // Unparseable text, such as a number beyond int range, is treated as the maximum;
                // with the default maxNum of Integer.MAX_VALUE the text stays as typed while the
                // plus button is disabled.
                amount = maxNum;
            }

            // + 处理
            if (amount >= maxNum) {
                // Rewriting the text runs this watcher again with the clamped value before this
                // call goes on, so amount already holds maxNum when the buttons are set below.
                // Example: maxNum 10 and text 15 give text 10, amount 10, plus disabled and minus
                // enabled.
                if (amount > maxNum) {
                    numberDC.setText(String.valueOf(maxNum));
                }
                addDCNum.setBackgroundResource(R.mipmap.add_btn_no);
                addDCNum.setEnabled(false);
            } else if (amount < maxNum) {
                addDCNum.setBackgroundResource(R.drawable.selector_num_add);
                addDCNum.setEnabled(true);
            }

            // - 处理
            if (amount <= minNum) {
                // Same clamp at the lower bound: with minNum 1, typing 0 rewrites the text to 1
                // and disables minus.
                if (amount < minNum) {
                    numberDC.setText(String.valueOf(minNum));
                }
                reduceDCNum.setBackgroundResource(R.mipmap.reduce_btn_no);
                reduceDCNum.setEnabled(false);
            } else if (amount > minNum) {
                reduceDCNum.setBackgroundResource(R.drawable.selector_num_reduce);
                reduceDCNum.setEnabled(true);
            }
        }
    };

    public AmountDialog(Context context) {
        // Uses the app's default dialog theme; both constructors build the content the same way.
        super(context, R.style.DialogThemeDefalut);
        initView();
    }

    public AmountDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose_num, null);
        // Binding must come before the watcher is added, since numberDC stays null until
        // ButterKnife fills it; the layout is inflated without a parent, so its root layout
        // parameters are not applied.
        ButterKnife.bind(this, v);
        setContentView(v);

        numberDC.addTextChangedListener(mWatcher);
        // Every close, whether after cancel, after confirm or by any other way, reports
        // STATUS_CANCLE with the current amount.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSoftInput();
                if (mListener != null) {
                    mListener.amountDialogListener(STATUS_CANCLE, amount);
                }
            }
        });
    }

    private void hideSoftInput() {
    }

    private void showMsg(Context context, String msg) {
        ToastUtil.show(context, msg);
    }

    public void setOnAmountChangeListener(OnAmountDialogListener listener) {
        mListener = listener;
    }

    @OnClick({R.id.cancalDCNum, R.id.confirmDCNum, R.id.reduceDCNum, R.id.addDCNum})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reduceDCNum) {   // 数量 -
            // Minus acts only above minNum; setText then runs the watcher, which refreshes the
            // buttons, and the cursor moves to the end of the new digits.
            if (amount > minNum) {
                amount--;
                numberDC.setText(String.valueOf(amount));
                numberDC.setSelection(numberDC.length());
            }
        } else if (id == R.id.addDCNum) {  // 数量 +
            if (amount < maxNum) {
                amount++;
                numberDC.setText(String.valueOf(amount));
                numberDC.setSelection(numberDC.length());
            }
        } else if (id == R.id.cancalDCNum) {    // 取消按钮
            // Cancel only reports and hides the keyboard; closing the dialog is left to the
            // listener.
            if (mListener != null) {
                mListener.amountDialogListener(STATUS_CANCLE, amount);
            }
            KeyboardUtil.hideKeyboard(numberDC);
        } else if (id == R.id.confirmDCNum) {   // 确定按钮
            if (mListener != null) {
                // If the text is empty, a tip_need_num toast is shown and nothing is
                // reported. This check is skipped when no listener is set.
                if (StringUtil.isEmpty(numberDC.getText().toString())) {
                    showMsg(getContext(), getContext().getString(R.string.tip_need_num));
                    return;
                }
                // Reports amount as last parsed by the watcher, already clamped to the bounds; as
                // with cancel, closing is left to the listener.
                mListener.amountDialogListener(STATUS_SURE, amount);
            }
            KeyboardUtil.hideKeyboard(numberDC);
        }
    }

    public void setAmount(int amount) {
        // The text change passes through the watcher, which clamps the value to the current bounds
        // and refreshes both buttons.
        this.amount = amount;
        numberDC.setText(String.valueOf(amount));
    }

    public void setMaxNum(int maxNum) {
        // New bounds take effect on the next text change or click; the current text and button
        // states are not rechecked here.
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    /**
     * 修改数量Dialog接口
     */
    public interface OnAmountDialogListener {
        /**
         * Receives STATUS_SURE on confirm and STATUS_CANCLE on cancel or any dismissal, each time
         * with the current amount.
         */
        void amountDialogListener(@AmountDialogStatus int status, int amount);
    }
}
