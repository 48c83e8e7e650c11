/*
 * Shows a goods list that can be searched, sorted and filtered, either for a text keyword or for
 * an image search. initDataFromIntent turns the intent extras into a GoodsListReq request and a
 * filterMap of active filters. onCreate then wires the list view, the filter drawer and the search
 * box to that shared request. GoodsListView calls back through getGoodsListReq and
 * createRefreshMiner to fetch pages. Searches, sort changes and applied filters each update
 * goodsListReq and then ask the list to reload. A persisted setting under AB_SCALE_KEY flips
 * between "1" and "2" on each entry, search and pull-to-refresh, and its current value is sent
 * with the request.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsListReq;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsFilterListView;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListOrderBar;
import com.dorrodor.textile.shoppingmall.view.goods.list.GoodsListView;
import com.dorrodor.textile.shoppingmall.view.goods.list.ImageCropDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.search.SearchHistoryUtil;

import java.net.URLDecoder;
import java.util.Set;

public class GoodsListActivity extends BaseActivity implements GoodsListOrderBar.OnOrderCallBack, GoodsListView.MinerProvider {

    /**
     * Intent extra keys read in initDataFromIntent. The factory methods below set only the
     * keyword, image URI and store id, so the other keys must be filled by whoever builds the
     * intent.
     */
    private static final String KEY_KEY_WORD = "param_keyword";
    private static final String KEY_ORDER_KEY = "param_orderkey";
    private static final String KEY_ORDER_VALUE = "param_ordervalue";
    private static final String KEY_IMAGE_URI = "param_image_uri";
    private static final String KEY_STORE_ID = "param_storeid";
    private static final String KEY_STC_ID = "param_stcid";
    private static final String KEY_TIME = "param_time";
    private static final String KEY_CHANNEL = "param_channel";
    private static final String KEY_BRAND_ID = "param_brandid";
    private static final String KEY_GC_ID = "param_gcid";
    private static final String KEY_FILTERS = "params_filters";
    private static final String IS_TODAY_NEW = "param_is_todaynew";
    private static final String SHOW_TYPE = "param_show_type";

    /**
     * Layout mode: 1 means grid and 0 means list. It starts at 1, so the first tap on iv_show_type
     * switches to the list.
     */
    private int showType = 1;
    /**
     * Settings key for the value that alternates between "1" and "2" and is copied into the
     * request as adscole.
     */
    private final String AB_SCALE_KEY = "abscaleKey";

    @BindView(R2.id.search_edit)
    EditTextWithDelete searchEdit;
    @BindView(R2.id.rv_goods_list)
    GoodsListView rvGoodsList;
    @BindView(R2.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R2.id.filter_View)
    GoodsFilterListView filterView;
    @BindView(R2.id.ll_search)
    LinearLayout llSearch;
    @BindView(R2.id.iv_search_image)
    ZImageView ivSearchImage;
    @BindView(R2.id.tv_search_image_tip)
    TextView tvSearchImageTip;
    /**
     * Crop dialog built on the first image tap and reused after that; null until then.
     */
    ImageCropDialog dialog;
    /**
     * URI of the searched image, already Uri-decoded; non-empty only in image-search mode.
     */
    private String imageUri;

    private String storeId;
    private String abscale;

    /**
     * True when the intent carried a store id. It hides the list's ads and is not updated by the
     * store fallback in onCreate.
     */
    private boolean isStoreFrom = false;

    /**
     * Builds the intent for a plain keyword search, with no image and no store.
     */
    public static Intent getIntent(Context context, String keyword) {
        Intent it = new Intent(context, GoodsListActivity.class);
        it.putExtra(KEY_KEY_WORD, keyword);
        return it;
    }

    /**
     * Builds the intent for an image search; a non-empty imageUri makes onCreate hide the text
     * search bar.
     */
    public static Intent getIntent(Context context, String keyword, String imageUri) {
        Intent it = new Intent(context, GoodsListActivity.class);
        it.putExtra(KEY_KEY_WORD, keyword);
        it.putExtra(KEY_IMAGE_URI, imageUri);
        return it;
    }


    /**
     * Builds the intent for a search inside one store; the store id also turns the list's ads off.
     */
    public static Intent getIntentFromStore(Context context, String keyword, String storeId) {
        Intent it = new Intent(context, GoodsListActivity.class);
        it.putExtra(KEY_KEY_WORD, keyword);
        it.putExtra(KEY_STORE_ID, storeId);
        return it;
    }

    /**
     * Fills keyWord, storeId, imageUri, gcId, filterMap and goodsListReq from the intent. onCreate
     * reads these fields, so this must run before its body.
     */
    @Override
    protected void initDataFromIntent(Intent intent) {
        // Reads the stored value, defaulting to "1", and writes back the other value. Opening with
        // "1" stores "2" for the next visit, while this request still sends "1".
        abscale = SettingManager.getStringWithDefault(AB_SCALE_KEY, "1");
        if (StringUtil.equalsNullSafe("1", abscale)) {
            SettingManager.putString(AB_SCALE_KEY, "2");
        } else {
            SettingManager.putString(AB_SCALE_KEY, "1");
        }

        keyWord = intent.getStringExtra(KEY_KEY_WORD);
        if (StringUtil.isNotBlank(keyWord)) {
            try {
                // A malformed percent escape makes decode throw, and the keyword then falls back
                // to empty rather than crashing the screen.
                keyWord = URLDecoder.decode(keyWord);
            } catch (Exception e) {
                keyWord = "";
            }
        }
        storeId = intent.getStringExtra(KEY_STORE_ID);
        isStoreFrom = !StringUtil.isEmpty(storeId);

        String imageUri = intent.getStringExtra(KEY_IMAGE_URI);
        if (StringUtil.isNotEmpty(imageUri)) {
            this.imageUri = Uri.decode(imageUri);
        }
        gcId = intent.getStringExtra(KEY_GC_ID);
        // gcId must stay non-null because haveFilterSize calls gcId.equals on it.
        if (gcId == null) {
            gcId = "";
        }
        String orderKey = intent.getStringExtra(KEY_ORDER_KEY);
        String orderValue = intent.getStringExtra(KEY_ORDER_VALUE);
        String stcId = intent.getStringExtra(KEY_STC_ID);
        String time = intent.getStringExtra(KEY_TIME);
        String brandId = intent.getStringExtra(KEY_BRAND_ID);
        String channel = intent.getStringExtra(KEY_CHANNEL);
        String show_type = intent.getStringExtra(SHOW_TYPE);
        String is_todaynew = intent.getStringExtra(IS_TODAY_NEW);

        goodsListReq.setKeyword(keyWord);
        goodsListReq.setOrder(orderKey, orderValue);
        goodsListReq.setStoreId(storeId);
        goodsListReq.setMallChannel(channel);
        goodsListReq.setStcId(stcId);
        goodsListReq.setTime(time);
        goodsListReq.setAdscole(abscale);
        goodsListReq.setGcId(gcId);
        goodsListReq.setShow_type(show_type);
        // initPutFilter skips blank values, so a missing gc_id or brandid adds no filter entry and
        // the filter badge stays off.
        initPutFilter("gc_id", gcId);

        goodsListReq.setBrandId(brandId);
        initPutFilter("brandid", brandId);

        // The packed filter string is applied after the single-field setters, so a key it repeats
        // overrides the value set above.
        String filter = intent.getStringExtra(KEY_FILTERS);
        splitFilter(filter);
        goodsListReq.setIs_todaynew(is_todaynew);
    }

    /**
     * Keyword currently sent with the request; it is refreshed from the search box on each search.
     */
    private String keyWord;

    /**
     * Makes the keyboard's search action act like the search icon: it saves history, flips the
     * alternating value and reloads. Returning true consumes the action; other actions go on to
     * default handling.
     */
    private void initSearchAction() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString();
                    saveGoodsSearchHistory(keyword);
                    onAbscale();
                    refreshGoodsList(true);
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * SearchHistoryUtil bucket where the keywords typed on this screen are stored.
     */
    private static final String GOODS_KEY_HISTORY = "GOODS_KEY_HISTORY";

    /**
     * The single request shared by this activity and GoodsListView; every search, sort and filter
     * change mutates this instance.
     */
    private GoodsListReq goodsListReq = new GoodsListReq();

    @Override
    public void onCallBack(String sort, String order) {
        // A new sort from the order bar reloads the list from the first page.
        goodsListReq.setOrder(sort, order);
        refreshGoodsList(true);
    }

    @Override
    public GoodsListReq getGoodsListReq() {
        return goodsListReq;
    }

    @Override
    public DataMiner createRefreshMiner(int page, DataMiner.DataMinerObserver observer) {
        ArrayMap<String, String> params = null;
        if (goodsListReq.buildParameter().size() > 0) {
            params = goodsListReq.buildParameter();
        }
        if (params != null) {
            //如果scoole是0 就不传edittime。
            params.put("show_goods_edittime", "1");
            String scoole = goodsListReq.getParameter("orderkey");
            if ("0".equals(scoole)) {
                params.remove("show_goods_edittime");
            }
        }

        DataMiner goodsList2 = ZData.create(GoodsMiners.class).getGoodsList2(page, 60, params, observer);
        goodsList2.setCacheable(false);
        return goodsList2;
    }

    /**
     * The empty save and restore hooks mean no screen state is kept across recreation; the intent
     * alone rebuilds it.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        // The list must get this activity as its provider before startLoad, because loading asks
        // for the request and the page fetcher.
        rvGoodsList.setProvider(this);
        rvGoodsList.setShowAdv(!isStoreFrom);
        rvGoodsList.setOnRefreshListener(new GoodsListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onAbscale();
            }
        });
        rvGoodsList.setFilterViewOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFilterView();
            }
        });
        rvGoodsList.setOnOrderCallBack(this);

        // Locked closed, the filter drawer cannot be swiped open; only openFilterView opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Shows the filters that came from the intent as already selected and sets the filter
        // button's badge to match.
        filterView.setSelectedParameter(filterMap);
        rvGoodsList.changeFilterStatus(haveFilter(filterMap), haveFilterSize(filterMap));

        // In image-search mode the text search bar, list header, filter loading and keyboard
        // search action are all left out, and the image is shown instead.
        if (StringUtil.isNotEmpty(imageUri)) {
            llSearch.setVisibility(View.GONE);
            rvGoodsList.setHasHeader(false);
            ivSearchImage.load(imageUri);
            tvSearchImageTip.setVisibility(View.VISIBLE);
        } else {
            ivSearchImage.setVisibility(View.GONE);
            tvSearchImageTip.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            rvGoodsList.setHasHeader(true);
            if (StringUtil.isNotBlank(keyWord)) {
                searchEdit.setText(keyWord);
                // A keyword from the intent counts as a search, so it goes into history just as a
                // typed one does.
                saveGoodsSearchHistory(keyWord);
            }
            filterView.startLoad();
            initSearchAction();
        }


        AppStoreManager manager = AppStoreManager.getInstance(); // 添加店铺id到请求中
        // Falls back to the currently selected store when the intent gave none. It runs after
        // isStoreFrom is set, so the ad setting is not affected.
        if (StringUtil.isEmpty(storeId) && manager.isNotDefaultStore()) {
            storeId = manager.getStoreInfo().getStoreId();
            goodsListReq.setStoreId(storeId);
        }
        rvGoodsList.setSearchEdit(searchEdit);
        // Starts the first load only after the store id is final, so the first page already
        // includes it.
        rvGoodsList.startLoad();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rvGoodsList.onDestroy();
    }

    /**
     * Flips the alternating value between "1" and "2", persists it and copies it into the request.
     * Any value other than "1", including null, becomes "1".
     */
    private void onAbscale() {
        if (StringUtil.equalsNullSafe("1", abscale)) {
            abscale = "2";
        } else {
            abscale = "1";
        }
        SettingManager.putString(AB_SCALE_KEY, abscale);
        this.goodsListReq.setAdscole(abscale);
    }

    /**
     * With clearAdv true, it uses refresh strategy 1 and takes the keyword from the search box.
     * With false, it uses strategy 0 and leaves the keyword as it is.
     */
    private void refreshGoodsList(boolean clearAdv) {

        String keyword = searchEdit.getText().toString();
        int strategy = 0;
        if (clearAdv) {
            strategy = 1;
            keyWord = keyword;
            goodsListReq.setKeyword(keyWord);
        }

        this.rvGoodsList.setRefreshStrategy(strategy);
        this.rvGoodsList.refreshWithLoadingMessage();
    }

    private void saveGoodsSearchHistory(String keyword) {
        // Whitespace-only input trims to null and is not saved, so a blank search leaves history
        // unchanged.
        keyword = StringUtil.trimOrNull(keyword);
        if (StringUtil.isNotBlank(keyword)) {
            SearchHistoryUtil.addHistory(GOODS_KEY_HISTORY, keyword);
        }
    }

    @OnClick(R2.id.iv_search)
    public void onSearchViewClick() {
        saveGoodsSearchHistory(searchEdit.getText().toString());
        onAbscale();
        refreshGoodsList(true);
    }

    /**
     * Handles back, the grid/list toggle, the filter drawer's confirm button and taps on the
     * searched image.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_show_type, R2.id.tv_sure, R2.id.iv_search_image})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.iv_show_type) {
            showType = showType == 0 ? 1 : 0;
            // The icon shows the mode the next tap will switch to: the grid icon while in list
            // mode, and the other way round.
            ImageView imageView = (ImageView) view;
            if (showType == 0) {
                imageView.setImageResource(R.mipmap.ic_data_type_grid);
                rvGoodsList.asListView();
            } else {
                imageView.setImageResource(R.mipmap.ic_data_type_list);
                rvGoodsList.asGridView();
            }

        } else if (id == R.id.tv_sure) {
            // When checkParameter fails, the drawer stays open and neither the request nor the
            // badge changes.
            boolean isDone = filterView.checkParameter();
            if (!isDone) {
                return;
            }
            addFilterParameter();
            rvGoodsList.changeFilterStatus(haveFilter(filterMap), haveFilterSize(filterMap));
            drawerLayout.closeDrawer(Gravity.RIGHT);
            refreshGoodsList(true);

        } else if (id == R.id.iv_search_image) {
            showCropDialog(imageUri);
        }

    }

    /**
     * Active filter key to value. It is seeded from the intent and replaced whole by
     * addFilterParameter; it drives the drawer's selection and the filter badge.
     */
    private ArrayMap<String, String> filterMap = new ArrayMap<>();

    void openFilterView() {
        if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The dialog is built only once, so the goodstype filter it receives is the value at that
     * first tap; later calls just show it again.
     */
    private void showCropDialog(String fileName) {
        if (dialog == null) {
            ArrayMap<String, String> param = new ArrayMap<>();
            if (filterMap != null && filterMap.containsKey("goodstype")) {
                param.put("goodstype", filterMap.get("goodstype"));
            }

            dialog = ImageCropDialog.BuildeDialog(this);
            dialog.setImageUri(fileName, param);
            dialog.setActionCallBack(new ImageCropDialog.ActionCallBack() {
                @Override
                public void onResult(String keyword) {
                    keyWord = keyword;
                    rvGoodsList.setRefreshStrategy(0);
                    rvGoodsList.refreshWithLoadingMessage();
                }
            });
        }

        dialog.show();
    }

    private String gcId = "";

    /**
     * True when at least one filter has a non-blank value; an empty or null map gives false.
     */
    private boolean haveFilter(ArrayMap<String, String> filterMap) {
        boolean haveFilter = false;
        if (null != filterMap && filterMap.size() > 0) {
            Set<String> keys = filterMap.keySet();
            for (String key : keys) {
                if (StringUtil.isNotBlank(filterMap.get(key))) {
                    haveFilter = true;
                    break;
                }
            }

        }
        return haveFilter;
    }

    /**
     * Counts the non-blank filters whose value is not the category id. For example, with gcId "12"
     * and {gc_id:"12", brandid:"5"}, the count is 1.
     */
    private int haveFilterSize(ArrayMap<String, String> filterMap) {
        int count = 0;
        if (null != filterMap && filterMap.size() > 0) {
            Set<String> keys = filterMap.keySet();
            for (String key : keys) {
                if (StringUtil.isNotBlank(filterMap.get(key))
                        && !gcId.equals(filterMap.get(key))) {
                    count++;
                }
            }

        }
        return count;
    }

    private void initPutFilter(String key, String value) {
        if (StringUtil.isNotBlank(key) && StringUtil.isNotBlank(value)) {
            filterMap.put(key, value);
        }
    }

    /**
     * Parses comma-separated key|value pairs into the request and filterMap. For example,
     * "a|1,b|2" sets a=1 and b=2, while an item with no '|' is skipped. Text after a second '|' is
     * ignored.
     */
    private void splitFilter(String filter) {
        if (StringUtil.isEmpty(filter)) {
            return;
        }
        filter = URLDecoder.decode(filter);
        String[] filterArr = filter.split(",");
        for (String filterStr : filterArr) {
            String[] filterItemArr = filterStr.split("\\|");
            if (filterItemArr.length > 1) {
                String key = filterItemArr[0];
                String value = filterItemArr[1];
                goodsListReq.setParameter(key, value);
                filterMap.put(key, value);
            }
        }
    }

    /**
     * Replaces filterMap with the drawer's current selection and copies each entry into the
     * request.
     */
    public void addFilterParameter() {
        filterMap = filterView.buildParameter();
        filterView.setSelectedParameter(filterMap);

        if (null != filterMap && filterMap.size() > 0) {
            Set<String> keys = filterMap.keySet();
            for (String key : keys) {
                String value = filterMap.get(key);
                goodsListReq.setParameter(key, value);
            }
        }

    }
}
