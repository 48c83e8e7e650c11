/*
 * Follows the same pattern on R.layout.dialog_edit_bottom. create wires the close icon and the
 * sure view, and the chained setters look up their views by id, so the layout must contain
 * iv_close, tv_ok, et_content and tv_title. The sheet is placed at the bottom with
 * BottomToTopAnim.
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
 * Bottom sheet with a title, a multi-line input and a sure button. Sure hands the input to the
 * listener and closes the sheet.
 */
public class ZEditDialogBottom extends DialogView {

    private OnSureClickListener onSureClickListener;

    ZEditDialogBottom(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public static ZEditDialogBottom create(Context context) {
        final ZEditDialogBottom dialog = new ZEditDialogBottom(context, R.style.DialogThemeDefalut, R.layout.dialog_edit_bottom);
        dialog.getView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getView().findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.onSureClickListener != null) {
                    // The text is read at click time and passed to the listener before the sheet
                    // is dismissed. The dismiss runs whether or not a listener is set.
                    dialog.onSureClickListener.onClick(v, ((EditText) dialog.getView().findViewById(R.id.et_content)).getText().toString());
                }
                dialog.dismiss();
            }
        });
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public ZEditDialogBottom setTitle(String title) {
        ((TextView) getView().findViewById(R.id.tv_title)).setText(title);
        return this;
    }

    public ZEditDialogBottom setHint(String hint) {
        ((EditText) getView().findViewById(R.id.et_content)).setHint(hint);
        return this;
    }

    public ZEditDialogBottom setText(String text) {
        EditText editText = (EditText) getView().findViewById(R.id.et_content);
        editText.setText(text);
        // Puts the cursor at the end of the new text.
        editText.setSelection(editText.getText().length());
        return this;
    }

    public ZEditDialogBottom setContent(String content) {
        // Has the same effect as setText.
        return setText(content);
    }

    public ZEditDialogBottom setMaxLength(int maxLength) {
        ((EditText) getView().findViewById(R.id.et_content)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public ZEditDialogBottom setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
        return this;
    }

    public interface OnSureClickListener {
        void onClick(View view, String content);
    }
}
