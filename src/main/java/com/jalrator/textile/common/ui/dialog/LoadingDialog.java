/*
 * A progress dialog that the user cannot cancel. It shows a current count against a total, and
 * sits centered at wrap-content size on top of CustomDialog. showWithTotal opens it and resets the
 * count to 0, setStartNum updates the count, and dismiss closes it.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;

public class LoadingDialog {
    private CustomDialog dialog;
    private TextView startNumView;
    private TextView allNumView;

    public LoadingDialog(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_download, null);
        dialog = new CustomDialog(context);
        // setContentView already creates the dialog. Turning off both cancel paths then leaves
        // dismiss as the only way to close it.
        dialog.setContentView(view, Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        startNumView = (TextView) view.findViewById(R.id.tv_start_num);
        allNumView = (TextView) view.findViewById(R.id.tv_all_num);
    }

    public void setStartNum(String startNum) {
        // Null or empty text is ignored and the earlier count stays.
        if (!TextUtils.isEmpty(startNum)) {
            startNumView.setText(startNum);
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showWithTotal(String total) {
        // Calling this while the dialog is already showing changes nothing, not even the total.
        // For total "12" the second view reads "/12)" followed by the fixed suffix. With an empty
        // total, both views keep whatever text they had.
        if (!dialog.isShowing()) {
            dialog.show();
            if (!TextUtils.isEmpty(total)) {
                startNumView.setText("0");
                allNumView.setText("/" + total + ")，请稍后");
            }
        }
    }
}
