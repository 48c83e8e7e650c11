/*
 * Permission request interceptor: when a request starts it shows a dialog with the memo text and
 * then launches the permission fragment. It forwards granted or denied results to the callback and
 * dismisses the dialog when a result arrives or the request finishes.
 */
package com.jalrator.textile.common.ui;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.List;

public final class PermissionInterceptor implements OnPermissionInterceptor {

    String memo;
    private DialogView dialog;

    public PermissionInterceptor(Activity activity, String memo) {
        this.memo = memo;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions,
                                        OnPermissionCallback callback) {
        ZPermissionMemoDialog dialog = ZPermissionMemoDialog.create(activity);
        dialog.setMemo(memo);
        // The dialog returned by show is kept, so the result and finish callbacks can dismiss it.
        this.dialog = dialog.show();
        PermissionFragment.launch(activity, allPermissions, this, callback);
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                         boolean all, OnPermissionCallback callback) {
        // A null callback returns before the dismiss; finishPermissionRequest still closes the
        // dialog on that path.
        if (callback == null) {
            return;
        }
        callback.onGranted(grantedPermissions, all);
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                        boolean never, OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onDenied(deniedPermissions, never);

        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest,
                                        OnPermissionCallback callback) {
        // Also dismisses the dialog when the request ends without a granted or denied result, such
        // as when the request is skipped.
        if (dialog != null)
            dialog.dismiss();
    }
}
