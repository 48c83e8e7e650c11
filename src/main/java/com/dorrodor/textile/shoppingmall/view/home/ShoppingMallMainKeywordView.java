/*
 * Shows a pull-to-refresh, paged list of goods for a keyword, with two advert headers above it.
 * Each header gets its own keyword-advert request, and bindHeaderView reads both results from the
 * shared miner group by index: 0 for the top banner and 1 for keyword adverts. Refresh resets
 * paging and flips abscale; load-more asks for the next page. The counters pageNum and
 * requestPageNum are committed when a page is read. Tapping an item opens its href and, when it
 * carries a recommend id, reports an ad click.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListKeywordAdvertView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListTopAdvertView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class ShoppingMallMainKeywordView extends PTRHeaderListDataView<LikeGoodsModel.Goods> {
    /**
     * Starts true and is replaced by each page's hasmore flag.
     */
    private boolean hasMore = true;
    /**
     * Last page whose data has been read.
     */
    private int pageNum = 1;
    /**
     * Page being requested; copied into pageNum once its response is read.
     */
    private int requestPageNum = 1;
    /**
     * Sent with both header and list requests, so it should be set before a refresh.
     */
    private String keyword = "";
    /**
     * View type for ordinary goods; ADV_TYPE marks hot-keyword advert items.
     */
    private int NORMAL_TYPE = 0;
    private int ADV_TYPE = 1;
    /**
     * Starts at 2 so the first refresh flips it to 1.
     */
    private int abscale = 2;

    /**
     * Header at position 1; created with height 0 and only grown by bindHeaderView when keyword
     * adverts exist.
     */
    private GoodsListKeywordAdvertView createKeyWordHeader() {
        GoodsListKeywordAdvertView goodsListKeywordAdvertView = new GoodsListKeywordAdvertView(getContext());
        goodsListKeywordAdvertView.setAB_KEYWORD_ADVERT_KEY("MainView_abKeywordAdvertKey");
        goodsListKeywordAdvertView.setTitleGone();
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        goodsListKeywordAdvertView.setLayoutParams(layoutParams);
        return goodsListKeywordAdvertView;
    }

    /**
     * Header at position 0; starts at height 0 like the keyword header.
     */
    private GoodsListTopAdvertView createTopAdvertHeader() {
        GoodsListTopAdvertView goodsListTopAdvertView = new GoodsListTopAdvertView(getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        goodsListTopAdvertView.setLayoutParams(layoutParams);
        return goodsListTopAdvertView;
    }

    /**
     * Both advert lists are read for every header, but only the branch matching the view's type
     * applies. A header with data becomes WRAP_CONTENT; without data it shrinks to 1 pixel, e.g. a
     * missing top-banner result leaves the top header 1 pixel tall.
     */
    @Override
    protected void bindHeaderView(int position, View view, DataMinerGroup dataMiner) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Casts dataMiner to DataMinerGroup inside getTopAdvert, so a plain miner here would
        // throw.
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> topAdvert = getTopAdvert(dataMiner);
        if (view instanceof GoodsListTopAdvertView) {
            GoodsListTopAdvertView goodsListTopAdvertView = (GoodsListTopAdvertView) view;
            if (ListUtil.isNotEmpty(topAdvert)) {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.requestLayout();
                }
                goodsListTopAdvertView.setData(topAdvert);
            } else {
                if (layoutParams != null) {
                    layoutParams.height = 1;
                    view.requestLayout();
                }
            }
        }

        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> keywordAdvert = getKeywordAdvert(dataMiner);
        if (view instanceof GoodsListKeywordAdvertView) {
            GoodsListKeywordAdvertView goodsListKeywordAdvertView = (GoodsListKeywordAdvertView) view;
            if (ListUtil.isNotEmpty(keywordAdvert)) {
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    view.requestLayout();
                }
                goodsListKeywordAdvertView.setData(keywordAdvert);
            } else {
                if (layoutParams != null) {
                    layoutParams.height = 1;
                    view.requestLayout();
                }
            }
        }
    }

    /**
     * Position 0 asks for "app_top_banner" and any other position asks for "app_top". This matches
     * header 0 being the top banner and header 1 the keyword advert. Neither request shows a
     * loading indicator.
     */
    @Override
    protected DataMiner createHeaderMiner(int position, DataMiner.DataMinerObserver observer) {
        ArrayMap<String, String> keywordAdvertRequestParams = new ArrayMap<>();
        keywordAdvertRequestParams.put("keyword", keyword);
        if (position == 0) {
            keywordAdvertRequestParams.put("position", "app_top_banner");
            DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getKeywordAdvert(keywordAdvertRequestParams, observer);
            dataMiner.setShowLoading(false);
            return dataMiner;
        } else {
            keywordAdvertRequestParams.put("position", "app_top");
            DataMiner dataMiner = ZData.getMiner(GoodsMiners.class).getKeywordAdvert(keywordAdvertRequestParams, observer);
            dataMiner.setShowLoading(false);
            return dataMiner;
        }
    }

    @Override
    protected int getHeaderCount() {
        // Must agree with createHeaderView and with the result indexes 0 and 1 read by
        // getTopAdvert and getKeywordAdvert.
        return 2;
    }

    @Override
    protected View createHeaderView(int position) {
        if (position == 0) {
            return createTopAdvertHeader();
        } else if (position == 1) {
            return createKeyWordHeader();
        } else {
            // Not reached while getHeaderCount returns 2.
            return null;
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<LikeGoodsModel.Goods, ?> createListAdapter() {
        return new RecyclerViewBaseAdapter<LikeGoodsModel.Goods, SimpleViewHolder>() {
            @Override
            protected int getDataItemViewType(int position) {
                LikeGoodsModel.Goods item = dataGet(position);
                // Items flagged as hot-keyword adverts get ADV_TYPE; everything else is
                // NORMAL_TYPE.
                return item.isHotKeywordsAdv() ? ADV_TYPE : NORMAL_TYPE;
            }

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                if (viewType == NORMAL_TYPE) {
                    HomeLikeGoodsItemView homeLikeGoodsItemView = new HomeLikeGoodsItemView(ShoppingMallMainKeywordView.this.getContext());
                    return new SimpleViewHolder(homeLikeGoodsItemView);
                } else {
                    HomeHotKeyAdvView homeHotKeyAdvView = new HomeHotKeyAdvView(ShoppingMallMainKeywordView.this.getContext());
                    return new SimpleViewHolder(homeHotKeyAdvView);
                }
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final LikeGoodsModel.Goods goods, final int position) {
                // Params are rebuilt on every bind, giving each cell a 4dp margin on all four
                // sides.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DensityUtil.dip2px(ShoppingMallMainKeywordView.this.getContext(), 4), DensityUtil.dip2px(ShoppingMallMainKeywordView.this.getContext(), 4), DensityUtil.dip2px(ShoppingMallMainKeywordView.this.getContext(), 4), DensityUtil.dip2px(ShoppingMallMainKeywordView.this.getContext(), 4));
                holder.itemView.setLayoutParams(layoutParams);

                ((Bindable) holder.itemView).bind(goods);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens for every tap; only the click report below depends on
                        // recommend_id.
                        Router.open(ShoppingMallMainKeywordView.this.getContext(), goods.getHref());
                        if (goods.getRecommend_id() == null) {
                            return;
                        }
                        final String sid = goods.getRecommend_id() + "";
                        ArrayMap<String, String> args = new ArrayMap<>();
                        args.put("adv_type", "recommend");
                        args.put("direct_url", goods.getHref());
                        args.put("sid", sid);
                        // Reported coordinate is one-based: the item bound at position 0 reports
                        // "1".
                        args.put("adv_coord", String.valueOf(position + 1));
                        MyInitADVUtil.getInstance().adv(args);
                    }
                });
            }
        }.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
    }

    public ShoppingMallMainKeywordView(Context context) {
        this(context, null);
    }

    public ShoppingMallMainKeywordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // asStaggered(2) is applied once, at construction.
        asStaggered(2);
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last one loaded. After a refresh resets it to 1, the first
        // load-more asks for curpage 2 and the next for 3. Apart from curpage, the parameters match the refresh
        // request.
        requestPageNum = pageNum + 1;
        ArrayMap<String, Object> keywordAdvertRequestParams = new ArrayMap<>();
        keywordAdvertRequestParams.put("curpage", requestPageNum);
        keywordAdvertRequestParams.put("page", 60);
        keywordAdvertRequestParams.put("keyword", keyword);
        keywordAdvertRequestParams.put("show_type", 2);
        keywordAdvertRequestParams.put("abscale", abscale);
        keywordAdvertRequestParams.put("show_goods_edittime", 1);
        DataMiner dataMiner = ZData.getMiner(HomeMiners.class).getHomeLikeGoodsPhp(keywordAdvertRequestParams, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner refreshDataMiner, DataMiner.DataMinerObserver observer) {
        // Flips abscale before building the request, so refreshes send 1, 2, 1, … in turn.
        onAbscale();

        // Both counters return to 1 so a later load-more asks for page 2.
        pageNum = 1;
        requestPageNum = 1;
        ArrayMap<String, Object> keywordAdvertRequestParams = new ArrayMap<>();
        keywordAdvertRequestParams.put("curpage", pageNum);
        keywordAdvertRequestParams.put("page", 60);
        keywordAdvertRequestParams.put("keyword", keyword);
        keywordAdvertRequestParams.put("show_type", 2);
        keywordAdvertRequestParams.put("abscale", abscale);
        keywordAdvertRequestParams.put("show_goods_edittime", 1);
        DataMiner dataMiner = ZData.getMiner(HomeMiners.class).getHomeLikeGoodsPhp(keywordAdvertRequestParams, observer);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    // Alternates abscale between 1 and 2 on each refresh
    private void onAbscale() {
        if (abscale == 1) {
            abscale = 2;
        } else {
            abscale = 1;
        }
    }

    @Override
    protected boolean hasMoreData(ArrayList<LikeGoodsModel.Goods> goods) {
        // Ignores the list passed in and answers from the hasmore flag of the last page read.
        return hasMore;
    }

    @Override
    protected ArrayList<LikeGoodsModel.Goods> getListDataFromMiner(DataMiner dataMiner) {
        // pageNum advances only here, when a response is read. After a refresh it is 1; a
        // load-more sets requestPageNum to 2, and reading that page makes pageNum 2, so the next
        // request is page 3.
        pageNum = requestPageNum;
        // Assumes the miner came from getHomeLikeGoodsPhp, as both list miners do.
        final HomeMiners.LikeGoodsEntity likeGoodsEntity = (HomeMiners.LikeGoodsEntity) dataMiner.getData();
        LikeGoodsModel likeGoodsModel = likeGoodsEntity.getResponseData();
        // Only a hasmore of exactly 1 allows further loading; any other value stops it.
        hasMore = likeGoodsModel.getHasmore() == 1;
        return likeGoodsModel.getDatas();
    }

    /**
     * Walks result 0 of the group down to the body list, returning null at the first missing
     * level. An empty body also gives null, so callers never see an empty list.
     */
    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getTopAdvert(DataMiner dataMiner) {
        DataMinerGroup minerGroup = (DataMinerGroup) dataMiner;
        GoodsMiners.KeywordAdvertEntity result = (GoodsMiners.KeywordAdvertEntity) minerGroup.getResult(0);
        if (result == null) {
            return null;
        }
        KeywordAdvertModel responseData = result.getResponseData();
        if (responseData == null) {
            return null;
        }
        KeywordAdvertModel.ContentBean content = responseData.getContent();
        if (content == null) {
            return null;
        }
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body = content.getBody();
        if (ListUtil.isEmpty(body)) {
            return null;
        }
        return body;
    }

    /**
     * Same null-on-missing walk as getTopAdvert, but reads result 1 and returns a new list rather
     * than the body itself.
     */
    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getKeywordAdvert(DataMiner dataMiner) {
        DataMinerGroup minerGroup = (DataMinerGroup) dataMiner;
        GoodsMiners.KeywordAdvertEntity result = (GoodsMiners.KeywordAdvertEntity) minerGroup.getResult(1);
        if (result == null) {
            return null;
        }
        KeywordAdvertModel responseData = result.getResponseData();
        if (responseData == null) {
            return null;
        }
        KeywordAdvertModel.ContentBean content = responseData.getContent();
        if (content == null) {
            return null;
        }
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> body = content.getBody();
        if (ListUtil.isEmpty(body)) {
            return null;
        }
        // At most the first 12 entries are kept
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> objects = new ArrayList<>();
        // With 15 entries, items 0–11 are copied; with 5, all 5 are copied into the new list.
        if (ListUtil.size(body) > 12) {
            for (int i = 0; i < 12; i++) {
                objects.add(body.get(i));
            }
        } else {
            objects.addAll(body);
        }
        return objects;
    }

    /**
     * Only stores the keyword; it takes effect on the next header or list request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
