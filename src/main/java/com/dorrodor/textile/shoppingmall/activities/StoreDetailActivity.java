/*
 * Store page with a search box, a more-options popup and three tabs backed by StoreHomeModule,
 * StoreSortModule and StoreInfoModule, each built for the store id. Tab icons and module views sit
 * in arrays indexed by tab. A module's view is created the first time its tab is shown and is then
 * cached in moduleViews. Resume, pause and destroy calls reach only modules already created. The
 * selected tab index is kept through the instance-state hooks.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.module.store.StoreHomeModule;
import com.dorrodor.textile.shoppingmall.module.store.StoreInfoModule;
import com.dorrodor.textile.shoppingmall.module.store.StoreSortModule;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.ui.MorePopupView;

public class StoreDetailActivity extends BaseActivity {
    /**
     * getIntent writes KEY_ID. KEY_ID2 is read only when KEY_ID yields an empty value.
     */
    public static final String KEY_ID = "param_storeid";
    public static final String KEY_ID2 = "params_storeid";

    private String storeId;
    /**
     * Index of the visible tab, 0 to 2, starting at the first tab.
     */
    private int tab = 0;
    private Module[] modules;
    /**
     * Both arrays are sized 3 to match the three modules. Adding a module means enlarging them
     * too, or the loops over modules.length run past their ends.
     */
    private View[] tabViews = new View[3];
    private View[] moduleViews = new View[3];

    @BindView(R.id.left_icon)
    ImageView leftIcon;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.nav_bar)
    LinearLayout navBar;
    @BindView(R.id.main_content)
    FrameLayout mainContent;

    @BindView(R.id.v_bg)
    View vBg;
    @BindView(R.id.rl_header_layout)
    RelativeLayout rlHeaderLayout;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.nav_divider)
    View navDivider;

    private MorePopupView morePopupView;

    public static Intent getIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra(KEY_ID, storeId);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, which selects the first tab.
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
    protected void initDataFromIntent(Intent intent) {
        storeId = intent.getStringExtra(KEY_ID);
        if (StringUtil.isEmpty(storeId)) {
            storeId = intent.getStringExtra(KEY_ID2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action opens a goods search scoped to this store. Other actions
                // return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editSearch.getText().toString();
                    startActivity(GoodsListActivity.getIntentFromStore(StoreDetailActivity.this, keyword, storeId));
                    KeyboardUtil.hideKeyboard(editSearch);
                    return true;
                }

                return false;
            }
        });

        modules = new Module[]{
                new StoreHomeModule(storeId), new StoreSortModule(storeId), new StoreInfoModule(storeId)
        };
        // Every module gets the application context before any of them is created.
        for (int i = 0; i < modules.length; i++) {
            modules[i].appContext = getApplicationContext();
        }

        View.OnClickListener tabclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the tapped tab's index by comparing references with tabViews.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        showTab(i);
                    }
                }
            }
        };

        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createNavBarTab(modules[i]);
            tabViews[i].setOnClickListener(tabclickListener);
            navBar.addView(tabViews[i]);
        }

        // Shows the saved or default tab, which creates the first module.
        showTab(tab);
    }

    private View createNavBarTab(Module module) {
        return createNavBarTab(module.getIcon());
    }

    private View createNavBarTab(int iconDrawableResId) {
        ImageView imageView = new ImageView(StoreDetailActivity.this);
        imageView.setImageResource(iconDrawableResId);
        // Width 0 with weight 1 shares the bar equally among the tabs.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return imageView;
    }

    private void updateNavBar(int tab) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == tab);
        }
    }

    /**
     * Marks the tab and updates the icons. It then detaches any other attached module view,
     * calling onPageHide on Page views, and finally creates the target view if needed and attaches
     * it.
     */
    private void showTab(int tab) {
        this.tab = tab;

        updateNavBar(tab);

        for (int i = 0; i < modules.length; i++) {
            View tabView = moduleViews[i];
            // An attached target view ends the method early, so tapping the current tab again only
            // re-selects its icon.
            if (i == tab && tabView != null && tabView.getParent() != null) {
                // already showing
                return;
            }

            if (i != tab && tabView != null && tabView.getParent() != null) {
                ((ViewGroup) tabView.getParent()).removeView(tabView);
                if (tabView instanceof com.jalrator.android.framework.ui.viewpager.Page) {
                    ((com.jalrator.android.framework.ui.viewpager.Page) tabView).onPageHide();
                }
            }
        }

        View tabView = moduleViews[tab];
        // First visit to this tab: the module is created with this activity and its view is sized
        // to fill the content frame. The view is then cached and gets onPageInit exactly once.
        if (tabView == null) {
            Module module = modules[tab];
            module.create(this);

            tabView = module.getModuleView();
            tabView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            moduleViews[tab] = tabView;

            if (tabView instanceof com.jalrator.android.framework.ui.viewpager.Page) {
                ((com.jalrator.android.framework.ui.viewpager.Page) tabView).onPageInit();
            }
        }

        // Reaching this line means the target view is detached, since an attached one returned
        // earlier.
        mainContent.addView(tabView);

        if (tabView instanceof com.jalrator.android.framework.ui.viewpager.Page) {
            ((com.jalrator.android.framework.ui.viewpager.Page) tabView).onPageShow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Modules of tabs never shown have not been created, so only created ones are resumed.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        // Modules are paused before the activity's own onPause, the reverse of the order in
        // onResume.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onPause();
            }
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Created modules are destroyed before super.onDestroy runs.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isCreated()) {
                modules[i].onDestroy();
            }
        }

        super.onDestroy();
    }

    @OnClick({R.id.left_icon, R.id.right_icon})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_icon) {
            finish();
        } else if(view.getId() == R.id.right_icon) {
            showMorePopup(view);
        }
    }

    private void showMorePopup(View view) {
        // The popup is created on first use and reused afterwards.
        if (morePopupView == null) {
            morePopupView = MorePopupView.create(this);
        }
        // Drops from the tapped icon shifted up by 8dp and aligned to the top right.
        morePopupView.showAsDropDown(view, 0, -DensityUtil.dip2px(this, 8.0f), Gravity.TOP | Gravity.RIGHT);
    }
}
