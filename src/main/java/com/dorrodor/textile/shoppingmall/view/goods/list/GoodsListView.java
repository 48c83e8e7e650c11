/*
 * Shows a pull-to-refresh, paged list of goods with three header rows above it: a top banner
 * advert, a keyword advert block, and an order/filter bar that sticks. Page requests come from an
 * injected MinerProvider, which builds the request for a given page number. The view tracks both
 * the last loaded page and the page in flight, so load-more asks for the next one. Header data
 * comes from two advert requests whose parameters are taken from the search box text and the
 * provider's request. bindHeaderView reads both results from the header miner group to size and
 * fill each header, and order and filter events from the bar are forwarded to listeners set by the
 * owner.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsListReq;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsListAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.tools.BackTotopUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class GoodsListView extends PTRHeaderListDataView<Goods> {
    /**
     * Receives filter-button clicks from the order bar header; when null, the click is ignored.
     */
    private View.OnClickListener mFilterViewOnClickListener;
    /**
     * Receives order key/value changes from the order bar; when null, they are ignored.
     */
    private GoodsListOrderBar.OnOrderCallBack mOnOrderCallBack;
    /**
     * Source of the keyword sent with both advert requests; when null, an empty keyword is sent.
     */
    private EditTextWithDelete searchEdit;
    private MinerProvider provider;
    /**
     * Last page whose data reached getListDataFromMiner; starts at 1 and is reset to 1 on refresh.
     */
    private int pageIndex = 1;
    /**
     * Page number of the request most recently built; it is copied into pageIndex only when
     * getListDataFromMiner reads data.
     */
    private int requestPageIndex = 1;
    private GoodsListAdapter goodsListAdapter;
    /**
     * Filter count handed to the order bar on its next bind, set together with hasFilter through
     * changeFilterStatus.
     */
    private int size;
    private boolean hasFilter;
    /**
     * When false, bindHeaderView leaves every header at the zero height it was created with.
     */
    private boolean hasHeader;
    private OnRefreshListener onRefreshListener;

    public GoodsListView(Context context) {
        this(context, null);
    }

    private GoodsListOrderBar createFilterHeader() {
        GoodsListOrderBar layout = new GoodsListOrderBar(getContext());
        // Height 0 keeps the header hidden until bindHeaderView gives it WRAP_CONTENT.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        layout.setOnOrderCallBack(new GoodsListOrderBar.OnOrderCallBack() {
            @Override
            public void onCallBack(String key, String value) {
                if (mOnOrderCallBack != null) {
                    mOnOrderCallBack.onCallBack(key, value);
                }
            }
        });
        layout.setFilterViewOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilterViewOnClickListener != null) {
                    mFilterViewOnClickListener.onClick(v);
                }
            }
        });
        return layout;
    }

    private GoodsListKeywordAdvertView createKeyWordHeader() {
        GoodsListKeywordAdvertView keywordAdvertView = new GoodsListKeywordAdvertView(getContext());
        keywordAdvertView.setAB_KEYWORD_ADVERT_KEY("GoodsListView_abKeywordAdvertKey");
        keywordAdvertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return keywordAdvertView;
    }

    private GoodsListTopAdvertView createTopAdvertHeader() {
        GoodsListTopAdvertView topAdvertView = new GoodsListTopAdvertView(getContext());
        topAdvertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return topAdvertView;
    }

    /**
     * Switches to a two-column grid with transparent item backgrounds; returns without change if
     * createListAdapter has not yet built goodsListAdapter.
     */
    public void asGridView() {
        if (goodsListAdapter == null) {
            return;
        }
        goodsListAdapter.setItemBgSelector(R.drawable.ui_transparent_bg_selector);
        goodsListAdapter.asGrid();
        asGrid(2, null);
        // Rebinds every item so existing rows pick up the new layout mode.
        goodsListAdapter.notifyDataSetChanged();
    }

    public void asListView() {
        if (goodsListAdapter == null) {
            return;
        }
        goodsListAdapter.setItemBgSelector(R.drawable.ui_bg_selector);
        // Single-column list separated by lines in line_color.
        asList(getContext().getResources().getColor(R.color.line_color));
        goodsListAdapter.asList();
        goodsListAdapter.notifyDataSetChanged();

    }

    @Override
    protected void bindHeaderView(int index, View headerView, DataMinerGroup miner) {
        // Remembers the header that was bound most recently.
        this.headerView = headerView;
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (hasHeader) {
            // Advert headers are sized only when adverts are enabled; otherwise they keep their
            // current height, which is 0 after creation.
            if (isShowAdv) {
                // Result 0 of the group is the top banner request built for header index 0.
                ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> topAdvert = getTopAdvert(miner);
                if (headerView instanceof GoodsListTopAdvertView) {
                    GoodsListTopAdvertView goodsListTopAdvertView = (GoodsListTopAdvertView) headerView;
                    if (ListUtil.isNotEmpty(topAdvert)) {
                        if (lp != null) {
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            headerView.requestLayout();
                        }
                        goodsListTopAdvertView.setData(topAdvert);
                    } else {
                        if (lp != null) {
                            // Height 1 rather than WRAP_CONTENT when there is nothing to show; for
                            // example, a banner request with an empty body collapses the header to
                            // a one-pixel row.
                            lp.height = 1;
                            headerView.requestLayout();
                        }
                    }
                }

                // Result 1 holds the keyword advert request, trimmed to 12 entries.
                ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> keywordAdvert = getKeywordAdvert(miner);
                if (headerView instanceof GoodsListKeywordAdvertView) {
                    GoodsListKeywordAdvertView goodsListKeywordAdvertView = (GoodsListKeywordAdvertView) headerView;
                    if (ListUtil.isNotEmpty(keywordAdvert)) {
                        if (lp != null) {
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            headerView.requestLayout();
                        }
                        goodsListKeywordAdvertView.setData(keywordAdvert);
                    } else {
                        if (lp != null) {
                            lp.height = 1;
                            headerView.requestLayout();
                        }
                    }
                }
            }

            // The order bar becomes visible whenever hasHeader is true, showing the latest filter
            // flag and count.
            if (headerView instanceof GoodsListOrderBar) {
                GoodsListOrderBar goodsListOrderBar = (GoodsListOrderBar) headerView;
                goodsListOrderBar.changeFilterStatus(hasFilter, size);
                if (lp != null) {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    headerView.requestLayout();
                }
            }
        }
    }

    /**
     * Only stores the values; the order bar shows them the next time its header is bound.
     */
    public void changeFilterStatus(boolean hasFilter, int size) {
        this.hasFilter = hasFilter;
        this.size = size;
    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<Goods, ?> goodsRecyclerViewBaseAdapter) {
        View adapterView = super.createAdapterView(goodsRecyclerViewBaseAdapter);
        RecyclerView rc = getRecyclerView(adapterView);
        // Attaches the back-to-top helper to the RecyclerView inside the adapter view.
        BackTotopUtil.attachBackToTop(rc);
        return adapterView;
    }

    @Override
    protected DataMiner createHeaderMiner(final int headerIndex, DataMiner.DataMinerObserver observer) {
        // With no search box or provider request, the keys are still sent with empty values.
        String keyWord = "";
        if (searchEdit != null) {
            keyWord = searchEdit.getText().toString();
        }
        String gc_id = "";
        String is_todaynew = "";
        if (provider != null && provider.getGoodsListReq() != null) {
            gc_id = provider.getGoodsListReq().getParameter("gc_id");
            is_todaynew = provider.getGoodsListReq().getParameter("is_todaynew");
        }

        final ArrayMap<String, String> params = new ArrayMap<>();
        params.put("is_todaynew", is_todaynew);
        params.put("keyword", keyWord);
        // Index 0 asks for the top banner position without a category; any other index asks for
        // the keyword position filtered by gc_id.
        if (headerIndex == 0) {
            params.put("position", "app_top_banner");
            GoodsMiners mine = ZData.create(GoodsMiners.class);
            DataMiner dataMiner = mine.getKeywordAdvert(params, observer);
            // Header requests run without the loading indicator.
            dataMiner.setShowLoading(false);
            return dataMiner;
        } else {
            params.put("gc_id", gc_id);
            params.put("position", "app_top");
            GoodsMiners mine = ZData.create(GoodsMiners.class);
            DataMiner dataMiner = mine.getKeywordAdvert(params, observer);
            dataMiner.setShowLoading(false);
            return dataMiner;
        }

    }

    @Override
    protected View createHeaderView(int headerIndex) {
        // Index 0 is the top banner, 1 the keyword adverts and 2 the order bar; any other index
        // gets no view.
        if (headerIndex == 0) {
            return createTopAdvertHeader();
        } else if (headerIndex == 1) {
            return createKeyWordHeader();
        } else if (headerIndex == 2) {
            GoodsListOrderBar filterBarView = createFilterHeader();
            // These listeners replace the ones createFilterHeader set and forward to the same
            // fields.
            filterBarView.setFilterViewOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterViewOnClickListener != null) {
                        mFilterViewOnClickListener.onClick(v);
                    }
                }
            });
            filterBarView.setOnOrderCallBack(new GoodsListOrderBar.OnOrderCallBack() {
                @Override
                public void onCallBack(String key, String value) {
                    if (mOnOrderCallBack != null) {
                        mOnOrderCallBack.onCallBack(key, value);
                    }
                }
            });
            return filterBarView;
        }
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<Goods, ?> createListAdapter() {
        goodsListAdapter = new GoodsListAdapter();
        goodsListAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(View itemView, final Goods o, int position) {
                // Tapping a product opens its detail screen by goods id.
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), o.getGoods_id()));
            }
        });
        return goodsListAdapter;
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        DataMiner miner = null;
        // Asks for the page after the last one loaded. For example, after page 3 was read the
        // request is for page 4, while pageIndex stays 3 until that data is read. Without a
        // provider, null is returned.
        requestPageIndex = pageIndex + 1;
        if (provider != null) {
            miner = provider.createRefreshMiner(requestPageIndex, observer);
        }
        return miner;
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner oldDataMiner, DataMiner.DataMinerObserver observer) {
        DataMiner miner = null;
        // Refresh restarts paging at page 1 for both counters.
        pageIndex = 1;
        requestPageIndex = 1;
        if (provider != null) {
            miner = provider.createRefreshMiner(pageIndex, observer);
        }
        return miner;
    }

    @Override
    protected int getHeaderCount() {
        // Three headers: top banner, keyword adverts, order bar.
        return 3;
    }

    @Override
    protected int getStickHeader() {
        // The order bar at header index 2 is the sticky header.
        return 2;
    }

    public ArrayList<Goods> getGoodsList(DataMiner dataMiner) {
        // The list miner's data must be a GoodsListEntity2; a null entity or response yields null
        // rather than an empty list.
        GoodsMiners.GoodsListEntity2 entity = (GoodsMiners.GoodsListEntity2) dataMiner.getData();
        if (entity == null) {
            return null;
        }
        GoodsModel model = entity.getResponseData();
        if (model == null) {
            return null;
        }
        return model.getDatas();
    }

    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getKeywordAdvert(DataMiner miner) {
        DataMinerGroup dataMinerGroup = (DataMinerGroup) miner;
        // Result index 1 is the keyword advert request from createHeaderMiner.
        GoodsMiners.KeywordAdvertEntity entity = (GoodsMiners.KeywordAdvertEntity) dataMinerGroup.getResult(1);
        if (entity == null) {
            return null;
        }
        KeywordAdvertModel model = entity.getResponseData();
        if (model == null) {
            return null;
        }
        KeywordAdvertModel.ContentBean content = model.getContent();
        if (content == null) {
            return null;
        }
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list = content.getBody();
        // An empty body returns null, so bindHeaderView treats missing data and no adverts alike.
        if (ListUtil.isEmpty(list)) {
            return null;
        } else {
            // at most 12 keyword adverts are shown
            ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> viewList = new ArrayList<>();
            // Copies into a new list: for example, 15 entries give the first 12 in order, and 5
            // entries give all 5.
            if (ListUtil.size(list) > 12) {
                for (int i = 0; i < 12; i++) {
                    viewList.add(list.get(i));
                }
            } else {
                viewList.addAll(list);
            }
            return viewList;
        }
    }

    @Override
    protected ArrayList<Goods> getListDataFromMiner(DataMiner miner) {
        // Commits the requested page as loaded before extracting the goods.
        pageIndex = requestPageIndex;
        return getGoodsList(miner);
    }

    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getTopAdvert(DataMiner miner) {
        DataMinerGroup dataMinerGroup = (DataMinerGroup) miner;
        // Result index 0 is the top banner request; unlike the keyword list, this one is returned
        // uncapped and is the response's own list.
        GoodsMiners.KeywordAdvertEntity entity = (GoodsMiners.KeywordAdvertEntity) dataMinerGroup.getResult(0);
        if (entity == null) {
            return null;
        }
        KeywordAdvertModel model = entity.getResponseData();
        if (model == null) {
            return null;
        }
        KeywordAdvertModel.ContentBean content = model.getContent();
        if (content == null) {
            return null;
        }
        ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> list = content.getBody();
        if (ListUtil.isEmpty(list)) {
            return null;
        } else {
            return list;
        }
    }

    @Override
    protected boolean hasMoreData(ArrayList<Goods> datas) {
        return super.hasMoreData(datas);
    }

    public void onDestroy() {
        // Only keyword advert headers get an onDestroy call; other headers are left as they are.
        if (adapter != null && ListUtil.size(adapter.getHeaders()) > 0) {
            for (View selectHeaderView : adapter.getHeaders()) {
                if (selectHeaderView != null && selectHeaderView instanceof GoodsListKeywordAdvertView) {
                    ((GoodsListKeywordAdvertView) selectHeaderView).onDestroy();
                }
            }
        }
    }

    /**
     * Last header passed to bindHeaderView.
     */
    View headerView;

    @Override
    public void onPtrRefresh() {
        // The owner is notified before the base class starts the refresh.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
        super.onPtrRefresh();
    }

    public void setFilterViewOnClickListener(OnClickListener mFilterViewOnClickListener) {
        this.mFilterViewOnClickListener = mFilterViewOnClickListener;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setOnOrderCallBack(GoodsListOrderBar.OnOrderCallBack onOrderCallBack) {
        this.mOnOrderCallBack = onOrderCallBack;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setProvider(MinerProvider provider) {
        this.provider = provider;
    }

    public void setSearchEdit(EditTextWithDelete searchEdit) {
        this.searchEdit = searchEdit;
    }

    /**
     * Enables sizing and filling of the two advert headers in bindHeaderView.
     */
    boolean isShowAdv;

    public void setShowAdv(boolean showAdv) {
        isShowAdv = showAdv;
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Grid is the default layout.
        asGridView();
    }

    /**
     * Supplies the page requests for both refresh and load-more, plus the request whose gc_id and
     * is_todaynew parameters the advert requests reuse.
     */
    public interface MinerProvider {
        DataMiner createRefreshMiner(int pageIndex, DataMiner.DataMinerObserver observer);

        GoodsListReq getGoodsListReq();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
