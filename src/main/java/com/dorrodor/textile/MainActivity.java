/*
 * Hosts a five-tab home screen: a bottom nav bar of icon tabs switches which module view fills the
 * content area, with module views built lazily on first show and kept for reuse. Tabs 3 and 4 and
 * a login banner depend on LoginManager state, and EventBus events from elsewhere switch tabs, log
 * out, update the banner or exit. On resume it forwards lifecycle calls to created modules,
 * refreshes the ERP token, and may fetch a daily notice. Creation also starts a version check
 * whose dialog, once shown, is fed download progress through UpdateProgressEvent.
 */
package com.dorrodor.textile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.dorrodor.textile.event.UpdateProgressEvent;
import com.jalrator.textile.common.model.NoticeModel;
import com.dorrodor.textile.model.UpdateModel;
import com.dorrodor.textile.service.AppMiners;
import com.dorrodor.textile.shoppingmall.module.GoodsCategoryModule;
import com.dorrodor.textile.shoppingmall.module.ShoppingCartModule;
import com.dorrodor.textile.shoppingmall.module.ShoppingHomeModule;
import com.dorrodor.textile.shoppingmall.module.StoreListModule;
import com.dorrodor.textile.update.UpdateService;
import com.dorrodor.textile.update.ZVersionUpdate;
import com.dorrodor.textile.user.activities.BindPhoneTipActivity;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.dorrodor.textile.user.event.InitPermissionsEvent;
import com.dorrodor.textile.user.module.Mine;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.eventbus.NotifyErrorEvent;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.VersionUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.eventbus.LoginOutEvent;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;
import com.jalrator.textile.common.model.ErpToken;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.dialog.NoticeDialog;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.textile.common.user.UserChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    /**
     * Array order fixes tab indices, 0 to 4, used by showTab, the INDEX extra and the Home.*
     * router aliases; tabViews and moduleViews are sized 5 to match this count.
     */
    private Module[] modules = new Module[]{
            new ShoppingHomeModule(),
            new GoodsCategoryModule(),
            new StoreListModule(),
            new ShoppingCartModule(), new Mine()};
    /**
     * Current tab index; it is restored from saved state or the INDEX extra and only changes in
     * showTab once the login gate passes.
     */
    private int tab = 0;
    private View[] tabViews = new View[5];
    /**
     * Lazily filled cache: a slot stays null until its module is first shown, then keeps that view
     * so later switches re-attach it instead of rebuilding.
     */
    private View[] moduleViews = new View[5];
    private ViewGroup main_content;
    private ZVersionUpdate updateUtil;
    /**
     * Set when a delayed bind-phone check is pending or on exit, and cleared only by checkLogin,
     * so onResume schedules at most one check until checkLogin runs.
     */
    boolean isChecking = false;
    private RelativeLayout rlLoginTip;
    /**
     * True during the 2 s double-back window or after an ExitAppEvent; while true, the next back
     * press kills the process.
     */
    private boolean isExit = false;

    public static Intent getPageIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EventBusHelper.register(this, this);
        main_content = (ViewGroup) ViewUtil.findView(this, R.id.main_content);
        for (int i = 0; i < modules.length; i++) {
            // Modules receive the application context before any module.create call in showTab.
            modules[i].appContext = getApplicationContext();
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the tapped tab by identity over the five tab views; the matching index is
                // shown.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };
        LinearLayout main_nav_bar = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
        rlLoginTip = (RelativeLayout) ViewUtil.findView(this, R.id.rl_login_tip);
        // Banner visibility follows the login state at creation; LoginOut and onLoginStatusEvent
        // keep it in sync later.
        rlLoginTip.setVisibility(LoginManager.isLoggedOut() ? View.VISIBLE : View.GONE);
        TextView tv_go_login = (TextView) ViewUtil.findView(this, R.id.tv_go_login);
        tv_go_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin();
            }
        });
        // Each tab is added in module order, so position i in the nav bar is tab i.
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createNavBarTab(modules[i]);
            tabViews[i].setOnClickListener(clickListener);
            main_nav_bar.addView(tabViews[i]);
        }
        // If tab is 3 or 4 while logged out, the gate leaves the content empty and no tab
        // selected, and checkLogin runs instead.
        showTab(tab);
        ShareUtil.init(this);
        ServiceUtil.initSdk(this);
        ServiceUtil.registerServiceReceiver(this);
        // Runs once per activity creation, unlike the notice fetch that runs on every resume.
        checkVersion();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserChangeEvent(UserChangeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOut(LoginOutEvent event) {
        LoginManager.logout();
        rlLoginTip.setVisibility(LoginManager.isLoggedOut() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ExitAppEvent(ExitAppEvent event) {
        // Setting isChecking stops onResume from scheduling a new bind-phone check, and an already
        // posted one still passes its guard but only acts when logged in.
        isExit = true;
        isChecking = true;
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    private View createNavBarTab(Module module) {
        return createNavBarTab(module.getIcon());
    }

    private View createNavBarTab(int image) {
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        ImageView view = new ImageView(this);
        view.setImageResource(image);
        // Zero width with weight 1 gives each of the five tabs an equal share of the bar.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        return view;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // An absent or non-numeric INDEX keeps the current tab; for example "3" selects tab 3, the
        // cart module.
        tab = NumberUtil.parseIntOrDefault(intent.getStringExtra("INDEX"), tab);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initDataFromIntent(intent);
        // Re-delivering the activity with a new INDEX switches tabs without recreating it.
        showTab(tab);
    }

    private void showTab(int index) {
        // The token is refreshed on every tab switch, including the gated ones that return early.
        getErpToken();
        // Tabs 3 and 4 are gated: when LoginManager.isLoggedOut() is true, checkLogin runs and tab, the nav
        // bar and the content stay unchanged.
        if ((index == 3 || index == 4) && LoginManager.isLoggedOut()) {
            checkLogin();
            return;
        }
        tab = index;
        updateNavBar(index);
        // Detaches every other attached module view and calls onPageHide on Pages. If the target
        // is already attached the method returns here: showing tab 1 while it is on screen leaves
        // the content untouched after updating the nav bar.
        for (int i = 0; i < modules.length; i++) {
            View moduleView = moduleViews[i];
            if (i == index && moduleView != null && moduleView.getParent() != null) {
                return;
            }
            if (i != index && moduleView != null && moduleView.getParent() != null) {
                ((ViewGroup) moduleView.getParent()).removeView(moduleView);
                if (moduleView instanceof Page)
                    ((Page) moduleView).onPageHide();
            }
        }
        View view = moduleViews[index];
        if (view == null) {
            Module module = modules[index];
            // First show of a tab: module.create builds its view, which is sized to fill
            // main_content, cached, and given onPageInit once.
            module.create(this);
            view = module.getModuleView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            moduleViews[index] = view;
            if (view instanceof Page)
                ((Page) view).onPageInit();
        }
        // The view is always added here, as the early return above guarantees it is not attached
        // to a parent.
        main_content.addView(view);
        if (view instanceof Page)
            ((Page) view).onPageShow();
    }

    private void updateNavBar(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Modules that have never been shown are skipped, as they have no created state to resume.
        getErpToken();
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated())
                modules[i].onResume();
        }
        if (!isChecking) {
            isChecking = true;
            // The check fires 1000 ms later and bails out if checkLogin already ran in between and
            // cleared isChecking.
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isChecking) return;
                    if (LoginManager.isLoggedIn()) {
                        checkBindPhone();
                    }
                }
            }, 1000);
        }
        // Runs on every resume, but the 24 h window below limits actual fetches.
        getAppNotice();
    }

    /**
     * 6 h in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000.
     */
    private final long HOUR_6 = 6L * 60 * 60 * 1000;

    private void getErpToken() {
        final User user = LoginManager.getCurrentUser();
        // No user means no member name to request with, so nothing is fetched or set.
        if (user == null) return;
        final long oldTime = SettingManager.getLongWithDefault("get_erpToken_time", 0L);
        // A new token is fetched when more than 6 hours have passed since the last stored fetch,
        // or when StringUtil.isBlank holds for the stored token. Otherwise the stored token is handed to
        // ZData.setErpToken.
        if (System.currentTimeMillis() - oldTime > HOUR_6 || StringUtil.isBlank(SettingManager.getString("erp_token"))) {
            // A blank member name skips the request, leaving any previous token in ZData
            // unchanged.
            if (StringUtil.isNotBlank(user.getMember_name())) {
                DataMiner dataMiner = ZData.create(AccountMiners.class).getErpToken(user.getMember_name(), "seller", new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Both the fetch time and the token are saved only when the response
                        // carries a token, so a failed or empty reply makes the next call fetch
                        // again.
                        ErpToken erpToken = ((AccountMiners.ErpTokenEntity) dataMiner.getData()).getResponseData();
                        if (erpToken != null) {
                            SettingManager.putLong("get_erpToken_time", System.currentTimeMillis());
                            SettingManager.putString("erp_token", erpToken.getBladeAuth());
                            Log.e("setJavaAuthorization", "MainActivity  token");
                            ZData.setErpToken(erpToken.getBladeAuth());
                        }
                    }
                });
                dataMiner.setShowLoading(false);
                dataMiner.execute();
            }
        } else {
            ZData.setErpToken(SettingManager.getString("erp_token"));
        }
    }

    private void checkLogin() {
        // Avoids stacking a second login screen when one is already open.
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            return;
        }
        // When AppStoreManager.getInstance().isDefaultStore() is false, the login and bind-phone steps are skipped.
        if (AppStoreManager.getInstance().isDefaultStore()) {
            if (LoginManager.isLoggedOut()) {
                LoginManager.requireLogin(this, new Runnable() {
                    @Override
                    public void run() {
                        checkBindPhone();
                    }
                });
            } else {
                checkBindPhone();
            }
        } else {
            initPermissions();
        }
        // Clearing the flag cancels any pending onResume check and lets the next resume schedule a
        // new one.
        isChecking = false;
    }

    private void checkBindPhone() {
        if (ActivitiesManager.isActivityRunning(BindPhoneTipActivity.class.getName())) {
            return;
        }
        // LoginManager.getCurrentUser() is dereferenced without a null check, so this must only be reached with
        // a user present.
        if (!LoginManager.getCurrentUser().isBindPhone()) {
            // When the phone is already bound, initPermissions runs instead of the tip screen.
            startActivity(BindPhoneTipActivity.getIntent(this, null));
        } else {
            initPermissions();
        }
    }

    //初始化权限
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initPermissionsEvent(InitPermissionsEvent event) {
        initPermissions();
    }

    private void initPermissions() {
    }

    @Override
    protected void onPause() {
        for (int i = 0; i < modules.length; i++) {
            // Pause is forwarded before super.onPause, mirroring onResume where super runs first.
            if (modules[i].isCreated())
                modules[i].onPause();
        }
        super.onPause();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusEvent(LoginStatusEvent event) {
        // Status 2 resets to tab 0, which needs no login, and shows the banner; any other status
        // hides it.
        if (event.status == 2) {
            showTab(0);
            rlLoginTip.setVisibility(View.VISIBLE);
        } else {
            rlLoginTip.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event) {
        // A keyword is the live search's word, meant for the live list (LiveStreamingActivity),
        // not a tab switch. event.position is used directly as a tab index and must be 0–4.
        if (StringUtil.isNotBlank(event.keyword)) {
            return;
        }
        showTab(event.position);
    }

    /**
     * One shared instance, so TaskUtil.removeCallbacks can cancel a pending run before reposting.
     */
    private Runnable loginRunnable = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            checkLogin();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNotifyErrorEvent(NotifyErrorEvent event) {
        if (event.isNeedLogin()) {
            // Several error events can arrive together; loginRunnable goes through TaskUtil.removeCallbacks
            // before being scheduled again.
            TaskUtil.removeCallbacks(loginRunnable);
            // Repeated need-login errors within 500 ms collapse into one logout and one
            // checkLogin.
            TaskUtil.postDelayed(loginRunnable, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProgressChangedEvent(UpdateProgressEvent event) {
        // Events arriving before checkVersion created updateUtil are dropped.
        if (updateUtil != null) {
            updateUtil.setUpdateProgress(event.progress);
            if (event.progress / 100.0f == UpdateService.UNBIND_SERVICE) {
                stopService(new Intent(this, UpdateService.class));
                updateUtil.onUpdateFinished(event.apkUri, event.fileName);
            }
        }
    }

    @Override
    protected boolean onActivityBack() {
        // Second press inside the window, or after ExitAppEvent: reports the kill to
        // MobclickAgent, then kills the process and exits the VM.
        if (isExit) {
            ToastUtil.cancel();
            try {
                MobclickAgent.onKillProcess(getApplicationContext());

                /**杀死进程*/
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.onActivityBack();
        } else {
            // First press arms the window; the reset runs after 2000 ms, so a second press within
            // 2 s exits.
            isExit = true;
            ToastUtil.show(getApplicationContext(), "再按一次退出程序");
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        }
        // Returned on a first press, and on a second press if killing the process throws.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Only modules that were shown get onDestroy, matching the pause and resume forwarding.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated())
                modules[i].onDestroy();
        }
        if (null != updateUtil) {
            updateUtil.destroy();
        }
        super.onDestroy();
    }


    private void checkVersion() {
        DataMiner dataMiner = ZData
                .create(AppMiners.class)
                .getAppUpdateInfo("1",
                        new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // The success callback hands UI work to the UI thread, where
                                // updateUtil is set and the dialog shown.
                                AppMiners.UpdateInfoEntity entity = (AppMiners.UpdateInfoEntity) dataMiner.getData();
                                final UpdateModel model = entity.getResponseData();
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (null != model) {
                                            updateUtil = new ZVersionUpdate(MainActivity.this);
                                            // A missing or unparsable needUpdate becomes 2, which
                                            // fails the status == 1 check below.
                                            int status = NumberUtil.parseIntOrDefault(model.needUpdate, 2);
                                            String version = VersionUtil.getVersionName(MainActivity.this);
                                            // The dialog needs all three: the installed version
                                            // compares below appVersion, at least one of apkUrl
                                            // and updateUrl fails StringUtil.isBlank, and needUpdate
                                            // reads as 1. The fallback 2 never matches.
                                            if (!(VersionUtil.compareVersion(version, model.appVersion) >= 0) && (!StringUtil.isBlank(model.apkUrl) || !StringUtil.isBlank(model.updateUrl)) && status == 1) {
                                                // The update dialog opens only if the
                                                // install-packages permission is fully granted; a
                                                // permanent denial sends the user to the permission
                                                // settings screen.
                                                XXPermissions.with(MainActivity.this)
                                                        .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                                        .request(new OnPermissionCallback() {
                                                            @Override
                                                            public void onDenied(List<String> permissions, boolean never) {
                                                                if (never) {
                                                                    ToastUtil.show(MainActivity.this, "被永久拒绝授权，请手动授予相关权限");
                                                                    XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                                                                } else {
                                                                    ToastUtil.show(MainActivity.this, "获取权限失败");
                                                                }
                                                            }

                                                            @Override
                                                            public void onGranted(List<String> permissions, boolean all) {
                                                                if (all) {
                                                                    updateUtil.showUpdateDialog(model, true);
                                                                } else {
                                                                    ToastUtil.show(MainActivity.this, "获取部分权限成功，但部分权限未正常授予");
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(
                                    DataMiner miner, DataMiner.DataMinerError error) {
                                // Returning true here while error toasts are turned off below
                                // keeps a failed version check silent.
                                return true;
                            }
                        });
        dataMiner.setShowErrorToast(false);
        dataMiner.setShowLoading(false);
        dataMiner.execute();
    }

    private void getAppNotice() {
        long oldTime = SettingManager.getLong("NoticeDialogTime");
        // 24 h is 86,400,000 ms, within int range; with no stored time of recent date the fetch
        // runs.
        if (System.currentTimeMillis() - oldTime > 1000 * 60 * 60 * 24) {
            DataMiner dataMiner = ZData.create(AppMiners.class)
                    .getAppNotice(new DataMiner.DataMinerObserver() {
                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }

                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AppMiners.AppNoticeEntity entity = (AppMiners.AppNoticeEntity) dataMiner.getData();
                                    NoticeModel model = entity.getResponseData();
                                    // A notice without content shows nothing and leaves the stored
                                    // time unchanged, so the next resume fetches again.
                                    if (null != model && StringUtil.isNotBlank(model.getArticle_content())) {
                                        final NoticeDialog noticeDialog = NoticeDialog.create(MainActivity.this, false);
                                        noticeDialog.setTitle(model.getArticle_title());
                                        noticeDialog.setContent(model.getArticle_content());
                                        noticeDialog.setSureText("去处理");
                                        noticeDialog.setOnSureClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                noticeDialog.dismiss();
                                                // The dialog's button goes to tab 4, which still
                                                // passes through the login gate in showTab.
                                                showTab(4);
                                            }
                                        });
                                        noticeDialog.show();
                                        // Cancelable is set after show, so the dialog object
                                        // exists and back or outside taps cannot close it.
                                        noticeDialog.getDialog().setCancelable(false);
                                        // The stored time is written only after a notice is shown,
                                        // starting the next 24 h window.
                                        SettingManager.putLong("NoticeDialogTime", System.currentTimeMillis());
                                    }
                                }
                            });
                        }
                    });
            dataMiner.setShowLoading(false);
            dataMiner.setShowErrorToast(false);
            dataMiner.execute();
        }
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // A saved state without the key yields 0, the first tab.
            tab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        if (null != outState) {
            outState.putInt("tab", tab);
        }
    }
}
