package com.jalrator.textile.common.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

import com.jalrator.textile.common.R;

/**
 * Note shown at the top of the screen while a permission request is open, telling the user what
 * the permission is for.
 */
public class ZPermissionMemoDialog extends DialogView {

    ZPermissionMemoDialog(Activity activity) {
        super(activity, R.style.DialogThemeDefalut, R.layout.dialog_permission_memo);
    }

    public static ZPermissionMemoDialog create(Activity activity) {
        ZPermissionMemoDialog dialog = new ZPermissionMemoDialog(activity);
        dialog.setGravity(Gravity.TOP);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public ZPermissionMemoDialog setMemo(String memo) {
        ((TextView) getView().findViewById(R.id.tv_content)).setText(memo);
        return this;
    }
}
