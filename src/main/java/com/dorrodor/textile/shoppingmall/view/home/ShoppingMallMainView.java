/*
 * Builds a mall home screen: a header of banner slider, navigation grid, article flipper,
 * today-new and ranking tiles, special templates and a featured-store slider, above a paged
 * two-column goods list inside a pull-to-refresh layout. The constructor only wires views, the
 * adapter and the refresh listener, so nothing loads until refreshData runs, directly or from a
 * pull. refreshData resets paging, flips the sort order and fires two independent requests: one
 * whose result feeds bindHeader and one for the first goods page. loadMoreData asks for the next
 * page and appends it. Each result is applied on the UI thread, and a request sequence number lets
 * only the newest goods response change list state.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsRankingActivity;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.dorrodor.textile.shoppingmall.model.home.HotBuyGoodsAdv;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class ShoppingMallMainView extends LinearLayout {
    /**
     * Reset to true by refreshData and then taken from each fresh goods response; loadMoreData
     * requests nothing while it is false.
     */
    private boolean hasMore = true;
    /**
     * One-based page sent as curpage; loadMoreData raises it before the request, and a failed
     * append lowers it again.
     */
    private int pageNum = 1;
    /**
     * Raised once per goods request; each callback compares its captured value with this field and
     * drops its result if a newer request has since been sent. Example: a load-more goes out as 4,
     * then a refresh as 5; when 4 answers, 4 != 5, so it neither appends nor lowers pageNum, which
     * the refresh has already set back to 1.
     */
    private int requestSeq = 0;
    /**
     * True from sending a goods request until the newest request answers; stale answers leave it
     * set, and while it is true loadMoreData does nothing.
     */
    private boolean loading = false;
    /**
     * Sent with every goods request; a change through setKeyword only takes effect on the next
     * request.
     */
    private String keyword = "";
    /**
     * Sort value sent as abscale; each refreshData flips it between 1 and 2 before its request, so
     * starting from 2 the first refresh sends 1.
     */
    private int abscale = 2;//排序
    /**
     * Item views are built in code, so any viewType gets the same HomeLikeGoodsItemView.
     */
    private RecyclerViewBaseAdapter<LikeGoodsModel.Goods, ?> goodsListAdapter = new RecyclerViewBaseAdapter<LikeGoodsModel.Goods, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int dataItemViewType) {
            HomeLikeGoodsItemView view = new HomeLikeGoodsItemView(ShoppingMallMainView.this.getContext());
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder vh, final LikeGoodsModel.Goods data, final int dataPosition) {
            // Fresh layout params are set on every bind, giving each grid cell a 4dp margin on all
            // four sides.
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(DensityUtil.dip2px(ShoppingMallMainView.this.getContext(), 4), DensityUtil.dip2px(ShoppingMallMainView.this.getContext(), 4), DensityUtil.dip2px(ShoppingMallMainView.this.getContext(), 4), DensityUtil.dip2px(ShoppingMallMainView.this.getContext(), 4));
            vh.itemView.setLayoutParams(layoutParams);
            ((HomeLikeGoodsItemView) vh.itemView).bind(data);

            vh.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广告
                    Router.open(ShoppingMallMainView.this.getContext(), data.getHref());
                    if (data.getRecommend_id() == null) {
                        return;
                    }
                    String sid = data.getRecommend_id() + "";
                    ArrayMap<String, String> arrayMap = new ArrayMap<>();
                    arrayMap.put("adv_type", "recommend");
                    arrayMap.put("direct_url", data.getHref());
                    arrayMap.put("sid", sid + "");
                    // Reported position is one-based: the item at dataPosition 0 is sent as "1".
                    arrayMap.put("adv_coord", (dataPosition + 1) + "");
                    MyInitADVUtil.getInstance().adv(arrayMap);
                }
            });
        }

    }.setItemBgSelector(R.drawable.ui_transparent_bg_selector);

    private ImageSlider imageSlider;
    private ZRecyclerView navigationSlider;
    private MallArticlesFlipperView flipperView;
    //推广商品
    private LinearLayout ll_specials;
    private View ll_today_new_view;
    private View rl_goods_rank;
    private TextView tv_today_num;
    private ZImageView iv_goods_rank0;
    private ZImageView iv_goods_rank1;
    private SmartRefreshLayout refreshLayout;
    private ZRecyclerView goods_list;
    private TextView tv_goods_rank_info0;
    private TextView tv_goods_rank_info1;
    private FeaturedStoreSlider featured_store_slider;
    private RelativeLayout rl_featured_store;
    /**
     * Keeps the count from the last header bind in which the today-new list was non-empty; other
     * binds leave it as it was.
     */
    String today_new_count = "";

    public ShoppingMallMainView(Context context) {
        this(context, null);
    }

    public ShoppingMallMainView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as parent attaches the layout's children here, so rootView is
        // this view and all lookups below search inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.header_mall_home_top, this);
        imageSlider = (ImageSlider) ViewUtil.findView(rootView, R.id.slider_view);
        navigationSlider = (ZRecyclerView) ViewUtil.findView(rootView, R.id.navigation_view);
        flipperView = (MallArticlesFlipperView) ViewUtil.findView(rootView, R.id.flipper_view);
        ll_specials = (LinearLayout) ViewUtil.findView(rootView, R.id.ll_specials);

        ll_today_new_view = rootView.findViewById(R.id.ll_today_new_view);
        rl_goods_rank = rootView.findViewById(R.id.rl_goods_rank);
        tv_today_num = (TextView) rootView.findViewById(R.id.tv_today_num);
        iv_goods_rank0 = (ZImageView) rootView.findViewById(R.id.iv_goods_rank0);
        iv_goods_rank1 = (ZImageView) rootView.findViewById(R.id.iv_goods_rank1);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        goods_list = (ZRecyclerView) rootView.findViewById(R.id.goods_list);
        tv_goods_rank_info0 = (TextView) rootView.findViewById(R.id.tv_goods_rank_info0);
        tv_goods_rank_info1 = (TextView) rootView.findViewById(R.id.tv_goods_rank_info1);
        featured_store_slider = (FeaturedStoreSlider) rootView.findViewById(R.id.featured_store_slider);
        rl_featured_store = (RelativeLayout) rootView.findViewById(R.id.rl_featured_store);
        // The adapter and layout manager are attached before the refresh listener can start a
        // request that fills the list.
        initGoods();
        initRef();
    }


    /**
     * Rebuilds every header section from one response; a null response leaves the header as it
     * was.
     */
    private void bindHeader(DiscoverModel data) {
        if (data == null) {
            return;
        }
        initBanner(imageSlider, data.getBannerheight(), data.getBanners());
        initNavigationSlider(navigationSlider, data.getStore_navigation());
        flipperView.setData(data.getArticles());
        initHotBuyGoodsAdvView(data.getHot_buy_goods_adv());
        ll_specials.setVisibility(ListUtil.isNotEmpty(data.getSpecials()) ? VISIBLE : GONE);
        // Old template views are removed first so repeated refreshes don't stack duplicate
        // specials.
        ll_specials.removeAllViews();
        if (ListUtil.isNotEmpty(data.getSpecials())) {
            for (TemplateModel tempModel : data.getSpecials()) {
                TemplateView templateView = new TemplateView(getContext());
                templateView.setData(tempModel);
                // LayoutParams here resolves to LinearLayout.LayoutParams, the enclosing class's
                // parent; each template gets a 5dp top margin.
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, DensityUtil.dip2px(getContext(), 5), 0, 0);
                ll_specials.addView(templateView, lp);
            }
        }
        initFeaturedStore(data.getAds());
    }

    /**
     * Requests the header content with fixed query values; a failure is ignored and the header
     * keeps its last content.
     */
    private void getHeaderData() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("unique_code", "zjf.shop.index");
        params.put("is_distinct", "1");
        DataMiner discoverMiner = ZData.getMiner(HomeMiners.class).getHomeDiscoverPhp(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // Binding touches views, so the success work is posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The miner's payload is cast to the discover entity; a null model skips
                        // binding.
                        DiscoverModel data = ((HomeMiners.DiscoverEntity) miner.getData()).getResponseData();
                        if (data != null) {
                            bindHeader(data);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        discoverMiner.setShowLoading(false);
        discoverMiner.execute();

    }

    /**
     * type 1 replaces the list (refresh); any other value appends (load-more). Each request asks
     * for 60 goods.
     */
    private void getHomeLikeGoodsPhp(final int type) {
        int pageSize = 60;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("curpage", pageNum);//页数
        params.put("page", pageSize);//页大小
        params.put("keyword", keyword);//搜索关键字
        params.put("show_type", 2);//静态参数
        params.put("abscale", abscale);//排序
        params.put("orderkey", 2);//排序
        params.put("timearea", 7);//时间区
        params.put("show_goods_edittime", 1);//是否显示全新货品编辑时间
        // The value captured here identifies this request in both callbacks.
        final int seq = ++requestSeq;
        loading = true;
        DataMiner likeGoodsMiner = ZData.getMiner(HomeMiners.class).getHomeLikeGoodsPhp(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stale answer: a newer goods request has been sent, so this one changes
                        // nothing.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Cleared before the null check so that an empty response does not block
                        // later load-more calls.
                        loading = false;
                        LikeGoodsModel data = ((HomeMiners.LikeGoodsEntity) miner.getData()).getResponseData();
                        if (data == null) {
                            return;
                        }
                        // Any hasmore value other than 1 stops further paging until the next
                        // refresh.
                        hasMore = data.getHasmore() == 1;
                        ArrayList<LikeGoodsModel.Goods> datas = data.getDatas();
                        if (type == 1) {
                            goodsListAdapter.dataSetAndNotify(datas);
                        } else {
                            goodsListAdapter.dataAppendAndNotify(datas);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        // A failed append rolls the page back so the next load-more asks for the
                        // same page again: page 3 fails, pageNum returns to 2, and the next call
                        // requests 3. A failed refresh keeps page 1.
                        if (type != 1) {
                            --pageNum;
                        }
                    }
                });
                return false;
            }
        });
        likeGoodsMiner.setShowLoading(false);
        likeGoodsMiner.execute();

    }

    /**
     * Hides the slider when there are no banners; otherwise fills it with their image URLs and
     * reports banner clicks.
     */
    private void initBanner(ImageSlider slider, String bannerheight, final ArrayList<Banner> banners) {
        slider.setVisibility(ListUtil.isNotEmpty(banners) ? VISIBLE : GONE);
        if (ListUtil.isEmpty(banners)) {
            return;
        }
        // An unparsable or non-positive height leaves the slider's current ratio unchanged;
        // otherwise the ratio is screen width divided by the scaled banner height.
        float bannerHeight = NumberUtil.parseFloatOrZero(bannerheight);
        if (bannerHeight > 0) {
            slider.setRatio(DensityUtil.getScreenWidth(getContext()) / DensityUtil.scaleDip(getContext(), bannerHeight));
        }
        slider.setVisibility(VISIBLE);
        slider.setRollingInterval(4500);

        int len = banners.size();
        ArrayList<String> imageUrls = new ArrayList<>(len + 1);
        for (int i = 0; i < len; i++) {
            imageUrls.add(banners.get(i).getImgUrl());
        }
        slider.setImages(imageUrls);
        slider.setPlaceHolderId(R.drawable.bg_default);
        slider.setImageSliderAsRoundRect(true);
        slider.setRadius(DensityUtil.dip2px(getContext(), 12));
        slider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {
                // position indexes the same banners list the images were built from, so slide
                // order and banner order must match.
                Router.open(getContext(), banners.get(position).getHref());
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                arrayMap.put("adv_type", "advertise");
                arrayMap.put("direct_url", banners.get(position).getHref());
                arrayMap.put("sid", banners.get(position).getAdv_id());
                arrayMap.put("adv_coord", (position + 1) + "");
                MyInitADVUtil.getInstance().adv(arrayMap);
            }
        });
    }

    /**
     * Only the container is hidden for an empty list; the slider is still configured and given the
     * list.
     */
    private void initFeaturedStore(final ArrayList<DiscoverModel.ADS> banner) {
        rl_featured_store.setVisibility(ListUtil.isNotEmpty(banner) ? VISIBLE : GONE);
        featured_store_slider.setRollingInterval(4500);
        featured_store_slider.setPlaceHolderId(R.drawable.bg_default);
        featured_store_slider.setImageSliderAsRoundRect(true);
        featured_store_slider.setRadius(DensityUtil.dip2px(getContext(), 4));
        featured_store_slider.setImages(banner);
        featured_store_slider.setIndicatorVisibility(GONE);

    }

    private void initGoods() {
        goods_list.setAdapter(goodsListAdapter);
        // Staggered grid with two spans gives the two-column goods layout.
        RecyclerViewUtil.setVerticalStaggeredLayout(goods_list, 2);
    }

    /**
     * Both tile click listeners are installed before the null check, so the tiles open their
     * screens even when the model is missing.
     */
    private void initHotBuyGoodsAdvView(final HotBuyGoodsAdv hotBuyGoodsModel) {
        ll_today_new_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "main_today_new_goods");
                Router.open(getContext(), "apphref://NewProductsActivity");
            }
        });
        rl_goods_rank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "main_pic_goods_rank");
                Intent intent = new Intent(getContext(), GoodsRankingActivity.class);
                getContext().startActivity(intent);
            }
        });
        if (hotBuyGoodsModel == null) {
            return;
        }

        if (hotBuyGoodsModel.getTodaynew() != null) {
            ArrayList<HotBuyGoodsAdv.TodayNew.TodayNewGoods> list = hotBuyGoodsModel.getTodaynew().getToday_new_goods();

            // Only the first today-new item is shown; with an empty list the count text, image and
            // label keep their previous values.
            if (ListUtil.isNotEmpty(list)) {
                HotBuyGoodsAdv.TodayNew.TodayNewGoods todayNewGoods = list.get(0);
                today_new_count = hotBuyGoodsModel.getTodaynew().getToday_new_count();
                // The displayed text is the count string followed by a fixed suffix.
                tv_today_num.setText(today_new_count + "款全新好物");
                iv_goods_rank0.asRoundRect(DensityUtil.dip2px(getContext(), 4)).load(todayNewGoods.getGoods_image_url());
                tv_goods_rank_info0.setText(todayNewGoods.getDate_tag());
                tv_goods_rank_info0.setVisibility(VISIBLE);
                iv_goods_rank0.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getContext(), "main_today_new_goods");
                        Router.open(getContext(), "apphref://NewProductsActivity");
                    }
                });
            }

        }

        // Only the first ranking entry is used; a null entry hides its label and leaves the image
        // as it was.
        if (ListUtil.isNotEmpty(hotBuyGoodsModel.getGoodsrank())) {
            HotBuyGoodsAdv.GoodsRank goodsRank = hotBuyGoodsModel.getGoodsrank().get(0);
            tv_goods_rank_info1.setVisibility(goodsRank == null ? GONE : VISIBLE);
            if (goodsRank != null) {
                iv_goods_rank1.asRoundRect(DensityUtil.dip2px(getContext(), 4)).load(goodsRank.getGoods_image());
                tv_goods_rank_info1.setText("热度" + goodsRank.getScore());
            }
        }
    }

    private void initNavigationSlider(ZRecyclerView navigationSlider, final ArrayList<Navigation> navigations) {
        navigationSlider.setVisibility(ListUtil.isNotEmpty(navigations) ? VISIBLE : GONE);
        if (ListUtil.isEmpty(navigations)) {
            return;
        }

        // The adapter is constructed with the item count.
        HomeNavigationAdapter navigationAdapter = new HomeNavigationAdapter(ListUtil.size(navigations));
        navigationSlider.setAdapter(navigationAdapter);
        navigationAdapter.dataSetAndNotify(navigations);
        // Fewer than 8 items fill one horizontal row, 8 or more use two: 5 items give one row, 10
        // give two.
        if (ListUtil.size(navigations) < 8) {
            RecyclerViewUtil.setHorizontalGridLayout(navigationSlider, 1);
        } else {
            RecyclerViewUtil.setHorizontalGridLayout(navigationSlider, 2);
        }
    }

    /**
     * Auto load-more is off, so paging starts only from the footer pull or a direct loadMoreData
     * call.
     */
    private void initRef() {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setReboundDuration(50);
        ClassicsHeader header = new ClassicsHeader(getContext());
        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
                // The footer closes right after dispatching, without waiting for the network
                // answer.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
                // Likewise the header closes at once; data arrives later through the request
                // callbacks.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Any value other than 1 becomes 1, and 1 becomes 2.
     */
    private void onAbscale() {
        if (abscale == 1) {
            abscale = 2;
        } else {
            abscale = 1;
        }
    }

    /**
     * Does nothing while a goods request is pending or after the last page reported no more data.
     */
    public void loadMoreData() {
        if (hasMore && !loading) {
            ++pageNum;
            getHomeLikeGoodsPhp(2);
        }
    }

    /**
     * Does not check loading: the new request gets a higher sequence number, so answers to any
     * pending goods request are ignored.
     */
    public void refreshData() {
        hasMore = true;
        pageNum = 1;
        onAbscale();
        getHomeLikeGoodsPhp(1);
        getHeaderData();
    }

    /**
     * Stores the keyword only; call refreshData to reload the list with it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
