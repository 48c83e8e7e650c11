/*
 * Shows an update dialog built from an UpdateModel and carries out the chosen action: installing
 * an APK already downloaded, downloading it with UpdateService once storage permissions are
 * granted, or opening the update page in a browser. The service is started and bound through one
 * VersionUpdateServiceConn, and destroy dismisses the dialog and unbinds. The website button, the
 * cancel button and dialog cancellation post EnterAppEvent on EventBus so the app can go on; a
 * download posts it only when the dialog is cancelable, together with a sticky UpdateVersionEvent.
 * onUpdateFinished and setUpdateProgress forward download results to the dialog, so
 * showUpdateDialog must have run first.
 */
package com.dorrodor.textile.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.event.EnterAppEvent;
import com.dorrodor.textile.event.UpdateVersionEvent;
import com.dorrodor.textile.model.UpdateModel;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZUpdateDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ZVersionUpdate{
    private static int REQUESTPERMISSION = 110; //读取权限标志

    private Context context;

    private VersionUpdateServiceConn serviceConn;

    private ZUpdateDialog updateDialog;

    private String downLoadLink;
    private String fileName;
    private Uri apkUri;

    public ZVersionUpdate(Context context) {
        this.context = context;
        // One connection is reused for every bind, so isBind reflects the binding made by
        // startUpdateService.
        serviceConn = new VersionUpdateServiceConn(context);
    }

    /**
     * selection 0 is the direct-download button and any other value the website button; canCancel
     * is stored because the permission callback reads it later.
     */
    private void clickButton(UpdateModel updateInfo, int selection, boolean canCancel) {
        this.canCancel = canCancel;
        if (updateInfo == null)
            return;

        switch (selection) {
            case 0:
                // 表面立即下载按钮已经下载过一次 取消任务时将其还原下载状态
                if (updateDialog.isFinished()) {
                    // A result of -1 from installApk restores the button so the user can download
                    // again.
                    if (-1 == APKUtil.installApk(apkUri, context, fileName)) {
                        updateDialog.resetButton();
                    }
                    break;
                }

                // The cast requires the context given to the constructor to be an Activity.
                downApk(((Activity) context), updateInfo.apkUrl);
                break;
            default:
                // NEW_TASK lets startActivity work even when the context is not an Activity.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(updateInfo.updateUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }

    private void downApk(Activity context, String downloadLink) {
        String[] permissions =new String[] {
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
        };
        XXPermissions.with(context)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(context, "权限使用说明：\n用于下载文件等场景"))
                .unchecked()
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The service starts only when every requested permission was granted; a
                        // partial grant just shows a message.
                        if(!all) {
                            ToastUtil.show(context, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }

                        startUpdateService(downloadLink);

                        // The sticky event carries the downLoadLink field, set from the same
                        // apkUrl in showUpdateDialog, and stays available to subscribers that
                        // register later; without canCancel nothing is posted and the app does not
                        // move on.
                        if (canCancel) {
                            // 取消弹框后发通知下载 否则不发
                            EventBus.getDefault().postSticky(new UpdateVersionEvent(downLoadLink));
                            // 后台下载可以进入首页
                            EventBus.getDefault().post(new EnterAppEvent());
                            ToastUtil.show(context, "已进入后台下载");
                        }

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has permanently denied a permission, so only
                        // a manual grant in settings can help.
                        if(never) {
                            ToastUtil.show(context, "被永久拒绝授权，请手动授予相机和存储权限");
                        }else{
                            ToastUtil.show(context, "获取权限失败");
                        }
                    }
                });
    }

    /**
     * Written by clickButton before the permission request and read inside its callback.
     */
    private boolean canCancel;
    private void startUpdateService(String downloadLink) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra(UpdateService.BUNDLE_KEY_DOWNLOAD_URL, downloadLink);
        // Starting and binding together keeps the service alive after destroy unbinds; the extra
        // reaches onBind, where the download begins.
        context.startService(intent);
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    public void destroy() {
        if (updateDialog != null)
            updateDialog.dismiss();
        // Unbinds only while the connection reports a live binding, since unbinding an unbound
        // connection throws.
        if (serviceConn.isBind()) {
            context.unbindService(serviceConn);
        }
    }

    public void onUpdateFinished(Uri uri, String fileName) {
        // Marks the dialog finished so the next tap on the download button installs from uri
        // instead of downloading.
        updateDialog.setUpdateStatus(true);
        this.apkUri = uri;
        this.fileName = fileName;
    }

    public void setUpdateProgress(int percent) {
        updateDialog.setProgress(percent);
    }

    public void showUpdateDialog(final UpdateModel updateInfo, final boolean canCancel) {
        if (updateInfo == null) {
            return;
        }

        updateDialog = new ZUpdateDialog(context);
        updateDialog.setDialogTitle("发现新版本");
        updateDialog.addMessage(updateInfo.message);
        updateDialog.setCanceledOnTouchOutside(canCancel);

        // The assignment stores apkUrl in downLoadLink; the download button and the existing-file
        // check are added only when it is non-empty.
        if (StringUtil.isNotEmpty(downLoadLink = updateInfo.apkUrl)) {
            updateDialog.addButton("立即下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    clickButton(updateInfo, 0, canCancel);
                }
            }, true);

            fileName = APKUtil.getFileName(downLoadLink);
            // If the APK is already on disk the dialog starts in the finished state, so
            // clickButton goes to the install branch.
            updateDialog.setUpdateStatus(APKUtil.isApkDownloaded(context, downLoadLink));
        }

        if (StringUtil.isNotEmpty(updateInfo.updateUrl)) {
            updateDialog.addButton("官网下载", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    clickButton(updateInfo, 1, canCancel);
                    EventBus.getDefault().post(new EnterAppEvent());
                }
            }, false);
        }

        // 强制更新不能通过取消进入app
        if (canCancel) {
            // The cancel button exists only for cancelable dialogs, so a forced update offers no
            // way into the app except the website button.
            updateDialog.addButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    EventBus.getDefault().post(new EnterAppEvent());
                }
            }, false);
        }

        // build runs after every button is added; the cancel listener and show follow it.
        updateDialog.build();
        updateDialog.setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling with back or, when allowed, a touch outside the dialog also lets the
                // app proceed.
                EventBus.getDefault().post(new EnterAppEvent());
            }
        });

        updateDialog.show();
    }


    interface UpdateStateListener {
        void onUpdateProgress();

        void onUpdateStop();
    }
}
