/*
 * Hosts the category browser as a page, with a search tip and a status-bar offset view above it.
 * The constructor inflates the layout, binds the views and registers itself as the browser's miner
 * provider, so when onPageInit starts the load, the browser calls back createRefreshMiner to
 * request categories with parentId and deep. When full-screen mode was set, onPageShow offsets the
 * status bar and switches it to light mode.
 */
package com.dorrodor.textile.shoppingmall.view.goods.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.SearchActivity;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class GoodsCategoryView extends LinearLayout implements Page, GoodsCategoryMainView.MinerProvider {

    @BindView(R2.id.view_category)
    GoodsCategoryMainView viewCategory;

    /**
     * Only assigned by the normalization in createRefreshMiner, so it stays null here.
     */
    private String parentId;
    /**
     * Set to "3" in the constructor and sent as the deep argument of the category request.
     */
    private String deep;
    @BindView(R2.id.view_offset)
    View vOffset;

    /**
     * False by default; setFullScreen must run before the page is shown for the status-bar
     * handling to apply.
     */
    private boolean isFullScreen = false;

    public GoodsCategoryView(Context context) {
        this(context, null);
    }

    public GoodsCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.view_goods_category, this);
        ButterKnife.bind(this);
        // Registered before any load starts, so createDataMiner finds a provider when onPageInit
        // triggers loading.
        viewCategory.setMinerProvider(this);

        deep = "3";
    }


    @Override
    public DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Blank strings become null before the request is built.
        this.parentId = StringUtil.isBlank(parentId) ? null : parentId;
        this.deep = StringUtil.isBlank(deep) ? null : deep;
        return ZData.getMiner(GoodsMiners.class).getGoodsCategory(parentId, deep, observer);
    }

    @Override
    public void onPageInit() {
        // Starts the browser's load, which reaches createRefreshMiner through the provider set in
        // the constructor.
        viewCategory.startLoad();
    }

    @Override
    public void onPageShow() {
        if (isFullScreen) {
            // Casts the context to BaseActivity, so this page must sit in a BaseActivity or the
            // cast throws ClassCastException.
            StatusBarUtil.setOffsetView((BaseActivity) getContext(), vOffset);
            StatusBarUtil.setLightMode((BaseActivity) getContext(), true);
        }
    }

    @Override
    public void onPageHide() {

    }


    @OnClick(R2.id.view_search_tip)
    public void onViewClicked() {
        // Tapping the search tip opens SearchActivity.
        getContext().startActivity(SearchActivity.getIntent(getContext()));
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }
}
