/*
 * Shows a list of returned goods with an optional search bar, whose filter field is picked from
 * five search types in a popup. The launching intent, built with getIntent, says whether the bar
 * is visible and gives the initial type and search text. onCreate expects initDataFromIntent to
 * have read these into fields already. setSearchContent routes the text into one of five filter
 * slots of GoodsReturnedListView, before the first load and again on each search tap.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.viewbean.SearchTypeBean;
import com.dorrodor.textile.shoppingmall.view.SearchTypePopupWindow;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedListView;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class GoodsReturnedActivity extends BaseActivity {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.goods_returned_list_view)
    GoodsReturnedListView goodsReturnedListView;

    SearchTypePopupWindow mSearchTypePopupWindow;
    //搜索类型：1-门店名称，2-商品名称，3-退货单号，4-商品唯一码，5-订单编号
    private int searchType = 1;
    private boolean hasSearchLayout;
    private String searchContent;

    private static final String HAS_SEARCH_LAYOUT = "hasSearchLayout";
    private static final String SEARCH_TYPE = "searchType";
    private static final String SEARCH_CONTENT = "searchContent";

    /**
     * Packs the three launch options under the same keys that initDataFromIntent reads back.
     */
    public static Intent getIntent(Context packageContext, boolean hasSearchLayout, int searchType,
        String searchContent) {
        Intent intent = new Intent(packageContext, GoodsReturnedActivity.class);
        intent.putExtra(HAS_SEARCH_LAYOUT, hasSearchLayout);
        intent.putExtra(SEARCH_TYPE, searchType);
        intent.putExtra(SEARCH_CONTENT, searchContent);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_returned);
        ButterKnife.bind(this);
        // The bar is hidden when the caller asked for none, but the intent's search still applies
        // before the first load.
        if (hasSearchLayout) {
            llSearch.setVisibility(View.VISIBLE);
        } else {
            llSearch.setVisibility(View.GONE);
        }
        setSearchContent();
        goodsReturnedListView.startLoad();
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent data) {
        // A missing flag defaults to showing the bar.
        hasSearchLayout = data.getBooleanExtra(HAS_SEARCH_LAYOUT, true);
        searchContent = data.getStringExtra(SEARCH_CONTENT);
        // Only positive types replace the field's default of 1. A missing extra reads as 0 and
        // keeps the store-name search; a value above 5 is kept and later falls to the all-empty
        // branch.
        int tmpSearchType = data.getIntExtra(SEARCH_TYPE, 0);
        if (tmpSearchType > 0) {
            searchType = tmpSearchType;
        }
    }

    /**
     * Places searchContent in the argument slot that matches searchType and passes empty strings
     * for the other four; for example, type 3 fills the third slot. An unknown type sends five
     * empty strings.
     */
    private void setSearchContent() {
        switch (searchType) {
            case 1:
                //门店名称
                goodsReturnedListView.setSearchData(searchContent, "", "", "", "");
                break;
            case 2:
                //商品名称
                goodsReturnedListView.setSearchData("", searchContent, "", "", "");
                break;
            case 3:
                //退货单号
                goodsReturnedListView.setSearchData("", "", searchContent, "", "");
                break;
            case 4:
                //商品唯一码
                goodsReturnedListView.setSearchData("", "", "", searchContent, "");
                break;
            case 5:
                //订单编号
                goodsReturnedListView.setSearchData("", "", "", "", searchContent);
                break;
            default:
                goodsReturnedListView.setSearchData("", "", "", "", "");
                break;
        }
    }

    @OnClick({R2.id.iv_back, R2.id.tv_search_type, R2.id.iv_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_search_type) {
            showSearchType(tvSearchType);
        } else if (id == R.id.iv_search) {
            // A search uses the trimmed text with whichever type is currently chosen, then reloads
            // the list. Picking a type in the popup only changes the label and searchType, so it
            // does not reload on its own.
            searchContent = etSearch.getText().toString().trim();
            setSearchContent();
            goodsReturnedListView.refresh();
        }
    }

    private void showSearchType(View anchorView) {
        // The popup and its five entries are created on first use and reused afterwards; the codes
        // given to each entry match the cases in setSearchContent.
        if (mSearchTypePopupWindow == null) {
            mSearchTypePopupWindow = new SearchTypePopupWindow(this);
            mSearchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean bean) {
                    tvSearchType.setText(bean.getSearchTypeStr());
                    searchType = bean.getType();
                }
            });
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            SearchTypeBean shopBean = new SearchTypeBean("门店名称", 1);
            SearchTypeBean goodsNameBean = new SearchTypeBean("商品名称", 2);
            SearchTypeBean returnNoBean = new SearchTypeBean("退货单号", 3);
            SearchTypeBean barcodeBean = new SearchTypeBean("商品唯一码", 4);
            SearchTypeBean orderBean = new SearchTypeBean("订单编号", 5);
            list.add(shopBean);
            list.add(goodsNameBean);
            list.add(returnNoBean);
            list.add(barcodeBean);
            list.add(orderBean);
            mSearchTypePopupWindow.setData(list);
        }
        // Showing is skipped while the popup is already open.
        if (mSearchTypePopupWindow != null && !mSearchTypePopupWindow.isShowing()) {
            mSearchTypePopupWindow.show(anchorView);
        }
    }
}
