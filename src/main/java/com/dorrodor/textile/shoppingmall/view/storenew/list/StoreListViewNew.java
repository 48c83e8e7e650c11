/*
 * Shows a pull-to-refresh, paged grid of stores, fetched 20 at a time with the current keyword and
 * filter map, with a banner slider as list header on the first page. Refresh and load-more build
 * data miners that ask for a page. getDataFromMiner then records that page as current, decides
 * from the answer's size whether more pages exist, and schedules the banner update on the UI
 * thread. setSearchParam stores new search input and restarts loading; tapping a store opens its
 * detail screen.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.store.StoreSearchParam;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreModelNew;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.storenew.adapter.StoreAdapterNew;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;
import java.util.HashMap;

public class StoreListViewNew extends PTRListDataView<StoreModelNew.StoreListBean.StoreBean> {


    private String kewWord;
    private HashMap<String, String> paramMap;
    /**
     * Page of the latest answer: reset to 1 on refresh and incremented after each load-more.
     */
    private int page = 1;
    /**
     * Page the most recent request asked for; copied into page when an answer is read in
     * getDataFromMiner.
     */
    private int requestPage;
    /**
     * Set from each answer and returned by hasMoreData; false until the first answer arrives.
     */
    private boolean hasMore = false;
    private final int pageSize = 20;

    /**
     * Banner header view, created anew in initAdapter and added to or removed from the adapter's
     * headers by initBanner.
     */
    private ImageSlider imageSlider;

    public StoreListViewNew(Context context) {
        this(context, null);
    }

    public StoreListViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets up the grid layout; switchMode calls asGrid(4) again after changing the adapter's
        // mode.
        asGrid(4);
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean, ?> createAdapter() {
        StoreAdapterNew storeAdapterNew = new StoreAdapterNew();
        initAdapter(storeAdapterNew);
        return storeAdapterNew;
    }

    private void initAdapter(RecyclerViewBaseAdapter<StoreModelNew.StoreListBean.StoreBean, ?> adapter) {

        // Drops any header that still holds the previous slider before a fresh slider replaces it.
        if (adapter.getHeaderCount() > 0) {
            adapter.removeHeaderView(imageSlider);
        }

        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        imageSlider = new ImageSlider(getContext(), null);
        imageSlider.setRatio(4);
        imageSlider.setLayoutParams(layoutParams);
        adapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        // A tap on a store opens its detail screen, keyed by the store id as a string.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<StoreModelNew.StoreListBean.StoreBean>() {
            @Override
            public void onItemClick(View view, StoreModelNew.StoreListBean.StoreBean storeBean, int position) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(), storeBean.getStore_id() + ""));
            }
        });
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // After a refresh of page 1 the first load-more asks for page 2; page advances once the
        // answer is read.
        requestPage = page + 1;
        DataMiner dataMiner = ZData.create(StoreMiners.class).getStoreListNew(kewWord,
                requestPage, pageSize, paramMap, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh restarts paging, so both counters go back to 1 and page 1 is requested.
        page = 1;
        requestPage = 1;
        DataMiner dataMiner = ZData.create(StoreMiners.class).getStoreListNew(kewWord,
                page, pageSize, paramMap, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<StoreModelNew.StoreListBean.StoreBean> data) {
        // Ignores the list it is given and uses the flag set by getDataFromMiner from the last
        // answer.
        return hasMore;
    }

    @Override
    protected ArrayList<StoreModelNew.StoreListBean.StoreBean> getDataFromMiner(DataMiner miner) {
        // Records the requested page before the answer is checked, so page advances even when the
        // answer holds no list.
        page = requestPage;
        StoreMiners.StoreEntityNew storeEntity = (StoreMiners.StoreEntityNew) miner.getData();
        if (null != storeEntity) {
            final StoreModelNew storeModel = storeEntity.getResponseData();
            if (null != storeModel) {
                StoreModelNew.StoreListBean listBean = storeModel.getStore_data();
                if (listBean != null) {
                    // A full page means more may follow: 20 stores gives true, 13 gives false, and
                    // hasMoreData reports that value.
                    hasMore = ListUtil.size(listBean.getData()) >= pageSize;
                    // The banner update touches header views, so it is posted to the UI thread; it
                    // reads page when it runs, not when it is posted.
                    TaskUtil.runOnUiThread(new Runnable() {
                        public void run() {
                            // Banners are shown only on the first page
                            if (page <= 1) {
                                initBanner(storeModel.getBanner());
                            }
                        }
                    });
                    return listBean.getData();
                }
            }
        }
        // With no entity, model or store list, paging stops and null is returned.
        hasMore = false;
        return null;
    }

    private void initBanner(final ArrayList<StoreModelNew.BannerBean> banners) {
        if (ListUtil.isEmpty(banners)) {
            if (adapter.getHeaderCount() > 0) {
                adapter.removeHeaderView(imageSlider);
            }
        } else {
            // The slider is added only when there is no header yet, so repeated first-page loads
            // do not stack headers.
            if (adapter.getHeaderCount() == 0) {
                adapter.addHeaderView(imageSlider);
            }
            int bannerCount = banners.size();
            ArrayList<String> bannerUrl = new ArrayList<>(bannerCount + 1);
            for (int i = 0; i < bannerCount; i++) {
                bannerUrl.add(banners.get(i).getImgUrl());
            }
            imageSlider.setImages(bannerUrl);
            imageSlider.setPlaceHolderId(R.drawable.bg_default);
            imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int position) {
                    // The tapped position indexes the banner list captured here, so each slide
                    // opens the href of its matching banner.
                    Router.open(getContext(), banners.get(position).getHref());
                }
            });
            imageSlider.resume();
        }
    }

    public void setSearchParam(StoreSearchParam param) {
        // A null param clears both keyword and filters before loading starts again.
        this.kewWord = param != null ? param.getKeyWord() : null;
        this.paramMap = param != null ? param.getParamMap() : null;
        startLoad();
    }

    public void switchMode(int mode) {
        // Requires the adapter to be the StoreAdapterNew that createAdapter returns; the grid is
        // then set up again for the new mode.
        StoreAdapterNew storeAdapterNew = (StoreAdapterNew) getAdapter();
        storeAdapterNew.setMode(mode);
        asGrid(4);
    }
}
