/*
 * Shows one store's detail page: a banner, a store header, a follow button, recommended goods and
 * a sortable goods list. The framework first runs a two-request miner group, and getDataFromMiner
 * splits its results into the store model and the recommended goods; bindView then fills the views
 * from both. Collapsing the app bar for the first time triggers a silent follow-popup query that
 * may show a follow bar for ten seconds. Follow changes made here are posted as StoreFollowEvent,
 * and events received here keep the follow button, the follow bar and the header in step.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.FavoritesStorePopupModel;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetail;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.dorrodor.textile.shoppingmall.view.store.StoreGoodsListBar;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreRecommendGoodsAdapter;
import com.dorrodor.textile.shoppingmall.view.store.list.StoreListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailView extends SimpleDataView<StoreDetailModel> implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

    private ImageSlider isStoreBanner;
    private StoreDetailesInfoHeaderView2 infoHeaderView;
    private StoreListView storeGoodsListView;
    private StoreRecommendGoodsAdapter storeRecommendGoodsAdapter;
    private RecyclerView recyclerviewRecommendedGoods;
    private PhpRecommendGoodsModel phpRecommendGoodsModel;
    private LinearLayout llStoreInfo;
    private StoreGoodsListBar filterBar;
    private LinearLayout llFollowLayout;
    private FavoriteButton btnFollow2;
    private ImageView ivClose;

    /**
     * Where the app bar was last seen, as set by onOffsetChanged; IDLE means partly scrolled.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    public State mCurrentState = State.IDLE;

    public StoreDetailView(Context context) {
        this(context, null, "");
    }

    /**
     * storeId may be replaced later by startLoad(String) before data is requested, because the
     * miners read the field and not this argument.
     */
    public StoreDetailView(Context context, AttributeSet attrs, String storeId) {
        super(context, attrs);
        this.storeId = storeId;
    }

    private String storeId;

    @Override
    protected View createView(Context context) {
        // Registers for StoreFollowEvent so storeFollowEvent can receive follow changes made
        // elsewhere, including those this view posts itself.
        EventBusHelper.register(getContext(), this);
        View rootView = View.inflate(context, R.layout.view_store_detail, null);
        isStoreBanner = ViewUtil.findView(rootView, R.id.is_store_banner);
        infoHeaderView = ViewUtil.findView(rootView, R.id.info_header_view);
        storeGoodsListView = ViewUtil.findView(rootView, R.id.store_goods_list_view);
        recyclerviewRecommendedGoods = ViewUtil.findView(rootView, R.id.recyclerview_recommended_goods);
        llStoreInfo = ViewUtil.findView(rootView, R.id.ll_store_info);
        filterBar = ViewUtil.findView(rootView, R.id.filter_bar);

        llFollowLayout = ViewUtil.findView(rootView, R.id.ll_follow_layout);
        btnFollow2 = ViewUtil.findView(rootView, R.id.btn_follow2);
        ivClose = ViewUtil.findView(rootView, R.id.iv_close);
        AppBarLayout appBarLayout = ViewUtil.findView(rootView, R.id.AppBarLayout);

        ivClose.setOnClickListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        // Starts the bar on its first entry; the list itself is loaded from bindView, not from
        // here.
        filterBar.setSelected(0);
        filterBar.setOnOrderCallBack(new StoreGoodsListBar.OnOrderCallBack() {
            @Override
            public void onCallBack(String orderKey, String orderOp) {
                // map the filter bar's sort key to the list's sort type and order; unknown keys pass through unchanged
                String type = orderKey, order = orderOp;
                // Example: "goods_common.goods_price" with "asc" gives type "3" and order "1";
                // with any other op the order is null. "goods_common.all" clears both, so the list
                // is asked for with no sort.
                switch (orderKey) {
                    case "goods_common.all":
                        type = null;
                        order = null;
                        break;
                    case "num":
                        type = "1";
                        order = null;
                        break;
                    case "goods_common.goods_addtime":
                        type = "0";
                        order = null;
                        break;
                    case "goods_common.common_click":
                        type = "2";
                        order = null;
                        break;
                    case "goods_common.goods_price":
                        type = "3";
                        order = "asc".equals(orderOp) ? "1" : null;
                        break;
                }
                // Passes the current storeId, so a sort chosen after startLoad(String) applies to
                // the new store.
                storeGoodsListView.setKeyword(storeId, type, order);
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener; hiding the bar does not change the
        // follow state.
        if (v.getId() == R.id.iv_close) {
            llFollowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // offset is 0 when fully expanded and grows negative while collapsing; a magnitude at or
        // past getTotalScrollRange() counts as fully collapsed.
        if (offset == 0) {
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            // Runs only on entering COLLAPSED, and only once per view because isFirst is flipped
            // afterwards. If the user is not logged in, isFirst stays true, so a later collapse
            // after login can still query.
            if (mCurrentState != State.COLLAPSED && isFirst && LoginManager.isLoggedIn()) {
                queryFollow();
                isFirst = !isFirst;
            }
            mCurrentState = State.COLLAPSED;
        } else {
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Cleared after the first follow-popup query, so later collapses never query again.
     */
    private boolean isFirst = true;

    private void queryFollow() {
        // Failures are silent: loading and error display are both turned off below, and
        // onDataError does nothing visible.
        DataMiner dataMiner = ZData.getMiner(StoreMiners.class).favorites_store_popup(storeId,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The view is touched only inside this runnable. The Handler created in it
                        // binds to that thread's Looper, so one must exist there.
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                FavoritesStorePopupModel favoritesStorePopupModel = ((StoreMiners.FavoritesStorePopupEntity) dataMiner.getData()).getResponseData();
                                if (favoritesStorePopupModel != null) {
                                    // Only is_popup == 1 shows the bar; a null model or any other
                                    // value leaves it as it is.
                                    if (favoritesStorePopupModel.getIs_popup() == 1) {
                                        llFollowLayout.setVisibility(View.VISIBLE);
                                        startSlideOutDownAnimation(llFollowLayout);
                                        new Handler().postDelayed(new Runnable() {

                                            public void run() {
                                                // Hides the bar 10000 ms after it is shown, even if
                                                // the user already closed it or followed the store.
                                                llFollowLayout.setVisibility(View.GONE);
                                            }
                                        }, 10000);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner.setShowLoading(false);
        dataMiner.setShowError(false);
        dataMiner.start();
    }

    /**
     * Loads R.anim.slide_out_up and plays it on the view, then makes sure the view is visible.
     */
    private void startSlideOutDownAnimation(View view) {
        Animation slide_out_up = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_up);
        view.startAnimation(slide_out_up);
        view.setVisibility(View.VISIBLE);
    }


    @Override
    protected void bindView(View parentView, StoreDetailModel data) {
        // A hide flag of 1 hides the banner without looking at the banner list; any other value
        // goes through initBanner, which also hides it when the list is empty.
        if (data.getBanner_hide() == 1) {
            isStoreBanner.setVisibility(GONE);
        } else {
            initBanner(data.getBannerheight(), data.getBanner());
        }

        initStoreData(data, data.getStoreinfo());

        // The list is given the id before startLoad, so its request uses the current store.
        storeGoodsListView.setStoreId(storeId);
        storeGoodsListView.startLoad();

        // phpRecommendGoodsModel is filled by getDataFromMiner, which must run before this method;
        // when it or its list is null, the recommended row keeps whatever it had.
        if (phpRecommendGoodsModel != null) {
            List<PhpRecommendGoodsModel.RecommendBean> recommend = phpRecommendGoodsModel.getRecommend();
            if (recommend != null) {
                // The adapter is created once and reused on later binds, with only its data
                // replaced.
                if (storeRecommendGoodsAdapter == null) {
                    storeRecommendGoodsAdapter = new StoreRecommendGoodsAdapter();
                }
                recyclerviewRecommendedGoods.setAdapter(storeRecommendGoodsAdapter);
                RecyclerViewUtil.setHorizontalListLayout(recyclerviewRecommendedGoods, LinearLayout.HORIZONTAL);
                // The cast requires getRecommend() to return an ArrayList at run time, or a
                // ClassCastException is thrown.
                storeRecommendGoodsAdapter.dataSetAndNotify((ArrayList<PhpRecommendGoodsModel.RecommendBean>) recommend);
            }

        }
    }

    private void initBanner(String height, final ArrayList<Banner> bannerLst) {
        if (ListUtil.isEmpty(bannerLst)) {
            isStoreBanner.setVisibility(GONE);
        } else {
            isStoreBanner.setVisibility(VISIBLE);
            // A height that cannot be parsed gives 0, which leaves the slider's ratio unchanged.
            // Example: a 1080 px wide screen and "150" dp at density 3 give 450 px, so the ratio
            // is 2.4.
            float bannerHeight = NumberUtil.parseFloatOrZero(height);
            if (bannerHeight > 0) {
                float width = DensityUtil.getScreenWidth(getContext());
                float heightPx = DensityUtil.dpToPxFloat(getContext(), bannerHeight);
                isStoreBanner.setRatio(width / heightPx);
            }
            int bannerSize = bannerLst.size();
            ArrayList<String> urlLst = new ArrayList<>(bannerSize + 1);
            for (int i = 0; i < bannerSize; i++) {
                urlLst.add(bannerLst.get(i).getImgUrl());
            }
            isStoreBanner.setImages(urlLst);
            {
                isStoreBanner.setImageSliderAsRoundRect(true);
                isStoreBanner.setRadius(DensityUtil.dpToPx(getContext(), 12));
            }
            isStoreBanner.setPlaceHolderId(R.drawable.bg_default);
            // position indexes the same bannerLst the URLs were built from, so each slide opens
            // its own banner's href.
            isStoreBanner.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int position) {
                    Router.open(getContext(), bannerLst.get(position).getHref());
                }
            });
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Creators are added in order, and getDataFromMiner reads result 0 as the store home
        // response and result 1 as the recommended goods; changing that order breaks the casts
        // there.
        DataMinerGroup dataMinerGroup = new DataMinerGroup(observer);
        DataMinerGroup.MinerCreator minerCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner lastCreatedMiner, DataMiner.DataMinerObserver dataMinerObserver) {
                DataMiner mStoreDetailMiner = ZData.getMiner(StoreMiners.class).getStoreHomePhp(storeId, dataMinerObserver);
                mStoreDetailMiner.setShowLoading(false);
                return mStoreDetailMiner;
            }
        };

        DataMinerGroup.MinerCreator recommendGoodsCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner lastCreatedMiner, DataMiner.DataMinerObserver dataMinerObserver) {
                DataMiner mRecommendGoodsMiner = ZData.getMiner(StoreMiners.class).getRecommendGoods(storeId, dataMinerObserver);
                mRecommendGoodsMiner.setShowLoading(false);
                return mRecommendGoodsMiner;
            }
        };

        dataMinerGroup.addCreator(minerCreator);
        dataMinerGroup.addCreator(recommendGoodsCreator);
        return dataMinerGroup;
    }

    @Override
    protected StoreDetailModel getDataFromMiner(DataMiner miner) {
        // Any miner that is not a group yields null. As a side effect this sets
        // phpRecommendGoodsModel, which bindView reads next.
        if (miner instanceof DataMinerGroup) {
            DataMinerGroup dataMinerGroup = (DataMinerGroup) miner;
            BaseDataEntity storeDetailResponse = dataMinerGroup.getResult(0);
            BaseDataEntity recommendResponse = dataMinerGroup.getResult(1);
            StoreDetailModel storeDetailModel = (StoreDetailModel) storeDetailResponse.getResponseData();
            phpRecommendGoodsModel = (PhpRecommendGoodsModel) recommendResponse.getResponseData();
            return storeDetailModel;
        }
        return null;
    }

    @SuppressLint("SetTextI18n")
    private void initStoreData(StoreDetailModel store, StoreDetail storeInfo) {
        // With no store info the header and follow button are not set up at all.
        if (storeInfo == null) {
            return;
        }

        infoHeaderView.initData(store, storeId);

        btnFollow2.setFollowText("已关注", "+关注");
        btnFollow2.setFavData(FavoriteButton.FAV_TYPE_STORE, storeId);
        btnFollow2.setFollowed(storeInfo.isFollow());
        btnFollow2.IsHttpToast(false);
        // After each follow toggle: reports the result, updates the cached follow flag, hides the
        // popup bar and broadcasts the new state. This view also receives that event through
        // storeFollowEvent.
        btnFollow2.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollowed, String error) {
                if (StringUtil.isNotEmpty(error)) {
                    ToastUtil.show(getContext(), error);
                } else {
                    ToastUtil.show(getContext(), isFollowed ? "关注成功" : "已取消关注");
                }
                storeInfo.setFollow(isFollowed);
                llFollowLayout.setVisibility(View.GONE);
                EventBus.getDefault().post((new StoreFollowEvent(isFollowed)));
            }
        });
    }

    /**
     * Sets the id before loading, because every miner and the goods list read this field.
     */
    public void startLoad(String storeId) {
        this.storeId = storeId;
        startLoad();
    }

    /**
     * Runs on the main thread for every StoreFollowEvent, including ones this view posts. It syncs
     * the follow button and header and hides the popup bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void storeFollowEvent(StoreFollowEvent event) {
        btnFollow2.setFollowed(event.followed);
        llFollowLayout.setVisibility(View.GONE);
        infoHeaderView.setFollowed(event);
    }

}
