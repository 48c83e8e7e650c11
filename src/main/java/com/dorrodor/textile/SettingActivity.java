/*
 * Settings screen that fills its views once in onCreate, persists two switch states through
 * SettingManager, and routes the clicks wired in onViewClicked to cache clearing, logout, account
 * cancellation and the update check. The update check fetches server info through AppMiners, then
 * in a task posted with TaskUtil compares versions, asks for the install permission and shows a
 * dialog through updateUtil. Download progress arrives later as UpdateProgressEvent through
 * EventBus and is fed into that same updateUtil, which onDestroy releases. Signing out, whether
 * from the confirm dialog or a LogoutEvent, calls AccountMiners and on success clears the login,
 * posts LoginStatusEvent(2) and finishes the screen. Event delivery depends on the registration
 * done in onCreate.
 */
package com.dorrodor.textile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.dorrodor.textile.event.UpdateProgressEvent;
import com.dorrodor.textile.model.UpdateModel;
import com.dorrodor.textile.push.PushUtil;
import com.dorrodor.textile.service.AppMiners;
import com.dorrodor.textile.update.UpdateService;
import com.dorrodor.textile.update.ZVersionUpdate;
import com.dorrodor.textile.user.event.LogoutEvent;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.CustomBarView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overridden hooks initDataFromIntent, doSaveInstanceState and doRestoreInstanceState are left
 * empty, so this screen neither reads intent extras nor keeps state across recreation.
 */
public class SettingActivity extends TitleBarActivity {

