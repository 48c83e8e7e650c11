/*
 * Shows contract management as two tabs switched by a bottom nav bar, one backed by
 * PaymentToAuditModule and one by PaymentEffectOfModule. The tab index can come from an "INDEX"
 * extra, from saved state, or from a new intent delivered to onNewIntent. showTab attaches the
 * view of that tab's module and detaches the other, creating the module the first time its tab is
 * shown. onResume and onPause are forwarded only to modules already created, and onResume also
 * posts a delayed login check guarded by isChecking.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.module.payment.PaymentEffectOfModule;
import com.dorrodor.textile.shoppingmall.module.payment.PaymentToAuditModule;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

public class PaymentContractManagementActivity extends TitleBarActivity {
    private ViewGroup main_content;
    /**
     * Tab order follows this array; tabViews and moduleViews are sized from it and use the same
     * indices.
     */
    private Module[] modules = {new PaymentToAuditModule(), new PaymentEffectOfModule()};
    private int tab = 0;
    private View[] tabViews = new View[modules.length];
    /**
     * An entry stays null until showTab first displays that tab.
     */
    private View[] moduleViews = new View[modules.length];
    /**
     * True from the moment a login check is posted until checkLogin finishes.
     */
    boolean isChecking = false;

    @Override
    protected void initDataFromIntent(Intent intent) {
        // An absent or unparseable "INDEX" leaves tab unchanged.
        tab = NumberUtil.parseIntOrDefault(intent.getStringExtra("INDEX"), tab);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_contract_management);
        setTitle("合同管理");
        main_content = (ViewGroup) ViewUtil.findView(this, R.id.main_content);
        for (int i = 0; i < modules.length; i++) {
            modules[i].appContext = getApplicationContext();
        }
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < tabViews.length; i++) {
                    if (view == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };
        LinearLayout navBar = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            // Tabs are added in module order, so nav position i always selects modules[i].
            tabViews[i] = createNavBarTab(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            navBar.addView(tabViews[i]);
        }
        // Runs after the tab views exist, because showTab updates their selection.
        showTab(tab);
        showTitleBarDivider(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads INDEX from the new intent and shows that tab; for example, "1" switches to the
        // second module. Without the extra the tab stays the same, and showTab returns early
        // because that view is already attached.
        initDataFromIntent(intent);
        showTab(tab);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the index that doSaveInstanceState stored under "tab".
            tab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", tab);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Modules that showTab has not created yet are not resumed.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onResume();
            }
        }
        // Posts a login check one second later, with at most one check pending at a time.
        if (!isChecking) {
            isChecking = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isChecking) {
                        return;
                    }
                    checkLogin();
                }
            }, 1000L);
        }
    }

    @Override
    protected void onPause() {
        // Created modules are paused before the superclass pause.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onPause();
            }
        }
        super.onPause();
    }

    private void checkLogin() {
        // While LoginActivity is running the check is dropped and the flag cleared, so the next
        // onResume can post a new check.
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            isChecking = false;
            return;
        }
        // Login is required only for the default store when the user is logged out; after login,
        // the current tab's page gets onPageShow again.
        if (AppStoreManager.getInstance().isDefaultStore() && LoginManager.isLoggedOut()) {
            LoginManager.requireLogin(this, new Runnable() {
                @Override
                public void run() {
                    View cur = moduleViews[tab];
                    if (cur instanceof Page) {
                        ((Page) cur).onPageShow();
                    }
                }
            });
        }
        // Cleared after every completed check, so a later onResume can schedule another one.
        isChecking = false;
    }

    //初始化tab
    private View createNavBarTab(Module module) {
        View tabView = View.inflate(this, R.layout.payment_contract_management_tab_view, null);
        //根据Module拿到tab，显示name
        TextView textView = (TextView) tabView.findViewById(R.id.tab_tv);
        textView.setText(module.getName());
        // Equal weights of 1.0 split the nav bar width evenly between the tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabView.setLayoutParams(params);
        return tabView;
    }

    //初始化分页布局
    private void showTab(int index) {
        // Recorded and highlighted before any early return, so the saved tab always matches the
        // highlighted one.
        tab = index;
        updateNavBar(index);

        for (int i = 0; i < modules.length; i++) {
            View moduleView = moduleViews[i];
            if (i == index && moduleView != null && moduleView.getParent() != null) {
                return;//相同Module不重复修改布局
            }

            // Any other attached module view is detached and told it is hidden; its view is kept
            // in moduleViews for reuse.
            if (i != index && moduleView != null && moduleView.getParent() != null) {
                ((ViewGroup) moduleView.getParent()).removeView(moduleView);
                if (moduleView instanceof Page) {
                    ((Page) moduleView).onPageHide();
                }
            }
        }

        View moduleView = moduleViews[index];
        // On first display the module is created and its view stored; later switches reuse the
        // stored view.
        if (moduleView == null) {
            Module module = modules[index];
            module.create(this);
            moduleView = module.getModuleView();
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Keeps the module view above the nav_divider view so it does not cover the nav bar.
            params.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            moduleView.setLayoutParams(params);
            moduleViews[index] = moduleView;

            if (moduleView instanceof Page) {
                ((Page) moduleView).onPageInit();
            }
        }
        // Reached on each real switch: the view is attached and then notified with onPageShow.
        main_content.addView(moduleView);
        if (moduleView instanceof Page) {
            ((Page) moduleView).onPageShow();
        }
    }

    //更新导航
    private void updateNavBar(int currentIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            // Marks only the tab at currentIndex as selected.
            tabViews[i].setSelected(i == currentIndex);
        }
    }
}
