/*
 * Builds a centred feedback dialog in which the user picks one of two categories and types up to
 * 500 characters. create inflates the layout and fills in the store and goods names when they are
 * not blank. It wires a live character counter, a radio-like pair of category options that set
 * type, and two buttons. Cancel calls the left listener and then always closes the dialog. OK
 * passes the view, type and trimmed text to the right listener, and closes the dialog only when
 * the text box is not empty.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class ProductFeedbackDialog extends DialogView {
    private OnSureClickListener rightClickListener;
    private View.OnClickListener leftClickListener;
    /**
     * Category passed to the right listener: 2 while product_feedback is checked (the starting
     * state), 3 while money_feedback is checked.
     */
    private int                  type = 2;

    public static ProductFeedbackDialog create(Context context, String storeName, String title) {
        final ProductFeedbackDialog productFeedbackDialog = new ProductFeedbackDialog(context, R.style.DialogThemeDefalut, R.layout.view_dialog_product_feedback);
        productFeedbackDialog.setAnimation(R.style.BottomToTopAnim);
        productFeedbackDialog.setGravity(Gravity.CENTER);
        final CheckedTextView product_feedback = (CheckedTextView) productFeedbackDialog.getView().findViewById(R.id.product_feedback);
        final CheckedTextView money_feedback = (CheckedTextView) productFeedbackDialog.getView().findViewById(R.id.money_feedback);
        View tv_cancel = productFeedbackDialog.getView().findViewById(R.id.tv_cancel);
        View tv_ok = productFeedbackDialog.getView().findViewById(R.id.tv_ok);
        TextView tv_num = (TextView) productFeedbackDialog.getView().findViewById(R.id.tv_num);
        TextView tv_store_name = (TextView) productFeedbackDialog.getView().findViewById(R.id.tv_store_name);
        EditText editText = (EditText) productFeedbackDialog.getView().findViewById(R.id.editText);
        // A blank name leaves the text that the layout already holds.
        if (StringUtil.isNotBlank(storeName)){
            tv_store_name.setText(storeName);
        }
        TextView tv_goods_name = (TextView) productFeedbackDialog.getView().findViewById(R.id.tv_goods_name);
        if (StringUtil.isNotBlank(title)){
            tv_goods_name.setText(title);
        }
        // The counter starts at zero to match the empty box; the watcher below updates it on every
        // edit.
        tv_num.setText("0/500");

        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence enterWords;
            private int          enteredWords;
            private int          selectionStart;
            private int          selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the whole current text so that afterTextChanged can test its length.
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // enteredWords holds the characters still free, so the count shown equals the
                // length: 120 characters give enteredWords 380 and display "120/500".
                enteredWords = 500 - s.length();
                tv_num.setText(500 - enteredWords + "/" + 500);
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Past 500 characters, the character just before the cursor is deleted, the text
                // is set back, and the cursor is put at the old selection end.
                if (enterWords.length() > 500) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
            }
        });

        // The two options act as a radio pair. Tapping the unchecked one checks it, unchecks the
        // other and sets type. Tapping the one already checked changes nothing.
        product_feedback.setChecked(true);
        product_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!product_feedback.isChecked()) {
                    money_feedback.setChecked(false);
                    product_feedback.setChecked(true);
                    productFeedbackDialog.type = 2;
                }
            }
        });
        money_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!money_feedback.isChecked()) {
                    product_feedback.setChecked(false);
                    money_feedback.setChecked(true);
                    productFeedbackDialog.type = 3;
                }
            }
        });
        // The left listener, if set, runs first, and the dialog is dismissed in every case
        // afterwards.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (productFeedbackDialog.leftClickListener != null) {
                    productFeedbackDialog.leftClickListener.onClick(view);
                }
                productFeedbackDialog.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the current type and the trimmed text even when that text is
                // empty.
                if (productFeedbackDialog.rightClickListener != null) {
                    productFeedbackDialog.rightClickListener.onClick(view, productFeedbackDialog.type, editText.getText().toString().trim());
                }
                // An empty box keeps the dialog open. This test uses the untrimmed text, so input
                // of only spaces still closes the dialog while the listener received an empty
                // string.
                if (!StringUtil.equalsNullSafe(editText.getText().toString(), "")) {
                    productFeedbackDialog.dismiss();
                }
            }
        });


        return productFeedbackDialog;
    }

    /**
     * 设置左右按钮及监听器
     */
    public ProductFeedbackDialog setLeftButtonClickListener(View.OnClickListener listener) {

        // Returns this so the setters can be chained onto create.
        leftClickListener = listener;
        return this;
    }

    public ProductFeedbackDialog setRightButtonClickListener(OnSureClickListener listener) {

        rightClickListener = listener;
        return this;
    }


    private ProductFeedbackDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
    }

    /**
     * Inflates the same layout but finds no views and sets no listeners; only create does that
     * wiring.
     */
    public ProductFeedbackDialog(Context context) {
        this(context, R.style.DialogThemeDefalut, R.layout.view_dialog_product_feedback);
    }

    /**
     * Receives the tapped OK view, the type (2 or 3) and the trimmed feedback text.
     */
    public interface OnSureClickListener {
        void onClick(View view, int type, String content);
    }
}
