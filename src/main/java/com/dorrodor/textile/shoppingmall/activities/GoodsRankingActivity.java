/*
 * Shows a goods ranking screen: three ranking pages (day, week and month tabs) in a
 * ConsecutiveViewPager, a horizontal strip of category chips above them, and pull-to-refresh. The
 * tab labels, the pager and the chip list are kept in step through shared fields:
 * pageSelectedIndex (0-based page), rank_type (that page plus one) and gcIndex (highlighted chip).
 * Changing page tells that page's fragment the new rank type and reloads the chips for it through
 * getGc. Tapping a chip tells the current fragment the chosen category id. onCreate must build the
 * chip adapter before getGc runs, because the request callback writes into gcAdapter.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.GoodsRankList;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.view.ranklist.GoodsRankingListFragment;
import com.dorrodor.textile.shoppingmall.view.ranklist.GoodsRankingPagerAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class GoodsRankingActivity extends BaseActivity {
    @BindView(R2.id.viewPager)
    ConsecutiveViewPager viewPager;

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.tv_day_ranking)
    TextView tvDayRanking;
    @BindView(R2.id.tv_week_ranking)
    TextView tvWeekRanking;
    @BindView(R2.id.tv_mouth_ranking)
    TextView tvMouthRanking;

    @BindView(R2.id.view_offset)
    View viewOffset;

    @BindView(R2.id.gc_list)
    ZRecyclerView gcList;

    /**
     * Three fragments are created once, constructed with 1, 2 and 3 in page order, so page index i
     * holds the fragment built with i + 1.
     */
    private GoodsRankingPagerAdapter<GoodsRankingListFragment> pagerAdapter = new GoodsRankingPagerAdapter<>(
        getSupportFragmentManager(), getFragments());
    /**
     * 1-based rank type sent as the rank_type request parameter; onPageSelected keeps it equal to
     * pageSelectedIndex + 1, so page 2 gives 3.
     */
    private int rank_type = 1;
    int pageSelectedIndex = 0;

    RecyclerViewBaseAdapter<GoodsRankList.GcDataBean, SimpleViewHolder> gcAdapter;
    /**
     * Position of the highlighted chip; 0 is the inserted all-categories entry, so the server's
     * first category sits at position 1.
     */
    private int gcIndex = 0;

    private List<GoodsRankingListFragment> getFragments() {
        List<GoodsRankingListFragment> list = new ArrayList<>();
        GoodsRankingListFragment fragment1 = new GoodsRankingListFragment(1);
        GoodsRankingListFragment fragment2 = new GoodsRankingListFragment(2);
        GoodsRankingListFragment fragment3 = new GoodsRankingListFragment(3);

        list.add(fragment1);
        list.add(fragment2);
        list.add(fragment3);
        return list;
    }

    /**
     * Requests the category list for the current rank_type and replaces the chip strip with it.
     * gcIndex is reset before the request so the highlight goes back to the first chip when the
     * new list binds.
     */
    private void getGc() {
        gcIndex = 0;
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("rank_type", rank_type);
        paramMap.put("type", 1);
        final DataMiner dataMiner = ZData.getMiner(HomeMiners.class).getRankList(paramMap,
            new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            GoodsRankList result = ((HomeMiners.RankListEntity) dataMiner.getData())
                                .getResponseData();
                            ArrayList<GoodsRankList.GcDataBean> gcDataBeans = new ArrayList<>();
                            // An empty or missing server list still yields a strip that holds only
                            // the all entry.
                            if (ListUtil.isNotEmpty(result.getGc_data())) {
                                gcDataBeans = result.getGc_data();
                            }
                            // Prepends an entry with id -1 labelled 全部 (all), so position 0 is
                            // never a server category.
                            gcDataBeans.add(0, new GoodsRankList.GcDataBean(-1, "全部"));
                            gcAdapter.dataSetAndNotify(gcDataBeans);
                            // Scrolls the strip back to its first chip after the new data is set;
                            // any exception from the cast or the scroll is ignored.
                            try {
                                ((LinearLayoutManager)gcList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                            } catch (Exception e) {
                            }
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner dataMiner,
                    DataMiner.DataMinerError error) {
                    return false;
                }
            });
        // The loading indicator is turned off before work() starts the request.
        dataMiner.setShowLoading(false);
        dataMiner.work();

    }

    /**
     * Builds the horizontal chip adapter; each bound chip compares its position with gcIndex to
     * decide whether it is shown as selected.
     */
    private void initGcList() {
        gcAdapter = new RecyclerViewBaseAdapter<GoodsRankList.GcDataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated without a parent, so WRAP_CONTENT params are set explicitly
                // for the horizontal layout.
                View itemView = View.inflate(parent.getContext(), R.layout.item_goods_ranking_gc_list, null);
                itemView.setLayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsRankList.GcDataBean entity,
                int position) throws ParseException {
                TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.tv_title);
                tvTitle.setSelected(gcIndex == position);
                tvTitle.setText(entity.getGc_name());
                // A tap records this chip as current, asks the fragment on the visible page to
                // switch to this category id, and rebinds every item so only the new position
                // shows as selected.
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gcIndex = position;
                        pagerAdapter.getItem(pageSelectedIndex).switchGcAndNotify(entity.getGc_id());
                        gcAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        gcAdapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        gcList.setAdapter(gcAdapter);
        RecyclerViewUtil.setHorizontalListLayout(gcList, 0);
    }

    private void initRefreshLayout() {
        // Only pull-down refresh is used: load-more is off and the header hides its last-updated
        // time.
        refreshLayout.setEnableLoadMore(false);
        ClassicsHeader header = new ClassicsHeader(this);
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        // A pull reloads the chip strip and the visible page's fragment, then closes the header
        // after 500 ms without waiting for either load to finish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGc();
                pagerAdapter.getItem(pageSelectedIndex).refresh();
                refreshLayout.finishRefresh(500);
            }
        });

    }

    private void initViewPager() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Brings the shared state in line with the new page. For example, position 1 (week)
            // sets rank_type and the fragment's rank type to 2, highlights the week tab and
            // reloads the categories for that rank type.
            @Override
            public void onPageSelected(int position) {
                rank_type = position + 1;
                pageSelectedIndex = position;
                rankTab1Select(position);
                pagerAdapter.getItem(position).switchRankTypeAndNotify(pageSelectedIndex + 1);
                getGc();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Selects exactly one of the three tab labels by 0-based index; any other index leaves them
     * unchanged.
     */
    private void rankTab1Select(int index) {
        if (index == 0) {
            tvDayRanking.setSelected(true);
            tvWeekRanking.setSelected(false);
            tvMouthRanking.setSelected(false);

        } else if (index == 1) {
            tvDayRanking.setSelected(false);
            tvWeekRanking.setSelected(true);
            tvMouthRanking.setSelected(false);

        } else if (index == 2) {
            tvDayRanking.setSelected(false);
            tvWeekRanking.setSelected(false);
            tvMouthRanking.setSelected(true);

        }
    }

    /**
     * Order matters here. Views must be bound before the init methods use them, and initGcList
     * must run before getGc so the callback has an adapter to fill. The day tab starts highlighted
     * because pageSelectedIndex starts at 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_rabking);
        ButterKnife.bind(this);
        this.initGcList();
        this.initViewPager();
        this.initRefreshLayout();
        this.rankTab1Select(pageSelectedIndex);
        this.getGc();
        StatusBarUtil.setOffsetView(this, viewOffset);
        StatusBarUtil.setStatusBarMode(this, true);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent data) {

    }

    /**
     * Tab taps move the pager and also set the highlight directly, so the labels update without
     * relying on the page-change callback; the back arrow closes the screen.
     */
    @OnClick({R2.id.tv_day_ranking, R2.id.tv_week_ranking, R2.id.tv_mouth_ranking, R2.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_day_ranking) {
            viewPager.setCurrentItem(0);
            rankTab1Select(0);
        } else if (id == R.id.tv_week_ranking) {
            viewPager.setCurrentItem(1);
            rankTab1Select(1);
        } else if (id == R.id.tv_mouth_ranking) {
            viewPager.setCurrentItem(2);
            rankTab1Select(2);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }
}
