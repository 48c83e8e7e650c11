/*
 * Shows bill details for one contract in two tabs, each backed by its own
 * NoOutstandingPaymentDetailModule, with a bottom nav bar to switch between them. The contract
 * number and period arrive through the intent built by getIntent. onCreate builds one tab per
 * module and shows the selected one; showTab creates a module the first time its tab is shown and
 * passes it the contract, period and time range. The type filter popup and the time picker push
 * their choice into every module and refresh it. The chosen range is kept in startTime and endTime
 * so a module created later starts with it. onResume also schedules a delayed login check.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.bill.OrderTypesModel;
import com.dorrodor.textile.shoppingmall.module.payment.NoOutstandingPaymentDetailModule;
import com.dorrodor.textile.shoppingmall.service.BillMiners;
import com.dorrodor.textile.shoppingmall.view.timepickerview.MyTimePickerDialog;
import com.dorrodor.textile.shoppingmall.view.timepickerview.OnTimeSelectFinishListener;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.FiltrateTypeModel;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.FiltrateTypePopupView;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class NoOutstandingPaymentDetailActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * Extra keys shared by getIntent and initDataFromIntent; renaming one without the other would
     * stop the contract and period from being passed.
     */
    private static final String CONTRACT_NO = "contractNo";
    private static final String PERIOD = "period";
    @BindView(R.id.ll_filtrate_type)
    LinearLayout llFiltrateType;
    @BindView(R.id.ll_filtrate_time)
    LinearLayout llFiltrateTime;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;

    private ViewGroup main_content;
    private String contractNo;
    private Long period;

    /**
     * One module per tab, built with the constructor values "2" and "1"; tab i shows modules[i],
     * and tabViews and moduleViews are sized from this array so their indices match it.
     */
    private NoOutstandingPaymentDetailModule[] modules = {new NoOutstandingPaymentDetailModule("2"), new NoOutstandingPaymentDetailModule("1")};
    /**
     * Index of the selected tab; it indexes modules, tabViews and moduleViews, so it has to stay
     * within 0 to modules.length - 1.
     */
    private int tab = 0;
    private View[] tabViews = new View[modules.length];
    /**
     * Filled lazily by showTab; a null entry means that tab has not been shown yet.
     */
    private View[] moduleViews = new View[modules.length];
    /**
     * True while a delayed login check is pending, so onResume does not post a second one.
     */
    boolean isChecking = false;
    private FiltrateTypePopupView filtrateTypePopupView;
    /**
     * Filter types cached after the first successful fetch, so later clicks open the popup without
     * a new request.
     */
    private ArrayList<FiltrateTypeModel> filtrateTypes;
    private MyTimePickerDialog myTimePickerDialog;
    /**
     * Range picked in the time picker; both stay null until a choice is made, and showTab then
     * falls back to the current month.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void initDataFromIntent(Intent intent) {
        // The "INDEX" extra is read as a string; if it can't be parsed, the current tab value (0
        // at first) is kept.
        tab = NumberUtil.parseIntOrDefault(intent.getStringExtra("INDEX"), tab);
        contractNo = intent.getStringExtra(CONTRACT_NO);
        // An absent or zero period leaves the field null, so the module is later given null rather
        // than 0.
        if (intent.getLongExtra(PERIOD, 0) != 0) {
            this.period = intent.getLongExtra(PERIOD, 0);
        }
    }

    /**
     * Builds the intent that initDataFromIntent reads; no "INDEX" extra is set here, so the first
     * tab opens unless the caller adds one.
     */
    public static Intent getIntent(Context context, String contractNo, Long period) {
        Intent intent = new Intent(context, NoOutstandingPaymentDetailActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(PERIOD, period);
        return intent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filtrate_type) {
            showFiltratePopupWindow();
        } else if (id == R.id.ll_filtrate_time) {
            showTimePickerDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_detail_no_outstanding);
        ButterKnife.bind(this);
        setTitle("账单明细");
        llFiltrateType.setOnClickListener(this);
        llFiltrateTime.setOnClickListener(this);
        // The time title starts at the current month, which matches the month range showTab uses
        // when no time has been picked.
        tvTimeTitle.setText(DateTimeUtils.formatCurrentTime(DateTimeUtils.PATTERN_MONTH));
        main_content = (ViewGroup) ViewUtil.findView(this, R.id.main_content);
        for (int i = 0; i < modules.length; i++) {
            // Every module gets the application context before showTab creates any of them.
            modules[i].appContext = getApplicationContext();
        }
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the clicked tab by identity and shows the tab at that index.
                for (int i = 0; i < tabViews.length; i++) {
                    if (view == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };
        LinearLayout navBar = (LinearLayout) ViewUtil.findView(this, R.id.main_nav_bar);
        // Tabs are added in array order, so nav position i always maps to modules[i].
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createNavBarTab(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            navBar.addView(tabViews[i]);
        }
        // The tab views must already exist here, because showTab updates their selection state.
        showTab(tab);
        showTitleBarDivider(false);
        initModulesData();
    }

    private void initModulesData() {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores the tab index that doSaveInstanceState stored under "tab".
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
        // Only modules already created through showTab are resumed; a tab that was never opened is
        // skipped.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onResume();
            }
        }
        // The login check runs one second later; if isChecking is already true, a check is pending
        // and no new one is posted.
        if (!isChecking) {
            isChecking = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is read again when the task runs, so a check cleared in the
                    // meantime does nothing.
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
        // Modules are paused before the superclass pause, the reverse of onResume, which resumes
        // them after it.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onPause();
            }
        }
        super.onPause();
    }

    private void checkLogin() {
        // Skips the check while LoginActivity is running, so a second login prompt is not started.
        if (ActivitiesManager.isActivityRunning(LoginActivity.class.getName())) {
            return;
        }
        // Login is required only for the default store and only when the user is logged out; once
        // login completes, the page of the current tab gets onPageShow again.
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
        isChecking = false;
    }

    //初始化tab
    private View createNavBarTab(Module module) {
        View tabView = View.inflate(this, R.layout.payment_contract_management_tab_view, null);
        //根据Module拿到tab，显示name
        TextView textView = (TextView) tabView.findViewById(R.id.tab_tv);
        textView.setText(module.getName());
        // Every tab has weight 1.0, so the tabs share the nav bar width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabView.setLayoutParams(params);
        return tabView;
    }

    //初始化分页布局
    private void showTab(int index) {
        // The index is recorded and the nav bar highlighted before the early return below, so both
        // stay correct even when the layout is left unchanged.
        tab = index;
        updateNavBar(index);

        for (int i = 0; i < modules.length; i++) {
            View moduleView = moduleViews[i];
            if (i == index && moduleView != null && moduleView.getParent() != null) {
                return;//相同Module不重复修改布局
            }

            // Any other attached module view is detached and told it is hidden; it stays in
            // moduleViews and is reused later.
            if (i != index && moduleView != null && moduleView.getParent() != null) {
                ((ViewGroup) moduleView.getParent()).removeView(moduleView);
                if (moduleView instanceof Page) {
                    ((Page) moduleView).onPageHide();
                }
            }
        }

        View moduleView = moduleViews[index];
        // On first display the module is created, given the contract, the period and the chosen
        // time range (the current month if none was chosen), and starts loading. Later displays
        // reuse the stored view.
        if (moduleView == null) {
            NoOutstandingPaymentDetailModule module = modules[index];
            module.create(this);
            if (module instanceof NoOutstandingPaymentDetailModule) {
                // Without a chosen time the range runs from the first to the last moment of the
                // current month, both formatted "yyyy-MM-dd HH:mm:ss".
                module.setParm(contractNo, period, startTime != null ? startTime : DateTimeUtils.getMonthStart(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), endTime != null ? endTime : DateTimeUtils.getMonthEnd(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                module.startLoad();
            }
            moduleView = module.getModuleView();
            // The module view fills main_content but is placed above the nav_divider view.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            moduleView.setLayoutParams(params);
            moduleViews[index] = moduleView;

            if (moduleView instanceof Page) {
                ((Page) moduleView).onPageInit();
            }
        }
        // Each call that gets this far attaches the view and signals onPageShow, whether the view
        // is new or reused.
        main_content.addView(moduleView);
        if (moduleView instanceof Page) {
            ((Page) moduleView).onPageShow();
        }
    }

    //更新导航
    private void updateNavBar(int currentIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            // Only the tab at currentIndex ends up selected; all others are cleared.
            tabViews[i].setSelected(i == currentIndex);
        }
    }

    private void showFiltratePopupWindow() {
        // The popup and its selection callback are created once and reused on later clicks.
        if (filtrateTypePopupView == null) {
            filtrateTypePopupView = FiltrateTypePopupView.create(this, "快捷筛选");
            filtrateTypePopupView.setOnSelectCallBack(new FiltrateTypePopupView.OnSelectCallBack() {
                @Override
                public void onSelect(List<FiltrateTypeModel> transTypeListBeans) {
                    // Joins the types of the checked entries with commas in list order; for
                    // example, checked types "a" and "c" give "a,c", and nothing checked gives an
                    // empty string.
                    String transTypeStr = "";
                    for (int i = 0; i < transTypeListBeans.size(); i++) {
                        if (transTypeListBeans.get(i).isCheck()) {
                            transTypeStr = transTypeStr + (StringUtil.isNotEmpty(transTypeStr) ? "," + transTypeListBeans.get(i).getType() : transTypeListBeans.get(i).getType());
                        }
                    }
                    // Both modules get the same filter and refresh, so the two tabs never show
                    // different filters.
                    for (int i = 0; i < modules.length; i++) {
                        modules[i].setTransType(transTypeStr);
                        modules[i].refresh();
                    }
                }
            });
        }
        // Cached types open the popup at once; otherwise the types are fetched first and the popup
        // opens in the success callback.
        if (filtrateTypes != null && filtrateTypes.size() > 0) {
            filtrateTypePopupView.setData(filtrateTypes);
            filtrateTypePopupView.showAsDropDown(llFiltrateType, 0, 0);
        } else {
            BillMiners billMiners = ZData.getMiner(BillMiners.class);
            billMiners.getOrderTypes(2, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    // The result is applied on the UI thread because it updates the cache and
                    // shows the popup.
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BillMiners.OrderTypesEntity entity = (BillMiners.OrderTypesEntity) dataMiner.getData();
                            ArrayList<OrderTypesModel> list = entity.getResponseData();
                            // A null list caches and shows nothing; an empty list is cached but
                            // fails the size check above, so the next click fetches again.
                            if (list != null) {
                                filtrateTypes = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    // Each order type becomes a filter entry that carries its type
                                    // code and its display name.
                                    FiltrateTypeModel model = new FiltrateTypeModel();
                                    model.setType(list.get(i).getTransType());
                                    model.setTypeStr(list.get(i).getTransTypeName());
                                    filtrateTypes.add(model);
                                }
                                filtrateTypePopupView.setData(filtrateTypes);
                                filtrateTypePopupView.showAsDropDown(llFiltrateType, 0, 0);
                            }
                        }
                    });
                }
            }).execute();
        }

    }

    private void showTimePickerDialog() {
        // The dialog and its listener are created once and reused.
        if (myTimePickerDialog == null) {
            myTimePickerDialog = new MyTimePickerDialog();
            myTimePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
                @Override
                public void onTimeSelect(boolean isStart, long millisecond) {
                    // A start selection sets the range to the whole month of the picked time; the
                    // other branch sets it to the whole year, for example first to last second of
                    // that year.
                    if (isStart) {
                        tvTimeTitle.setText(DateTimeUtils.format(millisecond, DateTimeUtils.PATTERN_MONTH));
                        startTime = DateTimeUtils.getMonthStart(millisecond, "yyyy-MM-dd HH:mm:ss");
                        endTime = DateTimeUtils.getMonthEnd(millisecond, "yyyy-MM-dd HH:mm:ss");
                        for (int i = 0; i < modules.length; i++) {
                            modules[i].setTime(startTime, endTime);
                            modules[i].refresh();
                        }
                    } else {
                        tvTimeTitle.setText(DateTimeUtils.format(millisecond, DateTimeUtils.PATTERN_YEAR));
                        startTime = DateTimeUtils.getYearStart(millisecond, "yyyy-MM-dd HH:mm:ss");
                        endTime = DateTimeUtils.getYearEnd(millisecond, "yyyy-MM-dd HH:mm:ss");
                        for (int i = 0; i < modules.length; i++) {
                            modules[i].setTime(startTime, endTime);
                            modules[i].refresh();
                        }
                    }
                }
            });
        }
        // The isAdded check keeps the dialog fragment from being shown again while it is still
        // attached.
        if (myTimePickerDialog != null && !myTimePickerDialog.isAdded()) {
            myTimePickerDialog.show(getSupportFragmentManager(), "zjf_shopping");
        }
    }
}
