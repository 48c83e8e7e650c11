/*
 * A page that holds a search bar, an offset view and a GoodsCategoryMainViewNew, and acts as that
 * view's MinerProvider. The constructor inflates the layout, binds views through ButterKnife and
 * registers itself as the provider. onPageInit then starts the load, which calls back into
 * createRefreshMiner to request categories for parentId and deep from the GoodsMiners service.
 * When marked full screen, onPageShow adjusts the status bar each time the page is shown.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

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
import com.jalrator.textile.common.tools.ActivityFunction;

public class GoodsCategoryViewNew extends LinearLayout implements Page, GoodsCategoryMainViewNew.MinerProvider {
    @BindView(R2.id.view_category)
    GoodsCategoryMainViewNew viewCategory;
    @BindView(R2.id.view_offset)
    View vOffset;
    private String parentId;
    private String deep;
    private boolean isFullScreen = false;

    public GoodsCategoryViewNew(Context context) {
        this(context, null);
    }

    @Override
    public DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Blank values become null, so the service receives either a non-blank string or null.
        parentId = StringUtil.isBlank(this.parentId)? null : this.parentId;
        deep = !StringUtil.isBlank(this.deep)? this.deep : null;
        return ZData.getService(GoodsMiners.class).getGoodsCategory(parentId, deep, observer);
    }

    public GoodsCategoryViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.view_goods_category_new, this);
        ButterKnife.bind(this);
        viewCategory.setMinerProvider(this);
        // Set after binding and before onPageInit triggers a load, so requests carry deep "3" by
        // default.
        deep ="3";

    }

    @Override
    public void onPageInit() {
        viewCategory.startLoad();

    }

    @Override
    public void onPageShow() {
        // Applies only when setFullScreen(true) was called beforehand; the context must be a
        // BaseActivity or the casts fail.
        if(isFullScreen) {
           // 沉浸式处理
            StatusBarUtil.setOffsetView((BaseActivity)getContext(), vOffset);
            StatusBarUtil.setDarkMode((BaseActivity)getContext(), true);
        }

    }

    @OnClick({R2.id.iv_pic, R2.id.view_search_tip})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both views are routed to this one handler, so the clicked view's id decides whether to
        // start image search or open the search screen.
        if (id == R.id.iv_pic) {
            // 图片搜索
            ActivityFunction.startImageSearch(getContext());
        } else if (id == R.id.view_search_tip) {
            getContext().startActivity(SearchActivity.getIntent(getContext()));
        }
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    @Override
    public void onPageHide() {
    }
}
