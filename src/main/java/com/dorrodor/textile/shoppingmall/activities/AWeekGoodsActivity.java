/*
 * Shows a two-page screen of a week's goods in one of two modes. The intent extra equal to "1"
 * selects the hot mode; any other value selects the new mode. The mode picks the title, the tab
 * labels, the filter bar's default selection and the type string each page's list view loads.
 * onCreate wires the filter bar, builds a pager that cannot be swiped, syncs the tabs to position
 * and preloads the category list. The order callback and the filter dialog both reach page 1's
 * list view through adapter.getCachedView and refresh it. The dialog needs the category list, so a
 * filter tap made before it arrives fetches it first.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.GoodsCategoryModel;
import com.dorrodor.textile.shoppingmall.service.AWeekMiners;
import com.dorrodor.textile.shoppingmall.view.aweek.AWeekGoodsFilterDialog;
import com.dorrodor.textile.shoppingmall.view.aweek.AweekGoodsListBar;
import com.dorrodor.textile.shoppingmall.view.aweek.AweekGoodsListView;
import com.dorrodor.textile.shoppingmall.view.aweek.TopGoodsListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

/**
 * 一周新品 一周热卖
 */
public class AWeekGoodsActivity extends TitleBarActivity {

    /**
     * Intent extra key read in initDataFromIntent; the value "1" means hot mode, and any other
     * value, or none, means new mode.
     */
    public static final String A_WEEK_GOODS_TYPE = "aWeekGoodsType";

    /**
     * Stays null when the extra is missing or empty; equalsNullSafe then compares null with "1",
     * which selects the new mode.
     */
    private String aWeekGoodsType;

    @BindView(R.id.filter_bar)
    AweekGoodsListBar filterBar;