    @BindView(R.id.bar_wifi_show)
    CustomBarView barWifiShow;
    @BindView(R.id.bar_close_push)
    CustomBarView bar_close_push;
    @BindView(R.id.bar_clea)
    CustomBarView barClea;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_out_login)
    Button btnOutLogin;
    @BindView(R.id.bar_account_cancellation)
    CustomBarView barAccountCancellation;
    @BindView(R.id.tv_arrangement)
    TextView tvArrangement;

    /**
     * Stays null until an update check succeeds with a non-null model; each such check replaces it
     * with a new instance, and both the progress handler and onDestroy check for null before using
     * it.
     */
    private ZVersionUpdate updateUtil;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come before any @BindView field is touched below; the EventBus registration
        // on the next line is what lets the two @Subscribe methods receive events.
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);

        setTitle(R.string.setting);

        String text = "版本：V" + VersionUtil.getVersionName(this);
        // Outside the production environment the label also shows Config.environment, so test
        // builds can be told apart on screen.
        if (!Config.isProdEnv()) {
            text += "，编译方式：" + Config.environment;
        }
        tvVersion.setText(text);

        // The logout button is shown only while a user is logged in; otherwise it is removed from
        // layout with GONE.
        btnOutLogin.setVisibility(LoginManager.isLoggedIn() ? View.VISIBLE : View.GONE);

        barClea.setContentText(getFormatSize(ZImage.getCacheSize()));

        // setChecked runs before the listener is attached, so restoring the stored value does not
        // write it back or call ZImage again.
        boolean wifiOnly = SettingManager.getBoolean("wifiOnly");
        barWifiShow.setChecked(wifiOnly);
        barWifiShow.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                // The image loader is updated right away and the choice is saved under the same
                // "wifiOnly" key read above, so the two stay in step.
                ZImage.setWifiOnly(isChecked);
                SettingManager.putBoolean("wifiOnly", isChecked);
            }
        });

        boolean directedPushState = SettingManager.getBoolean("directedPushState");
        bar_close_push.setChecked(directedPushState);
        bar_close_push.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton button, boolean isChecked) {
                SettingManager.putBoolean("directedPushState", isChecked);
                ToastUtil.show(SettingActivity.this, isChecked ? "定向推送已开启" : "定向推送已关闭");
            }
        });

        // If the store manager has no info, the default name "客户端" is passed into the agreement
        // text.
        AppStoreInfo info = AppStoreManager.getInstance().getStoreInfo();
        String storeName = "客户端";
        if (info != null) {
            storeName = info.getStoreName();
        }
        tvArrangement.setText(getClickableSpan(this, storeName));
        // Without LinkMovementMethod the ClickableSpans set in getClickableSpan would not receive
        // taps.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Formats the tip_arrangement2 resource with storeName and turns two 《…》 ranges into links:
     * the first pair opens the user agreement, the last pair opens the privacy policy. Each end
     * index is the closing bracket's index plus one, so the span covers both brackets; for
     * "读《A》和《B》" the first span is 1 to 4 and the second 5 to 8. If the text holds only one pair,
     * both searches find the same range.
     */
    private SpannableString getClickableSpan(Context mContext, String storeName) {
        String str = mContext.getString(R.string.tip_arrangement2, storeName);
        int start = str.indexOf("《");
        int end = str.indexOf("》") + 1;
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.open(mContext, Config.userAgreementHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Link color is used and the underline is switched off; a red ForegroundColorSpan
                // is then laid over the same range.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = str.lastIndexOf("《");
        end = str.lastIndexOf("》") + 1;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Router.open(mContext, Config.privacyPolicyHref);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * The division is done in floating point, so the byte remainder is kept. For example, 1536
     * bytes gives kiloByte 1.5 and shows "1.50KB", and 1 to 1023 bytes are shown in bytes.
     */
    private String getFormatSize(long size) {
        // Dividing by 1024.0 keeps the fraction, and each larger unit is found by dividing the
        // previous one by 1024 again.
        double kiloByte = size / 1024.0;
        // Zero or a negative size returns "0M", the same text the clear-cache click writes
        // directly.
        if (kiloByte <= 0) {
            return "0M";
        }

        if (kiloByte < 1) {
            return size + "Byte(s)";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // The double goes through Double.toString before BigDecimal, then is rounded half up
            // to two places; 1048575 bytes gives 1023.9990234375 KB and shows "1024.00KB".
            BigDecimal result = new BigDecimal(Double.toString(kiloByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        // For example 1610612736 bytes gives megaByte 1536 and gigaByte 1.5, so it shows "1.50GB".
        if (gigaByte < 1) {
            BigDecimal result = new BigDecimal(Double.toString(megaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result = new BigDecimal(Double.toString(gigaByte));
            return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Any size of 1024 GB or more lands here and is shown in TB.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * One handler serves four views; the switch picks the action by view id.
     */
    @OnClick({R.id.bar_clea, R.id.btn_out_login, R.id.bar_account_cancellation, R.id.bar_check_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_clea:
                // The label is reset to "0M" directly instead of measuring the cache again.
                ZImage.clearCache();
                ToastUtil.show(this, R.string.clear_cache);
                barClea.setContentText("0M");
                break;
            case R.id.btn_out_login:
                loginOut();
                break;
            case R.id.bar_account_cancellation:
                // The cancellation screen is opened by route name through Router.
                Router.open(this, "AccountCancellationActivity");
                break;
            case R.id.bar_check_update:
                checkVersion();
                break;
        }

    }

    /**
     * 退出登录
     */
    private void loginOut() {
        ZAlertDialog dialog = ZAlertDialog.create(this);
        dialog.setTitle(getString(R.string.dialog_alert_title));
        dialog.addMessage(getString(R.string.logout_account));
        dialog.setCancelText(getString(R.string.dialog_alert_cancel));
        dialog.setOkText(getString(R.string.dialog_alert_ok));
        // Nothing is sent to the server until OK is tapped; only the OK listener calls doSignOut.
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSignOut();
            }
        });

        dialog.show();
    }

    /**
     * Sends the device UDID and PushUtil.APP_TYPE to the sign-out request. The local login is
     * cleared only in onDataSuccess, so a failed request leaves the user logged in. Logout runs
     * before the event is posted, so subscribers of LoginStatusEvent see the cleared state, and
     * finish comes last.
     */
    private void doSignOut() {
        ZData.getMiner(AccountMiners.class).signOut(PushUtil.generateUDID(this), PushUtil.APP_TYPE, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                LoginManager.logout();
                EventBus.getDefault().post(new LoginStatusEvent(2));
                finish();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        // Progress events are ignored unless this screen started an update check.
        if (updateUtil != null) {
            updateUtil.setUpdateProgress(event.progress);

            // The progress is scaled by 1/100 before it is compared with
            // UpdateService.UNBIND_SERVICE; on a match the service is stopped and the downloaded
            // apk's uri and file name are handed to updateUtil.
            if (event.progress / 100.0f == UpdateService.UNBIND_SERVICE) {
                stopService(new Intent(this, UpdateService.class));
                updateUtil.onUpdateFinished(event.apkUri, event.fileName);
            }
        }
    }

    /**
     * 退出登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doLogoutEvent(LogoutEvent event) {
        doSignOut();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateUtil != null) {
            updateUtil.destroy();
        }
    }

    private void checkVersion() {
        // The "1" argument is passed to the update request as is. The result is handled in a task
        // posted through TaskUtil, and all UI work happens there.
        final DataMiner dataMiner = ZData.getMiner(AppMiners.class).getAppUpdateInfo("1", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AppMiners.UpdateInfoEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getData();
                final UpdateModel updateModel = entity.getResponseData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null response model ends the check with no toast and no dialog.
                        if (updateModel != null) {
                            updateUtil = new ZVersionUpdate(SettingActivity.this);

                            // A needUpdate that is missing or not a number becomes 2, so only an
                            // explicit 0 leads to the "无需更新" toast.
                            int needUpdateFlag = NumberUtil.parseIntOrDefault(updateModel.needUpdate, 2);
                            // An update is offered only when the installed version compares lower
                            // than the server's appVersion and at least one of apkUrl or updateUrl
                            // is non-blank; otherwise the user is told they have the latest
                            // version.
                            if (VersionUtil.compareVersion(VersionUtil.getVersionName(SettingActivity.this), updateModel.appVersion) < 0
                                    && (!StringUtil.isBlank(updateModel.apkUrl) || !StringUtil.isBlank(updateModel.updateUrl))) {
                                if (needUpdateFlag != 0) {
                                    // The install permission is requested before any dialog, since
                                    // the dialog may lead to installing a downloaded apk.
                                    XXPermissions.with(SettingActivity.this)
                                            .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                            .request(new OnPermissionCallback() {
                                                @Override
                                                public void onDenied(List<String> permissions, boolean never) {
                                                    // When the permission is denied for good, the app's
                                                    // permission settings page is opened so the user can
                                                    // grant it by hand.
                                                    if (never) {
                                                        ToastUtil.show(SettingActivity.this, "被永久拒绝授权，请手动授予相关权限");
                                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                        XXPermissions.startPermissionActivity(SettingActivity.this, permissions);
                                                    } else {
                                                        ToastUtil.show(SettingActivity.this, "获取权限失败");

                                                    }
                                                }

                                                @Override
                                                public void onGranted(List<String> permissions, boolean all) {
                                                    // If not all requested permissions were granted, the
                                                    // dialog is not shown.
                                                    if (!all) {
                                                        ToastUtil.show(SettingActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                                        return;
                                                    }
                                                    updateUtil.showUpdateDialog(updateModel, true);
                                                }
                                            });
                                } else {
                                    ToastUtil.show(SettingActivity.this, "无需更新");
                                }
                            } else {
                                ToastUtil.show(SettingActivity.this, "您当前已经是最新版本");
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Errors from this request end the check with nothing shown to the user.
                return true;
            }
        });
        // Loading and error display are turned off before start, so the check runs without those
        // indicators.
        dataMiner.setShowLoading(false);
        dataMiner.setShowError(false);
        dataMiner.start();
    }
}
