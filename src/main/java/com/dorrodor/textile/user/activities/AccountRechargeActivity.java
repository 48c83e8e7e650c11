/*
 * Shows the balance screen as two fixed, non-swipeable pages behind a two-tab switcher: a
 * pre-deposit page and a recharge-card page. The type extra picks the opening page, defaulting to
 * the card page. The pre-deposit list view reports a RechargeModel through a callback, stored in
 * rechargeModel. The recharge button routes to that model's href only once it has arrived. The
 * withdraw button's label, background and click result follow the current user's canCash.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.RechargeModel;
import com.dorrodor.textile.user.view.account.AccountRechargeListView;
import com.dorrodor.textile.user.view.account.ChongZhiCardListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZTabLayout;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

public class AccountRechargeActivity extends BaseActivity {

    @BindView(R2.id.tab_view)
    ZTabLayout tabView;
    @BindView(R2.id.view_pager)
    ZViewPager viewPager;

    /**
     * These are public extra keys for callers to set; KEY_TYPE selects the opening page in
     * onCreate.
     */
    public static String KEY_TITLE = "params_title";
    public static String KEY_TYPE = "params_type";

    public static Intent getIntent(Context context) {
        return new Intent(context, AccountRechargeActivity.class);
    }

    private String title;
    private String type;

    @Override
    protected void initDataFromIntent(Intent intent) {
        this.title = intent.getStringExtra(KEY_TITLE);
        this.type = intent.getStringExtra(KEY_TYPE);
    }

    @Override
    protected void onChangeStatusBar() {
        StatusBarUtil.setStatusBar(this, false, 0xFFFC396F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recharge);

        ButterKnife.bind(this);

        // A missing or blank type becomes "card" and opens page 1. Any other value opens page 0,
        // the pre-deposit page; for example, type "account" gives position 0.
        if (StringUtil.isBlank(type)) type = "card";
        int position = 0;
        if (StringUtil.equalsNullSafe(type, "card")) {
            position = 1;
        }

        // Pages change only through the tabs, since swiping is disabled and switches are not
        // animated.
        viewPager.setSmoothScroll(false);
        viewPager.setScrollable(false);

        // The indicator is hidden; the selected tab is marked by the background that
        // setSelectState sets instead.
        tabView.setIndicatorHeight(0);
        tabView.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override
            public View createTab(Context context, int position) {
                return View.inflate(context, R.layout.tab_account_recharge, null);
            }

            @Override
            public void setTitle(View convertView, int position, CharSequence title) {
                TextView textView = (TextView) ViewUtil.findView(convertView, R.id.tv_name);
                textView.setText(title);
            }

            @Override
            public void setSelectState(View convertView, int position) {
                View view = ViewUtil.findView(convertView, R.id.rl_bg);
                // Position 0 gets the left background and any other position the right one, which
                // fits the adapter's fixed count of 2.
                view.setBackgroundResource(position == 0 ? R.drawable.bg_recharge_tab_left : R.drawable.bg_recharge_tab_right);
            }

            @Override
            public void setNormalState(View convertView, int position) {
                View view = ViewUtil.findView(convertView, R.id.rl_bg);
                view.setBackgroundResource(android.R.color.transparent);
            }
        });
        // There are two fixed pages, keyed by position: 0 is pre-deposit ("预存款") and 1 is the
        // recharge card ("充值卡").
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) return "预存款";
                return "充值卡";
            }

            @Override
            protected View getView(Context context, int position) {
                if (position == 0) {
                    View v = View.inflate(context, R.layout.page_account_predeposit, null);
                    AccountRechargeListView dataView = (AccountRechargeListView) ViewUtil.findView(v, R.id.data_view);
                    // The callback writes rechargeModel, which the recharge button below reads.
                    // Until it fires, a tap only shows a wait toast.
                    dataView.setOnCallBack(new AccountRechargeListView.OnCallBack() {
                        @Override
                        public void callBack(RechargeModel model) {
                            rechargeModel = model;
                        }
                    });
                    ViewUtil.findView(v, R.id.tv_chongzhi).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (rechargeModel == null) {
                                ToastUtil.show(AccountRechargeActivity.this, "请等待数据获取完成...");
                                return;
                            }
                            Router.open(AccountRechargeActivity.this, rechargeModel.getHref());
                        }
                    });
                    TextView tvCash = (TextView) ViewUtil.findView(v, R.id.tv_cash);
                    // canCash is read once to style the label when the page is built and again on
                    // each tap, so the tap follows the user's permission at that moment.
                    if (LoginManager.getCurrentUser().canCash()) {
                        tvCash.setText("提现");
                        tvCash.setBackgroundResource(R.color.common_white);
                    } else {
                        tvCash.setText("提现(权限不足)");
                        tvCash.setBackgroundResource(R.color.common_bg_dark);
                    }
                    tvCash.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginManager.getCurrentUser().canCash()) {
                                startActivity(WithdrawCashActivity.getIntent(AccountRechargeActivity.this));
                            } else {
                                ToastUtil.show(AccountRechargeActivity.this, R.string.tip_can_cash);
                            }
                        }
                    });
                    // The list's type is set to "account" before its load starts.
                    dataView.setType("account");
                    dataView.startLoad();
                    return v;
                } else {
                    View v = View.inflate(context, R.layout.page_account_chongzhi, null);
                    ChongZhiCardListView cardListView = (ChongZhiCardListView) ViewUtil.findView(v, R.id.data_view);
                    cardListView.startLoad();
                    return v;
                }
            }
        });

        // The tabs are linked only after the adapter and tab provider are set. The starting page
        // is then selected without animation.
        tabView.setupWithViewPage(viewPager);
        viewPager.setCurrentItem(position, false);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * One handler serves both bound views and tells them apart by view id.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_bill})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_bill) {
            startActivity(AccountBillActivity.getIntent(AccountRechargeActivity.this));
        }
    }

    /**
     * This stays null until the pre-deposit list reports a model, and it is not saved across
     * recreation.
     */
    private RechargeModel rechargeModel;
}
