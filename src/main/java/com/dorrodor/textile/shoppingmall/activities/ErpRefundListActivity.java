/*
 * Screen with two fixed pages, a refund list and a returned-goods list, switched by two tab
 * headers and sharing one search bar. onCreate binds the views, builds a two-page pager whose
 * pages start loading as soon as they are created, and syncs the header. The position field
 * records the current page and is read by initTab, doSearch and the search-type popup to decide
 * which page's state to use. Each page keeps its own search type code, label and input box. A
 * search writes the typed text into exactly one filter slot of that page's view and reloads it.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.viewbean.SearchTypeBean;
import com.dorrodor.textile.shoppingmall.view.SearchTypePopupWindow;
import com.dorrodor.textile.shoppingmall.view.goods.ErpRefundListView;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsReturnedListView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class ErpRefundListActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Tab header views, filled by ButterKnife.bind in onCreate; they stay null until that call.
     */
    @BindView(R.id.iv_tab_refund_list)
    ImageView ivTabRefundList;
    @BindView(R.id.tv_tab_refund_list)
    TextView tvTabRefundList;
    @BindView(R.id.iv_tab_refund_product)
    ImageView ivTabRefundProduct;
    @BindView(R.id.tv_tab_refund_product)
    TextView tvTabRefundProduct;
    @BindView(R.id.viewpager)
    ZViewPager viewPager;
    /**
     * Search bar views looked up by hand in onCreate. etSearch1 serves page 0 and etSearch2 serves
     * page 1; initTab keeps exactly one of them visible.
     */
    private TextView tvSearchType;
    private ImageView ivSearch;
    private EditText etSearch1;
    private EditText etSearch2;

    private ImageView ivBack;

    /**
     * Created on the first showSearchType call and reused afterwards; its data list is replaced on
     * every show.
     */
    SearchTypePopupWindow mSearchTypePopupWindow;

    /**
     * Page 0 search type, one of the codes 1 to 3 listed here. The default 2 matches the label
     * below, and the code and label must change together, as the popup listener does, because
     * initTab shows the label while doSearch uses the code.
     */
    private int mErpRefundListType = 2;/* 搜索类型
                                                                        1 售后单号
                                                                        2 退回快递单号
                                                                        3 订单编号*/
    private String mErpRefundListTypeStr = "退回快递单号";

    /**
     * Page 1 search type, codes 1 to 5. Its label is held separately, so switching tabs restores
     * each page's own choice.
     */
    private int mGoodsReturnedListSearchType = 1;/* 搜索类型
                                                                        1 门店名称
                                                                        2 商品名称
                                                                        3 售后单号
                                                                        4 商品唯一码
                                                                        5 订单编号*/
    private String mGoodsReturnedListSearchTypeStr = "门店名称";

    /**
     * Either 0 or 1. It changes only in onClick, together with setCurrentItem, so it matches the
     * page the pager shows.
     */
    private int position = 0; // 当前显示tab
    private BasePagerAdapter adapter;

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * The order matters. The layout must be set before bind and findViewById; bind must come
     * before the listeners are set on the bound tab views; initViewPager creates the adapter that
     * doSearch later reads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erp_refund_list_activity);
        ButterKnife.bind(this);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvSearchType = (TextView) findViewById(R.id.tv_search_type);
        etSearch1 = (EditText) findViewById(R.id.et_search1);
        etSearch2 = (EditText) findViewById(R.id.et_search2);
        ivSearch = (ImageView) findViewById(R.id.iv_search);

        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        tvTabRefundList.setOnClickListener(this);
        tvTabRefundProduct.setOnClickListener(this);

        initViewPager(viewPager);
        initTab();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_search_type) {
            showSearchType(tvSearchType);
        } else if (v.getId() == R.id.iv_search) {
            doSearch();
        } else if (v.getId() == R.id.tv_tab_refund_list) {
            // Switching tabs updates the page, position and header together. Text typed into the
            // now-hidden box is kept but ignored until its tab returns.
            viewPager.setCurrentItem(0);
            position = 0;
            initTab();
        } else if (v.getId() == R.id.tv_tab_refund_product) {
            viewPager.setCurrentItem(1);
            position = 1;
            initTab();
        }
    }

    /**
     * Reads only the box for the current page and places its text in one filter slot chosen by the
     * stored type, leaving the other slots empty, then reloads. Example: page 0, type 3, text "A"
     * gives setSearchContent("A", "", ""). Type 3 fills the first slot, so slot order does not
     * follow the type numbers.
     */
    private void doSearch() {
        if (position == 0) {
            String search1 = etSearch1.getText().toString();

            // The cast matches the class getView builds for index 0; the view comes from the
            // adapter's cache for that index.
            ErpRefundListView view = (ErpRefundListView) adapter.getCachedView(this, 0);

            switch (mErpRefundListType) {
                case 1:
                    //"售后单号"
                    view.setSearchContent("", search1, "");

                    break;
                case 2:
                    //"退回快递单号"
                    view.setSearchContent("", "", search1);
                    break;
                case 3:
                    //"订单编号"
                    view.setSearchContent(search1, "", "");
                    break;
                // The popup only offers codes 1 to 3, so this branch sends all slots empty and
                // amounts to an unfiltered reload.
                default:
                    view.setSearchContent("", "", "");
                    break;
            }

            view.startLoad();

        } else {
            String search2 = etSearch2.getText().toString();

            GoodsReturnedListView view = (GoodsReturnedListView) adapter.getCachedView(this, 1);

            // On this page the type number is the slot number. For example, type 4 with text "X"
            // gives setSearchData("", "", "", "X", "").
            switch (mGoodsReturnedListSearchType) {
                case 1:
                    //                    "门店名称"
                    view.setSearchData(search2, "", "", "", "");
                    break;
                case 2:
                    //                    "商品名称"
                    view.setSearchData("", search2, "", "", "");
                    break;
                case 3:
                    //                    "售后单号"
                    view.setSearchData("", "", search2, "", "");
                    break;
                case 4:
                    //                    "商品唯一码"
                    view.setSearchData("", "", "", search2, "");
                    break;
                case 5:
                    //                    "订单编号"
                    view.setSearchData("", "", "", "", search2);
                    break;
                default:
                    view.setSearchData("", "", "", "", "");
                    break;
            }

            view.startLoad();

        }

    }

    /**
     * Syncs the headers' selected state, the search-type label and the visible input box with
     * position. The label is taken from the current page's stored string.
     */
    private void initTab() {

        if (position == 0) {
            tvTabRefundList.setSelected(true);
            ivTabRefundList.setSelected(true);
            tvTabRefundProduct.setSelected(false);
            ivTabRefundProduct.setSelected(false);

            tvSearchType.setText(mErpRefundListTypeStr);

            etSearch1.setVisibility(View.VISIBLE);
            etSearch2.setVisibility(View.GONE);

        } else {
            tvTabRefundList.setSelected(false);
            ivTabRefundList.setSelected(false);
            tvTabRefundProduct.setSelected(true);
            ivTabRefundProduct.setSelected(true);

            tvSearchType.setText(mGoodsReturnedListSearchTypeStr);

            etSearch1.setVisibility(View.GONE);
            etSearch2.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The pager has exactly two pages. Each page view calls startLoad as soon as the adapter
     * builds it, so both lists fill without a search.
     */
    private void initViewPager(ZViewPager viewPager) {
        viewPager.setScrollable(false);
        adapter = new BasePagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            protected View getView(Context context, int position) {
                if (position == 0) {
                    ErpRefundListView view = new ErpRefundListView(ErpRefundListActivity.this);

                    view.startLoad();
                    return view;
                } else if (position == 1) {
                    GoodsReturnedListView view = new GoodsReturnedListView(ErpRefundListActivity.this);

                    view.startLoad();
                    return view;
                }
                return null;
            }
        };
        viewPager.setAdapter(adapter);

        // position is still 0 at this point, so page 0 is shown first.
        viewPager.setCurrentItem(position);
    }

    /**
     * The popup and its listener are built once. The listener reads position when an item is
     * clicked, not when the listener is created, so the one listener serves both pages. The item
     * list is rebuilt for the current page on every call, then the popup is shown at rightView.
     */
    private void showSearchType(View rightView) {
        if (mSearchTypePopupWindow == null) {
            mSearchTypePopupWindow = new SearchTypePopupWindow(this);
            mSearchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override public void onItemClick(View view, SearchTypeBean searchTypeBean) {
                    if (position == 0) {
                        mErpRefundListType = searchTypeBean.getType();
                        mErpRefundListTypeStr = searchTypeBean.getSearchTypeStr();
                    } else {
                        mGoodsReturnedListSearchType = searchTypeBean.getType();
                        mGoodsReturnedListSearchTypeStr = searchTypeBean.getSearchTypeStr();
                    }

                    // The label is set here directly because initTab is not called after a choice.
                    tvSearchType.setText(searchTypeBean.getSearchTypeStr());

                }
            });
        }

        // The type numbers given here must match the cases in doSearch, and each label must match
        // the default string for its page so that the code and label stay paired.
        if (position == 0) {
            ArrayList<SearchTypeBean> dataList = new ArrayList<>();
            SearchTypeBean searchTypeBean1 = new SearchTypeBean("售后单号", 1);
            SearchTypeBean searchTypeBean2 = new SearchTypeBean("退回快递单号", 2);
            SearchTypeBean searchTypeBean3 = new SearchTypeBean("订单编号", 3);
            dataList.add(searchTypeBean1);
            dataList.add(searchTypeBean2);
            dataList.add(searchTypeBean3);
            mSearchTypePopupWindow.setData(dataList);
        } else {
            ArrayList<SearchTypeBean> dataList = new ArrayList<>();
            SearchTypeBean searchTypeBean1 = new SearchTypeBean("门店名称", 1);
            SearchTypeBean searchTypeBean2 = new SearchTypeBean("商品名称", 2);
            SearchTypeBean searchTypeBean3 = new SearchTypeBean("售后单号", 3);
            SearchTypeBean searchTypeBean4 = new SearchTypeBean("商品唯一码", 4);
            SearchTypeBean searchTypeBean5 = new SearchTypeBean("订单编号", 5);
            dataList.add(searchTypeBean1);
            dataList.add(searchTypeBean2);
            dataList.add(searchTypeBean3);
            dataList.add(searchTypeBean4);
            dataList.add(searchTypeBean5);
            mSearchTypePopupWindow.setData(dataList);
        }

        mSearchTypePopupWindow.show(rightView);
    }
}
