/*
 * create builds the dialog from R.layout.dialog_edit and wires the cancel and sure views. The
 * chained setters each look up their view in that layout by id, so the layout must contain
 * tv_cancel, tv_ok, et_content and tv_title. getInput reads the field at the moment it is called.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Centered dialog with a title, a text input and cancel/sure buttons. Sure hands the input to
 * the listener and leaves the dialog open; the listener dismisses it when done.
 */
public class ZEditDialog extends DialogView {

    private OnSureClickListener onSureClickListener;

    ZEditDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public static ZEditDialog create(Context context) {
        // The constructor is package-private, so outside this package create is the way to get a
        // wired dialog.
        final ZEditDialog dialog = new ZEditDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_edit);
        dialog.getView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getView().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read from the dialog at click time, so it may be set after
                // create. With no listener, sure does nothing.
                if (dialog.onSureClickListener != null) {
                    dialog.onSureClickListener.onClick(v, dialog.getInput());
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    public String getInput() {
        return ((EditText) getView().findViewById(R.id.et_content)).getText().toString();
    }

    public ZEditDialog setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public ZEditDialog setHint(String hint) {
        ((EditText) getView().findViewById(R.id.et_content)).setHint(hint);
        return this;
    }

    public ZEditDialog setText(String text) {
        EditText editText = (EditText) getView().findViewById(R.id.et_content);
        editText.setText(text);
        // Puts the cursor at the end of the new text.
        editText.setSelection(editText.getText().length());
        return this;
    }

    public ZEditDialog setMaxLength(int maxLength) {
        ((EditText) getView().findViewById(R.id.et_content)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public ZEditDialog setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }

    public interface OnSureClickListener {
        void onClick(View view, String content);
    }
}