    @BindView(R.id.view_pager)
    ZViewPager viewPager;

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.iv_tab1)
    ImageView ivTab1;

    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;

    /**
     * Page index, 0 or 1. It starts at 0, so the top list and first tab are selected at startup,
     * and only onViewClicked changes it.
     */
    private int position;

    private BasePagerAdapter adapter;

    /**
     * Set by getGoodsCategory on success and null until then; showFilter does nothing while it is
     * null.
     */
    private GoodsCategoryModel mGoodsCategoryModel;

    /**
     * Built on the first showFilter that has categories and reused afterwards, so its category
     * list is the one present at that first build.
     */
    private AWeekGoodsFilterDialog mAWeekGoodsFilterDialog;

    @Override
    protected void initDataFromIntent(Intent it) {
        // An empty extra is skipped here, leaving the field null and the screen in new mode.
        if (StringUtil.isNotEmpty(it.getStringExtra(A_WEEK_GOODS_TYPE))) {
            aWeekGoodsType = it.getStringExtra(A_WEEK_GOODS_TYPE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aweek_goods);
        ButterKnife.bind(this);

        if (StringUtil.equalsNullSafe(aWeekGoodsType, "1")) {
            // 热卖一周
            setTitle("一周热卖");
            tvTab1.setText("热卖TOP榜");
            tvTab2.setText("热卖商品");
        } else {
            setTitle("一周新品");
            tvTab1.setText("上新TOP榜");
            tvTab2.setText("新品首发");
        }


        // The filter bar callbacks read adapter, which initViewPager assigns next; they only run
        // on later taps, so it is set by then. initTab comes after both so the bar's visibility
        // matches page 0.
        initFilterBar();
        initViewPager(viewPager);
        initTab();
        // Preloads categories with no follow-up action, so the first filter tap can usually open
        // the dialog at once.
        getGoodsCategory(null);
    }

    /**
     * Requests categories with the argument "0" and no loading indicator, and stores the response
     * model. The optional runnable is posted through TaskUtil.post rather than run inside the
     * callback. On error nothing is stored, so the next filter tap requests again.
     */
    private void getGoodsCategory(final Runnable runnable) {
        DataMiner dataMiner = ZData.create(AWeekMiners.class).getGoodsCategory("0", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                AWeekMiners.GoodsCategoryEntity entity = (AWeekMiners.GoodsCategoryEntity) miner.getData();
                // Replaces any earlier model; the repeat request from a filter tap overwrites the
                // preloaded one.
                mGoodsCategoryModel = entity.getResponseData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // The startup call passes null, so there is nothing to run then.
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setShowLoading(false);
        dataMiner.work();
    }

    private void initFilterBar() {
        filterBar.setFilterViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no categories yet, the dialog opens only after a successful request; if
                // that request fails, the tap has no visible effect.
                if (mGoodsCategoryModel == null) {
                    // 先获取分类列表，获取后显示
                    getGoodsCategory(new Runnable() {
                        @Override
                        public void run() {
                            showFilter();
                        }
                    });
                } else {
                    showFilter();
                }
            }
        });
        filterBar.setOnOrderCallBack(new AweekGoodsListBar.OnOrderCallBack() {
            @Override
            public void onCallBack(String orderField, String orderType) {
                // Page 1 is always an AweekGoodsListView, because getView builds that type for
                // every position except 0. The cast relies on this.
                AweekGoodsListView dataView = (AweekGoodsListView) adapter.getCachedView(AWeekGoodsActivity.this, 1);
                dataView.setOrder(orderField, orderType);
                dataView.refresh();
            }
        });
        // The default selection is 2 in hot mode and 1 in new mode.
        if (StringUtil.equalsNullSafe(aWeekGoodsType, "1")) {
            filterBar.setSelected(2);
        } else {
            filterBar.setSelected(1);
        }
    }

    /**
     * 初始化viewPager
     *
     * @param viewPager viewPager
     */
    private void initViewPager(final ZViewPager viewPager) {
        // With swiping off, only tab taps change the page, which keeps position, the pager and the
        // tab highlight in step.
        viewPager.setScrollable(false);
        adapter = new BasePagerAdapter() {
            @Override
            protected View getView(Context context, int position) {
                // Page 0 gets the top list and any other position gets the goods list. For
                // example, hot mode gives page 0 "week_top_hot" and page 1 "week_hot_goods". Each
                // view starts loading as soon as it is built.
                if (position == 0) {
                    TopGoodsListView topDataView = new TopGoodsListView(AWeekGoodsActivity.this);
                    if (StringUtil.equalsNullSafe(aWeekGoodsType, "1")) {
                        topDataView.setType("week_top_hot");
                    } else {
                        topDataView.setType("week_top_new");
                    }
                    topDataView.startLoad();
                    return topDataView;
                } else {
                    AweekGoodsListView dataView = new AweekGoodsListView(AWeekGoodsActivity.this);
                    if (StringUtil.equalsNullSafe(aWeekGoodsType, "1")) {
                        dataView.setType("week_hot_goods");
                    } else {
                        dataView.setType("week_new_goods");
                    }
                    dataView.startLoad();
                    return dataView;
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages, which matches the two tabs and the only indexes used, 0 and
                // 1.
                return 2;
            }

        };
        viewPager.setAdapter(adapter);

        // position is still 0 here, so the pager opens on the top list.
        viewPager.setCurrentItem(position);
    }

    @OnClick({R.id.ll_tab1, R.id.ll_tab2})
    public void onViewClicked(View v) {
        // Each tab moves the pager, records the index and restyles the tabs. The three steps must
        // stay together, because initTab reads position.
        switch (v.getId()) {
            case R.id.ll_tab1:
                viewPager.setCurrentItem(0);
                position = 0;
                initTab();
                break;
            case R.id.ll_tab2:
                viewPager.setCurrentItem(1);
                position = 1;
                initTab();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        if (position == 0) {
            tvTab1.setSelected(true);
            ivTab1.setSelected(true);
            tvTab2.setSelected(false);
            ivTab2.setSelected(false);

            // The filter bar shows only on page 1, since its order and filter callbacks act on
            // page 1's list.
            filterBar.setVisibility(View.GONE);
        } else {
            tvTab1.setSelected(false);
            ivTab1.setSelected(false);
            tvTab2.setSelected(true);
            ivTab2.setSelected(true);

            filterBar.setVisibility(View.VISIBLE);
        }
    }

    private void showFilter() {
        // Does nothing when the model is missing or its category list is empty.
        if (mGoodsCategoryModel != null && ListUtil.isNotEmpty(mGoodsCategoryModel.getCategory_list())) {
            if (mAWeekGoodsFilterDialog == null) {
                mAWeekGoodsFilterDialog = AWeekGoodsFilterDialog.BuildDialog(AWeekGoodsActivity.this)
                        .setData(mGoodsCategoryModel.getCategory_list())
                        .setAWeekGoodsFilterCallBack(new AWeekGoodsFilterDialog.AWeekGoodsFilterCallBack() {
                            @Override
                            public void onAWeekGoodsFilterCallBack(String minPrice, String maxPrice, String gcId) {
                                AweekGoodsListView dataView = (AweekGoodsListView) adapter.getCachedView(AWeekGoodsActivity.this, 1);
                                dataView.setPrice(minPrice, maxPrice);
                                dataView.setGc_id(gcId);
                                dataView.refresh();
                                // The filter marker turns on when any of the three values is
                                // non-empty. For example, min "10", max "" and gcId "" give true,
                                // and all three empty give false.
                                filterBar.changeFilterStatus((StringUtil.isNotEmpty(minPrice) || StringUtil.isNotEmpty(maxPrice)
                                        || StringUtil.isNotEmpty(gcId)));
                            }
                        });
                mAWeekGoodsFilterDialog.show();
            } else {
                // On reopening, the dialog is refilled from the list's current price and category,
                // so it shows the filters in effect.
                if (!mAWeekGoodsFilterDialog.isShowing()) {
                    AweekGoodsListView dataView = (AweekGoodsListView) adapter.getCachedView(AWeekGoodsActivity.this, 1);
                    mAWeekGoodsFilterDialog.setFilterData(dataView.getMinprice(), dataView.getMaxprice(), dataView.getGc_id());
                    mAWeekGoodsFilterDialog.show();
                }
            }
        }
    }

    /**
     * Nothing is saved, so position is not kept across recreation.
     */
    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        menu.addItem(LayoutInflater.from(this).inflate(R.layout.view_search_menu, null));
    }

    @Override
    public void onMenuSelected(TitleBarMenuItem item) {
        // Every menu item selection opens the search screen.
        startActivity(SearchActivity.getIntent(AWeekGoodsActivity.this));
    }

}
