/*
 * Wraps ShopHomeMainView with a search box, a scan button and a phone button. The header
 * background view goes to the inner view so it fades as the app bar collapses. The data callback
 * caches the loaded store model, which the phone button reads to get the store's number. Page
 * lifecycle calls are passed through to the inner view, so loading starts when this page is
 * initialised.
 */
package com.dorrodor.textile.shoppingmall.view.shop;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsListActivity;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ShopHomeView extends LinearLayout implements Page {
    /**
     * Null until the inner view has bound its first data; afterwards it holds the latest loaded
     * model.
     */
    private StoreDetailModel model;
    private ShopHomeMainView shopHomeMainView;


    public ShopHomeView(Context context) {
        this(context, null);
    }

    public ShopHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_shop_home, this);
        ImageView ivSearch = (ImageView) ViewUtil.findView(view, R.id.iv_search);

        View viewBg = ViewUtil.findView(view, R.id.view_bg);
        EditTextWithDelete etSearch = (EditTextWithDelete) ViewUtil.findView(view, R.id.et_search);
        shopHomeMainView = (ShopHomeMainView) ViewUtil.findView(view, R.id.view_home);
        shopHomeMainView.setIvTitleBg(viewBg);
        shopHomeMainView.setOnDataCallBack(new ShopHomeMainView.OnDataCallBack() {
            @Override
            public void onDataCallBack(StoreDetailModel data) {
                model = data;
            }
        });
        initSearchAction(etSearch, ivSearch);
        View ivSearchScanning = ViewUtil.findView(view, R.id.iv_scanning);
        View ivPhone = ViewUtil.findView(view, R.id.iv_phone);
        ivSearchScanning.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityFunction.scanQrCode(getContext());
            }
        });
        ivPhone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before data arrives, or when the store has no phone number, a toast saying no
                // contact was found is shown instead of dialling.
                if (model == null || model.getStoreinfo() == null || StringUtil.isEmpty(model.getStoreinfo().getStore_tel())) {
                    ToastUtil.show(getContext(), "未获取到联系方式");
                    return;
                }
                ActivityFunction.dialPhone(getContext(), model.getStoreinfo().getStore_tel());
            }
        });
    }

    /**
     * The search icon and the keyboard search action share one rule: the trimmed text must be
     * non-blank to open the goods list; otherwise a toast says the keyword cannot be empty.
     */
    private void initSearchAction(final EditTextWithDelete etSearch, ImageView ivSearch) {
        ivSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String trimOrNull = StringUtil.trimOrNull(etSearch.getText().toString());
                if (StringUtil.isNotBlank(trimOrNull)) {
                    goGoodsListActivity(trimOrNull);
                } else {
                    ToastUtil.show(getContext(), "搜索关键词不可为空");
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String trimOrNull = StringUtil.trimOrNull(v.getText().toString());
                // Only the search action is consumed; returning false for other actions leaves
                // them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isNotBlank(trimOrNull)) {
                        goGoodsListActivity(trimOrNull);
                    } else {
                        ToastUtil.show(getContext(), "搜索关键词不可为空");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Opens the goods list with the keyword as its search term.
     */
    private void goGoodsListActivity(String s) {
        Intent intent = GoodsListActivity.getIntent(getContext(), s);
        ShopHomeView.this.getContext().startActivity(intent);
    }


    @Override
    public void onPageHide() {
        if (shopHomeMainView != null) {
            shopHomeMainView.onPageHide();
        }
    }

    @Override
    public void onPageInit() {
        if (shopHomeMainView != null) {
            shopHomeMainView.onPageInit();
        }
    }

    @Override
    public void onPageShow() {
        if (shopHomeMainView != null) {
            shopHomeMainView.onPageShow();
        }
    }
}
