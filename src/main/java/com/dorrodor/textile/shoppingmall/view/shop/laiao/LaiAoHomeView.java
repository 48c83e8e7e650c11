/*
 * Shows a store's home page: it inflates its layout, binds views through ButterKnife and points
 * the special list at the current app store's id, or at a fixed default when no store id is set.
 * Pull-to-refresh on the list is allowed only while the app bar is fully expanded. Loading waits
 * until the pager calls onPageInit.
 */
package com.dorrodor.textile.shoppingmall.view.shop.laiao;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.tools.AppStoreManager;

public class LaiAoHomeView extends RelativeLayout implements Page {

    @BindView(R.id.catAvatar)
    ImageView catAvatar;
    @BindView(R.id.lvSpecial)
    SpecialListView lvSpecial;

    private String specialId = "0";
    private String storeId;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    public LaiAoHomeView(Context context) {
        super(context);
        initView(context);
    }

    public LaiAoHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_laiao_home, this);
        // Binding must come after inflation, because the bound ids are looked up among the
        // inflated children, and appBar is used right below.
        ButterKnife.bind(this, this);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the bar is fully expanded, and the offset turns negative as
                // it collapses, so refresh is disabled as soon as the header starts to scroll
                // away.
                lvSpecial.setRefreshEnable(verticalOffset == 0);
            }
        });
        AppStoreInfo storeInfo = AppStoreManager.getInstance().getStoreInfo();
        String shopId;
        if(storeInfo!=null && StringUtil.isNotEmpty(storeInfo.getStoreId())){
            shopId = storeInfo.getStoreId();
        }else {
            // no current store: fall back to the default store id
            shopId = "654";
        }
        catAvatar.setImageResource(R.mipmap.bg_avatar_default);
        lvSpecial.setParams(shopId, null);
    }

    @Override
    public void onPageShow() {
    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageInit() {
        // The network load starts here, not in the constructor, so the page loads only when the
        // pager initialises it.
        lvSpecial.startLoad();
    }
}
