/*
 * Shows new-product goods in a pull-to-refresh list with three headers above the items: a top
 * advert, a keyword advert and a sort/filter bar. Each header is built in createHeaderView and
 * loaded by a miner from createHeaderMiner, and bindHeaderView then shows or hides it from that
 * data. List pages come from the injected MinerProvider: pageIndex and requestPageIndex track
 * paging, and getGoodsList sets hasMoreData from the response total at ten goods per page. The
 * filter bar can be created twice, and each copy mirrors the other's time and sort choice. Tapping
 * a goods opens its detail screen and, for a logged-in user, records the view and marks the item
 * as viewed.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.sobot.chat.utils.SharedPreferencesUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.dorrodor.textile.shoppingmall.model.goods.NewProductGoods;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListKeywordAdvertView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.BackTotopUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class NewProductListView extends PTRHeaderListDataView<NewProductGoods.Goods> {

    /**
     * Assigned in createListAdapter; asGridView and the view-recorded callback use it to redraw
     * the list.
     */
    private GoodsListAdapter2 goodsListAdapter;

    /**
     * Supplies the shared request parameters and builds the list miner for a given page number;
     * the refresh and load-more paths both go through createRefreshMiner.
     */
    public interface MinerProvider {
        ArrayMap<String, String> getParameters();

        DataMiner createRefreshMiner(int pageIndex, DataMiner.DataMinerObserver loadObserver);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * createHeaderMiner calls getParameters on this without a null check, so it must be set before
     * headers load; the list miners simply come back null when it is absent.
     */
    private MinerProvider provider;

    public void setProvider(MinerProvider provider) {
        this.provider = provider;
    }

    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    protected int getHeaderCount() {
        // Header positions are 0 for the top advert, 1 for the keyword advert and 2 for the filter
        // bar, matching createHeaderView.
        return 3;
    }

    /**
     * When false, bindHeaderView changes nothing, so every header keeps the zero height it was
     * given at creation.
     */
    private boolean hasHeader;

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    private boolean hasFilter;

    public void changeFilterStatus(boolean selected) {
        this.hasFilter = selected;
    }

    public void setShowAdv(boolean showAdv) {
        isShowAdv = showAdv;
    }

    /**
     * Gates binding of both advert headers; the filter bar is shown regardless.
     */
    boolean isShowAdv; // true显示 置顶位

    public NewProductListView(Context context) {
        this(context, null);
    }

    public NewProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        asGridView();
    }

    public void asGridView() {
        // Returns early while the adapter does not exist yet; otherwise it resets the item
        // background selector to 0 and switches to a two-column grid.
        if (null == goodsListAdapter) return;
        goodsListAdapter.setItemBgSelector(0);
        asGrid(2, null);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected View createAdapterView(RecyclerViewBaseAdapter<NewProductGoods.Goods, ?> adapter) {
        // Adds a back-to-top icon to the RecyclerView that the base class built.
        View adapterView = super.createAdapterView(adapter);

        //回到顶部
        BackTotopUtil.attachBackToTopWithIcon(getRecyclerView(adapterView), R.drawable.ic_top);
        return adapterView;
    }

    @Override
    protected int getStickHeader() {
        // Position 2 is the filter bar in createHeaderView.
        return 2;
    }

    /**
     * pageIndex is the last page whose data arrived, and requestPageIndex is the page asked for.
     * Both restart at 1 on refresh, and hasMoreData is overwritten by getGoodsList.
     */
    private int pageIndex = 1;
    private int requestPageIndex = 1;
    boolean hasMoreData = true;

    private View.OnClickListener mFilterViewOnClickListener;

    public void setFilterViewOnClickListener(View.OnClickListener filterViewOnClickListener) {
        mFilterViewOnClickListener = filterViewOnClickListener;
    }

    GoodsListOrderBar2 filterGoodsHeaderView1;
    GoodsListOrderBar2 filterGoodsHeaderView2;

    private GoodsListOrderBar2 createFilterHeader() {
        // Maps the saved time key string to a selection index: "10"→0, "1"→1, "2"→2, "3"→3, "7"→4,
        // "14"→5. For example, a stored "7" selects index 4, while an unknown value keeps the
        // default 3.
        int param_TimeKey = 3;
        String filtertime = SharedPreferencesUtil.getStringData(getContext(), "PARAM_TIMEKEY", "3");
        if (!TextUtils.isEmpty(filtertime)) {
            switch (filtertime) {
                case "10":
                    param_TimeKey = 0;
                    break;
                case "1":
                    param_TimeKey = 1;
                    break;
                case "2":
                    param_TimeKey = 2;
                    break;
                case "3":
                    param_TimeKey = 3;
                    break;
                case "7":
                    param_TimeKey = 4;
                    break;
                case "14":
                    param_TimeKey = 5;
                    break;
            }
        }
        // The first call creates and returns the first bar; every later call builds a new second
        // bar, replacing any earlier one.
        if (null == filterGoodsHeaderView1) {
            filterGoodsHeaderView1 = new GoodsListOrderBar2(getContext());
            filterGoodsHeaderView1.setData(param_TimeKey);
            // Starts at zero height, so the bar stays hidden until bindHeaderView sets
            // WRAP_CONTENT.
            filterGoodsHeaderView1.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            filterGoodsHeaderView1.setOnOrderCallBack(new GoodsListOrderBar2.OnOrderCallBack() {
                @Override
                public void onCallBack(String newFilter, String order) {
                    // Forwards the choice outward, then copies the time and sort into the second
                    // bar so both stay alike; with no outer callback set, nothing is forwarded or
                    // mirrored.
                    if (mOnOrderCallBack != null) {
                        mOnOrderCallBack.onCallBack(newFilter, order);
                        if (null != filterGoodsHeaderView2) {
                            filterGoodsHeaderView2.setNewProductTime(filterGoodsHeaderView1.getNewProductTime());
                            filterGoodsHeaderView2.selectSort(filterGoodsHeaderView1.sortIndex,filterGoodsHeaderView1.order);
                        }
                    }
                }
                @Override
                public void onNewProductsTime(String PARAM_TIMEKEY) {
                    if (mOnOrderCallBack != null) {
                        mOnOrderCallBack.onNewProductsTime(PARAM_TIMEKEY);
                        if (null != filterGoodsHeaderView2) {
                            filterGoodsHeaderView2.setNewProductTime(filterGoodsHeaderView1.getNewProductTime());
                        }
                    }
                }
            });
            filterGoodsHeaderView1.setFilterViewOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mFilterViewOnClickListener) mFilterViewOnClickListener.onClick(v);
                }
            });
            return filterGoodsHeaderView1;
        } else {
            // Only reached when the first bar exists, so the second bar copies its filter status
            // and size and starts in the same state.
            filterGoodsHeaderView2 = new GoodsListOrderBar2(getContext());
            filterGoodsHeaderView2.setData(param_TimeKey);
            if (null != filterGoodsHeaderView1)
                filterGoodsHeaderView2.setFilterStatus(filterGoodsHeaderView1.getFilterStatus(), filterGoodsHeaderView1.size);
            filterGoodsHeaderView2.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            filterGoodsHeaderView2.setOnOrderCallBack(new GoodsListOrderBar2.OnOrderCallBack() {

                @Override
                public void onCallBack(String newFilter, String order) {
                    // Same mirroring as the first bar, in the other direction: the first bar takes
                    // this bar's time and sort.
                    if (mOnOrderCallBack != null) {
                        mOnOrderCallBack.onCallBack(newFilter, order);
                        if (null != filterGoodsHeaderView1){
                            filterGoodsHeaderView1.setNewProductTime(filterGoodsHeaderView2.getNewProductTime());
                            filterGoodsHeaderView1.selectSort(filterGoodsHeaderView2.sortIndex, filterGoodsHeaderView2.order);
                        }
                    }
                }

                @Override
                public void onNewProductsTime(String PARAM_TIMEKEY) {
                    if (mOnOrderCallBack != null) {
                        mOnOrderCallBack.onNewProductsTime(PARAM_TIMEKEY);
                       if (null != filterGoodsHeaderView1){
                           filterGoodsHeaderView1.setNewProductTime(filterGoodsHeaderView2.getNewProductTime());
                       }
                    }
                }
            });
            filterGoodsHeaderView2.setFilterViewOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mFilterViewOnClickListener) mFilterViewOnClickListener.onClick(v);
                }
            });
            return filterGoodsHeaderView2;
        }
    }

    //关键词广告
    private GoodsListKeywordAdvertView createKeyWordHeader() {
        // Zero height hides the keyword header until bindHeaderView finds keyword ads for it.
        GoodsListKeywordAdvertView goodsListKeywordAdvertView = new GoodsListKeywordAdvertView(getContext());
        goodsListKeywordAdvertView.setAB_KEYWORD_ADVERT_KEY("NewProductListView_abKeywordAdvertKey");
        goodsListKeywordAdvertView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return goodsListKeywordAdvertView;
    }

    //置顶广告
    private GoodsListTopAdvertView2 createTopAdvertHeader() {
        // Also starts at zero height, and bindHeaderView opens it only when top-advert data
        // exists.
        GoodsListTopAdvertView2 adView = new GoodsListTopAdvertView2(getContext());
        adView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return adView;
    }

    private GoodsListOrderBar2.OnOrderCallBack mOnOrderCallBack;

    public void setOnOrderCallBack(GoodsListOrderBar2.OnOrderCallBack onOrderCallBack) {
        mOnOrderCallBack = onOrderCallBack;
    }

    @Override
    protected View createHeaderView(int position) {
        // Positions beyond 2 get no header.
        if (position == 0) {
            return createTopAdvertHeader();
        } else if (position == 1) {
            return createKeyWordHeader();
        } else if (position == 2) {
            return createFilterHeader();
        }
        return null;
    }

    @Override
    protected DataMiner createHeaderMiner(int position, DataMiner.DataMinerObserver loadObserver) {

        // Position 0 asks for the "app_top_banner" slot through getKeywordAdvert; every other
        // position asks for "app_top" through getKeywordAdvertV2. getTopAdvert and
        // getKeywordAdvert later read group results 0 and 1.
        ArrayMap<String, String> parameters = provider.getParameters();
        if (position == 0) {
            parameters.put("position","app_top_banner");
            DataMiner miner = ZData.create(GoodsMiners.class).getKeywordAdvert(parameters, loadObserver);
            // Header loads run without a loading indicator.
            miner.setShowLoading(false);
            return miner;
        } else {
            parameters.put("position","app_top");
            DataMiner miner = ZData.create(GoodsMiners.class).getKeywordAdvertV2(parameters, loadObserver);
            miner.setShowLoading(false);
            return miner;
        }
    }

    @Override
    protected void bindHeaderView(int position, View header, DataMinerGroup dataMinerGroup) {
        // When the header has no layout params, the height changes below are skipped and only the
        // data is set.
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        if (hasHeader) {
            if (isShowAdv) {
                // Both advert lists are read for every header; the instanceof checks decide which
                // one this header uses.
                ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> topAdvertData = getTopAdvert(dataMinerGroup);
                if (header instanceof GoodsListTopAdvertView2) {
                    GoodsListTopAdvertView2 adView = (GoodsListTopAdvertView2) header;
                    if (ListUtil.isNotEmpty(topAdvertData)) {
                        if (layoutParams != null) {
                            layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
                            header.requestLayout();
                        }
                        adView.setData(topAdvertData);
                    } else {
                        if (layoutParams != null) {
                            // With no top ads, the header shrinks to 1 pixel instead of wrapping
                            // content.
                            layoutParams.height = (1);
                            header.requestLayout();
                        }
                    }
                }

                ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> keywordAdvertData = getKeywordAdvert(dataMinerGroup);
                if (header instanceof GoodsListKeywordAdvertView) {
                    GoodsListKeywordAdvertView adView = (GoodsListKeywordAdvertView) header;
                    if (ListUtil.isNotEmpty(keywordAdvertData)) {
                        if (layoutParams != null) {
                            layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
                            header.requestLayout();
                        }
                        adView.setData(keywordAdvertData);
                    } else {
                        if (layoutParams != null) {
                            // With no keyword ads, this header also shrinks to 1 pixel.
                            layoutParams.height = (1);
                            header.requestLayout();
                        }
                    }
                }
            }

            // The filter bar opens whenever hasHeader is true, even if isShowAdv is false.
            if (header instanceof GoodsListOrderBar2) {
                if (layoutParams != null) {
                    layoutParams.height = (ViewGroup.LayoutParams.WRAP_CONTENT);
                    header.requestLayout();
                }
            }
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<NewProductGoods.Goods, ?> createListAdapter() {
        goodsListAdapter = new GoodsListAdapter2();

        // A tap opens the detail screen first, then records the view in the background.
        goodsListAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<NewProductGoods.Goods>() {
            @Override
            public void onItemClick(View itemView, NewProductGoods.Goods item, int position) {
                getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), item.getGoods_id()));
                viewGoodsDetail(item);
            }
        });

        return goodsListAdapter;
    }

    @Override
    protected DataMiner createListRefreshDataMiner(DataMiner headerDataMiner, DataMiner.DataMinerObserver loadObserver) {
        // A refresh always restarts at page 1; the provider builds the miner, or null is returned
        // when there is no provider.
        pageIndex = 1;
        requestPageIndex = 1;
        return provider != null ? provider.createRefreshMiner(pageIndex, loadObserver) : null;
    }

    @Override
    protected DataMiner createListLoadMoreDataMiner(DataMiner.DataMinerObserver loadObserver) {
        // Asks for the page after the last one loaded, so even the first load-more asks for page 2;
        // pageIndex goes up only when its data arrives.
        requestPageIndex = pageIndex + 1;
        return provider != null ? provider.createRefreshMiner(requestPageIndex, loadObserver) : null;
    }

    @Override
    protected ArrayList<NewProductGoods.Goods> getListDataFromMiner(DataMiner miner) {
        // Commits the requested page only once data arrives, so getGoodsList computes hasMoreData
        // with the new page. After a refresh this is 1.
        pageIndex = requestPageIndex;
       return getGoodsList(miner);
    }

    @Override
    protected boolean hasMoreData(ArrayList<NewProductGoods.Goods> listData) {

        // Ignores listData and returns the flag that getGoodsList set for the latest response.
        return hasMoreData;
    }

    public ArrayList<NewProductGoods.Goods> getGoodsList(DataMiner miner) {
        GoodsMiners.NewProductEntity entity = (GoodsMiners.NewProductEntity) miner.getData();
        if (entity != null) {
            NewProductGoods responseData = entity.getResponseData();
            if (responseData != null) {
                int total = responseData.getTotal();
                // Assumes ten goods per page. With a total of 25, page 2 gives 20 < 25, so there
                // is more; page 3 gives 30 < 25, so there is not. When the entity or response is
                // null, it returns null and leaves hasMoreData unchanged.
                hasMoreData = pageIndex * 10 < total;
                return responseData.getData();
            }
        }
        return null;
    }

    public void onDestroy() {
        // The host should call this when the view goes away, so that keyword advert headers can
        // release what they hold.
        if (null != adapter && ListUtil.size(adapter.getHeaders()) > 0) {
            for (View header : adapter.getHeaders()) {
                if (null != header && header instanceof GoodsListKeywordAdvertView) {
                    GoodsListKeywordAdvertView goodsListKeywordAdvertView = (GoodsListKeywordAdvertView) header;
                    goodsListKeywordAdvertView.onDestroy();
                }
            }
        }
    }


    private void viewGoodsDetail(final NewProductGoods.Goods goods) {
        // Runs only for a logged-in user and a goods with a non-empty id; the request shows no
        // loading indicator and no error toast.
        if (!LoginManager.isLoggedOut() && goods != null && !TextUtils.isEmpty(goods.getGoods_id())) {

            DataMiner miner = ZData.create(GoodsMiners.class).viewGoodsDetail(goods.getGoods_id(), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread; it marks the item as viewed and redraws the
                            // whole list.
                            goods.setIs_user_view(1);
                            goodsListAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            });
            miner.setShowLoading(false);
            miner.setShowErrorToast(false);
            miner.work();
        }
    }

    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getKeywordAdvert(DataMiner headerDataMiner) {
        // The miner must be the header DataMinerGroup; result 1 comes from header position 1. Any
        // missing level or an empty body returns null, so callers never get an empty list.
        DataMinerGroup dataMinerGroup = (DataMinerGroup) headerDataMiner;
        GoodsMiners.KeywordAdvertEntity entity = (GoodsMiners.KeywordAdvertEntity) dataMinerGroup.getResult(1);
        if (entity == null) {
            return null;
        }
        KeywordAdvertModel responseData = entity.getResponseData();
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

    public ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> getTopAdvert(DataMiner headerDataMiner) {
        DataMinerGroup dataMinerGroup = (DataMinerGroup) headerDataMiner;
        // Same walk as getKeywordAdvert but reads result 0, the top-banner response from header
        // position 0.
        GoodsMiners.KeywordAdvertEntity entity = (GoodsMiners.KeywordAdvertEntity) dataMinerGroup.getResult(0);
        if (entity == null) {
            return null;
        }
        KeywordAdvertModel responseData = entity.getResponseData();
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

    public void setFilterStatus(String Status, int size) {
        // Pushes the status to whichever bars exist, so both copies match.
        if (null != filterGoodsHeaderView1)
            filterGoodsHeaderView1.setFilterStatus(Status, size);
        if (null != filterGoodsHeaderView2)
            filterGoodsHeaderView2.setFilterStatus(Status, size);
    }

    @Override
    public void onPtrRefresh() {
        // The listener is told before the base class starts its refresh.
        if (null != onRefreshListener) {
            onRefreshListener.onRefresh();
        }
        super.onPtrRefresh();
    }
}
