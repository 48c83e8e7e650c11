/*
 * Loads two ad lists in one DataMinerGroup and shows them in two grids. The first grid has four
 * columns and is filled from the "commonsearch.brandlist" request. The second has two columns and
 * is filled from the "commonsearch.history.ads" request. Each grid swaps to its empty text when
 * its list is missing or empty. startLoad adds both miners in that order with caching off, and
 * onDataSuccess reads the results by index 0 and 1, so the order of addCreator decides which grid
 * each list fills. AdvPageAdapter binds each ad to a rounded image, and a tap opens the ad's link
 * and reports the click.
 */
package com.dorrodor.textile.shoppingmall.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.search.AdvModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

public class SearchPageAdvView extends RelativeLayout implements DataMiner.DataMinerObserver {
    /**
     * Four-column grid for the group's first result, paired with emptyViewHot.
     */
    private MGridView rvHotGoods;
    private TextView emptyViewHot;
    /**
     * Two-column grid for the group's second result, paired with emptyViewGood.
     */
    private MGridView rvGoodGoods;
    private TextView emptyViewGood;
    private AdvPageAdapter hotAdvPageAdapter;
    private AdvPageAdapter goodAdvPageAdapter;

    private void findView() {
        rvHotGoods = (MGridView) findViewById(R.id.rv_hot_goods);
        emptyViewHot = (TextView) findViewById(R.id.empty_view_hot);
        emptyViewGood = (TextView) findViewById(R.id.empty_view_good);
        // Each grid gets its own adapter and item layout, so the two lists never share data.
        hotAdvPageAdapter = new AdvPageAdapter(getContext(), R.layout.view_search_hot_advert_item);
        rvHotGoods.setNumColumns(4);
        rvHotGoods.setVerticalSpacing(DensityUtil.dp2px(getContext(), 10));
        rvHotGoods.setHorizontalSpacing(DensityUtil.dp2px(getContext(), 10));
        rvHotGoods.setAdapter(hotAdvPageAdapter);

        rvGoodGoods = (MGridView) findViewById(R.id.rv_good_goods);
        goodAdvPageAdapter = new AdvPageAdapter(getContext(), R.layout.view_search_good_advert_item);
        rvGoodGoods.setNumColumns(2);
        rvGoodGoods.setVerticalSpacing(DensityUtil.dp2px(getContext(), 10));
        rvGoodGoods.setHorizontalSpacing(DensityUtil.dp2px(getContext(), 10));
        rvGoodGoods.setAdapter(goodAdvPageAdapter);
    }


    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.search_page_adv_view, this);
        findView();
    }

    public SearchPageAdvView(Context context) {
        super(context);
        init(context, null);
    }


    @Override
    public void onDataSuccess(final DataMiner dataMiner) {
        // Any miner that is not a DataMinerGroup is ignored; only startLoad's group produces a
        // view update here.
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                if (dataMiner instanceof DataMinerGroup) {
                    DataMinerGroup group = (DataMinerGroup) dataMiner;
                    // Index 0 is the first creator added in startLoad, the brandlist request.
                    AdvModel hotModel = ((HomeMiners.AdvEntity) group.getMiner(0).getEntity()).getResponseData();
                    // When the model is present and the list is non-empty, the list replaces the
                    // adapter's data and the grid is shown. A null model or empty list hides the
                    // grid and shows the empty text instead, and the adapter keeps its earlier
                    // data.
                    if (hotModel != null && ListUtil.isNotEmpty(hotModel.getAdv_list())) {
                        hotAdvPageAdapter.setData(hotModel.getAdv_list());
                        emptyViewHot.setVisibility(GONE);
                        rvHotGoods.setVisibility(VISIBLE);
                    } else {
                        emptyViewHot.setVisibility(VISIBLE);
                        rvHotGoods.setVisibility(GONE);
                    }
                    // Index 1 is the second creator, the history ads request, handled the same way
                    // for the two-column grid.
                    AdvModel goodModel = ((HomeMiners.AdvEntity) group.getMiner(1).getEntity()).getResponseData();
                    if (goodModel != null && ListUtil.isNotEmpty(goodModel.getAdv_list())) {
                        goodAdvPageAdapter.setData(goodModel.getAdv_list());
                        emptyViewGood.setVisibility(GONE);
                        rvGoodGoods.setVisibility(VISIBLE);
                    } else {
                        emptyViewGood.setVisibility(VISIBLE);
                        rvGoodGoods.setVisibility(GONE);
                    }
                }
            }
        });
    }


    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // Makes no view changes when a request fails.
        return true;
    }

    /**
     * Binds each ad item to its grid cell, loading the picture and setting up the click.
     */
    private class AdvPageAdapter extends CommonAdapter<AdvModel.AdvListBean> {
        public AdvPageAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void convert(ViewHolder holder, final AdvModel.AdvListBean advListBean) {
            // A null item or null content returns early, which leaves the cell with no new image
            // or click listener.
            if (advListBean == null) {
                return;
            }
            final AdvModel.AdvListBean.AdvContentBean advContent = advListBean.getAdv_content();
            if (advContent == null) {
                return;
            }
            ZImageView zImageView = (ZImageView) ViewUtil.findView(holder.getItemView(), R.id.zImage);
            // Loads the ad picture with 4dp rounded corners.
            zImageView.asRoundRect(DensityUtil.dp2px(SearchPageAdvView.this.getContext(), 4)).
                    load(advContent.getAdv_pic_src());
            // The listener is set again on every bind and captures this position's content and
            // item, so a reused cell reports the ad it currently shows.
            holder.getItemView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation happens before the click report is built.
                    Router.open(SearchPageAdvView.this.getContext(), advContent.getAdv_pic_url());
                    ArrayMap map = new ArrayMap();
                    map.put("adv_type", "advertise");
                    map.put("direct_url", advContent.getAdv_pic_url());
                    // Appending "" turns the ad id into a string whatever its declared type, so
                    // every map value is a String.
                    map.put("sid", advListBean.getAdv_id() + "");
                    MyInitADVUtil.getInstance().adv(map);
                }
            });
        }
    }

    public SearchPageAdvView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs);
    }
    public void startLoad() {
        // The group is created with this view as observer, so onDataSuccess receives the group
        // rather than the individual miners.
        DataMinerGroup minerGroup = new DataMinerGroup(this);
        minerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner preMiner, DataMiner.DataMinerObserver observer) {
                ArrayMap<String,String> params = new ArrayMap<>();
                // This keyword selects the first ad list, which lands in the four-column grid at
                // index 0.
                params.put("keyword", "commonsearch.brandlist");

                DataMiner miner = ZData.get(HomeMiners.class)
                        .getSearchPageAdv(params, observer);
                //不使用缓存
                miner.setNeedCache(false);
                return miner;
            }
        });
        minerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner preMiner, DataMiner.DataMinerObserver observer) {
                ArrayMap<String,String> params = new ArrayMap<>();
                // This keyword selects the second ad list, which lands in the two-column grid at
                // index 1.
                params.put("keyword", "commonsearch.history.ads");

                DataMiner miner = ZData.get(HomeMiners.class)
                        .getSearchPageAdv(params, observer);
                //不使用缓存
                miner.setNeedCache(false);
                return miner;
            }
        });
        // Starts both requests; the result comes back through onDataSuccess.
        minerGroup.load();
    }

}
