/*
 * Shows one product's detail page inside a SimpleDataView: a slider of images and video, price,
 * color specs, store card, image-text description, attributes, recommended products and
 * distribution platforms. createDataMiner builds a DataMinerGroup of requests. getDataFromMiner
 * unpacks their entities by index into a GoodsDetailAllModel. bindView caches its parts in fields
 * and fills the widgets on the UI thread. Choosing another color calls specConfirm, which swaps
 * goodsId, sets isRefresh and reloads; from then on the spec and platform requests are skipped.
 * Clicks lead to the spec dialog, and its onAction callback adds to the cart or starts the buy-now
 * chain.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.DownloadPrintActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsRankingActivity;
import com.dorrodor.textile.shoppingmall.activities.SettlementOrderActivity;
import com.dorrodor.textile.shoppingmall.activities.ShopShareCreatePlacardActivity;
import com.dorrodor.textile.shoppingmall.activities.ShoppingCartActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.cart.newmodel.GetChannelModel;
import com.dorrodor.textile.shoppingmall.model.goods.AllDistributionPlatformModel;
import com.dorrodor.textile.shoppingmall.model.goods.CheckBuyGoodsIdModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailBean;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailesStoreBean;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsEncipherDetailModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsImageTextDetailesEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecAllModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecColorModel;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsSpecsEncipherModel;
import com.dorrodor.textile.shoppingmall.model.goods.ImageTextContentModel;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.service.DistributionMiners;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.service.ShoppingCartMiners;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.dorrodor.textile.shoppingmall.view.URLConfig;
import com.dorrodor.textile.shoppingmall.view.cart.GoodsDetailSpecDialog;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsAttributesAdapter;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.widget.ChangeImageOrVideEvent;
import com.jalrator.android.framework.ui.widget.SliderVideoDetailes;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.servicer.ServiceUtil;
import com.jalrator.textile.common.share.PlatformEnum;
import com.jalrator.textile.common.share.ShareListener;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.AesUtils;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.tools.WebViewUtil;
import com.jalrator.textile.common.tools.statusBarUtiles.StatusBarUtil;
import com.jalrator.textile.common.ui.DetailesMoreMenuView;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZBottonDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageGoodsDetailesActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：商品详情
 */
public class GoodsDetailView extends SimpleDataView<GoodsDetailAllModel> implements GoodsDetailSpecDialog.OnActionCallBack {
    /**
     * ButterKnife fills these fields from the layout inflated in createView, so every one is null
     * until that bind call has run. Library modules use R2 ids in annotations because their R ids
     * are not compile-time constants.
     */
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    /**
     * Custom slider that shows the optional video first and then the product images; it also
     * reports the current image path back through its item-changed listener.
     */
    @BindView(R2.id.slide_view)
    GoodsDetailSlider slideView;
    @BindView(R2.id.iv_store)
    ZImageView ivStore;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.tv_store_join_years)
    TextView tvStoreJoinYears;
    @BindView(R2.id.btn_follow)
    FavoriteButton btnFollow;
    @BindView(R2.id.ll_store)
    LinearLayout llStore;
    @BindView(R2.id.iv_store_lv)
    ZImageView ivStoreLv;
    @BindView(R2.id.tv_store_goods_num)
    TextView tvStoreGoodsNum;
    @BindView(R2.id.tv_store_collect_num)
    TextView tvStoreCollectNum;
    @BindView(R2.id.tv_store_sale_num)
    TextView tvStoreSaleNum;
    @BindView(R2.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R2.id.tv_sub_goods_title)
    TextView tvSubGoodsTitle;
    @BindView(R2.id.tv_goods)
    TextView tvGoods;//商品
    @BindView(R2.id.tv_store)
    TextView tvStore;//店铺,
    @BindView(R2.id.tv_detailes)
    TextView tvDetailes;//详情
    @BindView(R2.id.ll_title_layout)
    LinearLayout llTitleLayout;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    /**
     * Shown or hidden elsewhere; no code here sets it, so its state comes only from the layout.
     */
    @BindView(R2.id.iv_store_identification)
    ImageView ivStoreIdentification;//店铺标识
    @BindView(R2.id.tv_is_daifa)
    TextView tvIsDaifa;
    @BindView(R2.id.iv_copy)
    ImageView ivCopy;
    @BindView(R2.id.ll_title)
    LinearLayout llTitle;

    @BindView(R2.id.scrollview)
    ScrollView scrollview;
    /**
     * Left badge of the invoice row; its text and background depend on the store's invoice type.
     */
    @BindView(R2.id.tv_piao_z)
    TextView tvPiaoZ;
    @BindView(R2.id.tv_piao_r)
    TextView tvPiaoR;
    @BindView(R2.id.ll_layout_piao)
    LinearLayout llLayoutPiao;

    @BindView(R2.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R2.id.iv_shsm)
    ImageView ivShsm;

    @BindView(R2.id.ll_store_layout)
    LinearLayout llStoreLayout;//店铺布局

    @BindView(R2.id.ll_goods_detailes_layout)
    LinearLayout llGoodsDetailesLayout;// 商品详情布局

    @BindView(R2.id.ll_spec_layout)
    LinearLayout llSpecLayout;//商品规格布局

    @BindView(R2.id.ll_more_spec_layout)
    LinearLayout llMoreSpecLayout;//商品更多规格布局


    @BindView(R2.id.tv_collect_goods)
    TextView tvCollectGoods;// 收藏商品

    @BindView(R2.id.ll_argument_layout)
    LinearLayout llArgumentLayout;//商品参数布局
    @BindView(R2.id.tv_argument)
    TextView tvArgument;

    /**
     * Renders the HTML description in the image-text content; it is set up by
     * WebViewUtil.initWebView before any data is loaded into it.
     */
    @BindView(R2.id.webView)
    WebView webView;

    @BindView(R2.id.ll_memo_layout)
    LinearLayout llMemoLayout;

    /**
     * Horizontal strip that shows at most six recommended products.
     */
    @BindView(R2.id.recyclerview_recommended_goods)
    RecyclerView recyclerviewRecommendedGoods;

    @BindView(R2.id.ll_bottom_bar)
    LinearLayout llBottomBar;//底部布局

    @BindView(R2.id.ll_store_bottom)
    LinearLayout llStoreBottom;

    @BindView(R2.id.ll_service_bottom)
    LinearLayout llServiceBottom;

    @BindView(R2.id.ll_cart_bottom)
    LinearLayout llCartBottom;

    @BindView(R2.id.tv_add)
    TextView tvAdd;

    @BindView(R2.id.tv_buy)
    TextView tvBuy;


    @BindView(R2.id.tv_image_download)
    TextView tvImageDownload;

    @BindView(R2.id.tv_contact_business)
    TextView tvContactBusiness;//联系商家

    @BindView(R2.id.tv_info_feedback)
    TextView tvInfoFeedback;// 信息反馈

    /**
     * Horizontal list of distribution platforms; it is filled only on the first load, not after a
     * color switch.
     */
    @BindView(R2.id.recyclerView_distribution)
    RecyclerView recyclerViewDistribution;

    @BindView(R2.id.ll_layout_hot_list)
    LinearLayout llLayoutHotList;

    @BindView(R2.id.tv_hot_memo)
    TextView tvHotMemo;

    @BindView(R2.id.tv_join_distribution)
    TextView tvJoinDistribution;

    @BindView(R2.id.tv_search_by_image)
    TextView tv_search_by_image;

    /**
     * Created once in initView with this view as its action callback; bindView passes it each new
     * model, and the add, buy and spec clicks open it.
     */
    private GoodsDetailSpecDialog goodsSpecDialog;
    /**
     * Store, recommendation, goods, image-text and spec parts of the last bound model, cached so
     * that click handlers and dialogs can read them after bindView returns; each may be null.
     */
    private GoodsDetailesStoreBean storeBean;
    private PhpRecommendGoodsModel recommendGoods;
    private RecommendGoodsAdapter recommendGoodsAdapter;
    private GoodsDetailBean goodsDetailBean;
    private ImageTextContentModel imageTextContent;
    GoodsDetailActivity activity;
    private GoodsSpecAllModel goodsAllSpecs;
    /**
     * Created lazily on first use and kept, so getDataFromMiner reuses the same merging helper on
     * every load.
     */
    private GoodsDetailesDataUtiles goodsDetailesDataUtiles;

    /**
     * Image path used by image search; it is set to the first image on bind, then to each slider
     * item as the user swipes, and cleared when there are no images.
     */
    private String mSelectUrl;

    /**
     * True between onPause and onResume; onConfigurationChanged checks it so the slider ignores
     * rotation while the page is paused.
     */
    private boolean isPause;

    private DetailesColorImageAdapter detailesColorImageAdapter;

    /**
     * Index of the chosen color in the color strip; -1 means no color spec. specConfirm compares
     * against it so that tapping the color already chosen sends no request.
     */
    private int selectPosition = -1;
    /**
     * Title of the chosen color; the slider and the image preview attach it to every image.
     */
    private String selectColorTitle;

    /**
     * Bottom share dialog returned by show(); the share options' click handlers dismiss it through
     * this field.
     */
    private DialogView zBottonDialog;
    private int statusBarHeight;

    /**
     * Status bar height plus a 58 dp title bar, in pixels; subtracted from section tops so
     * scrolled-to sections land just below the fixed header.
     */
    private int statusBarHeightAndTitleBar;

    /**
     * String form of the store id, kept as a field because the download, contact, cart and buy
     * requests all send it; it stays empty until a store is bound.
     */
    private String storeId = "";
    /**
     * Product whose data is requested; set by startLoad and replaced by the color's goods id after
     * a successful spec switch.
     */
    private String goodsId = "";

    /**
     * False only for the first load. specConfirm sets it to true and nothing here resets it, so
     * later loads skip the spec and platform requests and their UI setup.
     */
    private boolean isRefresh = false;
    /**
     * Raw attribute entries from the image-text content; each element is a JSON object string with
     * a "name" key.
     */
    private List<Object> goods_attr;

    private AppStoreManager storeManager = AppStoreManager.getInstance();

    public GoodsDetailView(Context context) {
        // Without an activity, clicks that call activity.finish or
        // LoginManager.requireLogin(activity, …) would get a null activity.
        this(context, null);
    }

    public GoodsDetailView(Context context, GoodsDetailActivity activity) {
        this(context, null, activity);
    }

    public GoodsDetailView(Context context, AttributeSet attrs, GoodsDetailActivity activity) {
        super(context, attrs);
        // The host activity is kept for closing the page, login prompts and the spec dialog.
        this.activity = activity;
    }

    @Override
    protected View createView(Context context) {
        // Views are bound and initialised right after inflation, because initView touches bound
        // fields such as llTitle and scrollview.
        View view = RelativeLayout.inflate(context, R.layout.view_goods_detail, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    protected void bindView(View view, GoodsDetailAllModel goodsDetailAll) {
        if (getContext() == null) {
            return;
        }
        storeBean = goodsDetailAll.getStore();
        recommendGoods = goodsDetailAll.getRecommendGoods();
        imageTextContent = goodsDetailAll.getImageTextContent();
        goodsDetailBean = goodsDetailAll.getGoods_detail();
        goodsAllSpecs = goodsDetailAll.getGoodsAllSpecs();

        if (storeBean != null) {
            // Appending "" turns the numeric store id into a string; if the store is null, storeId
            // keeps its last value (empty on first load).
            storeId = storeBean.getStore_id() + "";
        }

        initGoodsDetailesData(goodsDetailAll);
        // The spec dialog gets each newly bound model so its choices follow the current goods id
        // after a color switch.
        if (goodsSpecDialog != null) {
            goodsSpecDialog.bind(goodsDetailAll);
        }

        //商品详情客服icon
        boolean isAppServiceOrVisitor = storeManager.isServiceVisible();
        // The service button is shown only when AppStoreManager reports service as visible; this
        // is checked again on every bind.
        llServiceBottom.setVisibility(isAppServiceOrVisitor ? VISIBLE : GONE);

    }

    @OnClick({R2.id.iv_back, R2.id.tv_goods, R2.id.tv_store, R2.id.tv_detailes, R2.id.iv_share, R2.id.iv_more, R2.id.ll_title, R2.id.ll_store_bottom, R2.id.ll_service_bottom, R2.id.ll_cart_bottom,
            R2.id.tv_add, R2.id.tv_buy, R2.id.iv_copy, R2.id.tv_send_time, R2.id.ll_argument_layout, R2.id.ll_memo_layout, R2.id.tv_image_download, R2.id.tv_contact_business,
            R2.id.tv_collect_goods, R2.id.tv_info_feedback, R2.id.ll_spec_layout, R2.id.ll_more_spec_layout, R2.id.tv_join_distribution, R2.id.ll_store, R2.id.ll_layout_hot_list,R2.id.tv_search_by_image})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            activity.finish();
        } else if (viewId == R.id.tv_goods) {
            // Indices 0, 1 and 2 scroll to the top, the store section and the details section; the
            // same numbers drive selectTitle.
            scrollViewIndex(0);
        } else if (viewId == R.id.tv_store) {
            scrollViewIndex(1);
        } else if (viewId == R.id.tv_detailes) {
            scrollViewIndex(2);
        } else if (viewId == R.id.iv_share) {
            shareGoods();
        } else if (viewId == R.id.iv_more) {
            DetailesMoreMenuView morePopup = new DetailesMoreMenuView(getContext());
            morePopup.showMorePopup(ivMore);
        } else if (viewId == R.id.tv_join_distribution) {
            // requireLogin runs the runnable only once login is in place; the null check is inside
            // because the goods may still be missing when it runs.
            LoginManager.requireLogin(activity, new Runnable() {
                @Override
                public void run() {
                    if (goodsDetailBean != null) {
                        addDistributionGoods(goodsDetailBean.getGoods_commonid() + "");
                    }
                }
            });


        } else if (viewId == R.id.iv_copy) { //复制
            if (goodsDetailBean != null) {
                ActivityFunction.copyToClipboard(getContext(), goodsDetailBean.getSku_name());
            }
        } else if (viewId == R.id.tv_send_time) { //数据
            if (goodsDetailBean == null) {
                return;
            }
            showGoodsDataDialog(1);

        } else if (viewId == R.id.ll_argument_layout) { //参数
            if (imageTextContent == null) {
                return;
            }
            showGoodsDataDialog(2);

        } else if (viewId == R.id.ll_memo_layout) { //商品说明
            if (goodsDetailBean != null) {
                showGoodsMemoDialog();
            }
        } else if (viewId == R.id.ll_spec_layout || viewId == R.id.ll_more_spec_layout) { //选择商品规格
            if (goodsSpecDialog != null) {
                // The second argument tells the dialog what was asked for: 0 here for choosing a
                // spec, 1 for add-to-cart and 2 for buy-now below; selectPosition preselects the
                // current color.
                goodsSpecDialog.show(selectPosition, 0);
            }
        } else if (viewId == R.id.tv_image_download) { //批量下载图片
            if (goodsDetailBean != null) {

                getContext().startActivity(DownloadPrintActivity.getIntent(getContext(), storeId, goodsDetailBean.getGoods_commonid() + "", goodsDetailBean.getSpu_name()));

            }
        } else if (viewId == R.id.tv_contact_business) { //联系商家
            if (goodsDetailBean == null) {
                return;
            }
            // Opens the contact page in the in-app H5 activity through a Router route whose query
            // carries the H5 host and the current store id.
            Router.open(getContext(), "apphref://H5Activity?zresource=n&ptitle=联系商家&phtml5url=" + ShareUtil.getH5Host() + "/common/contactseller?store_id=" + storeId);

        } else if (viewId == R.id.tv_collect_goods) { //收藏商品
            if (goodsDetailBean == null) {
                return;
            }
            collect(goodsDetailBean);
        } else if (viewId == R.id.tv_info_feedback) { //信息反馈
            infoFeedBack();
        } else if (viewId == R.id.ll_store_bottom || viewId == R.id.ll_store) { //店铺
            // In the store-app build the store button goes to the app's home route, not to a store
            // detail page for this store.
            if (AppStoreManager.getInstance().isStoreApp()) {
                Router.open(getContext(), "Home.Main");
            } else if (storeBean != null) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(), storeBean.getStore_id() + ""));
            }

        } else if (viewId == R.id.ll_service_bottom) { //客服

            if (goodsDetailBean == null) {
                return;
            }
            // The service page gets the name, subtitle, price, first image (only if there is one)
            // and the product's detail URL as string pairs.
            Map<String, String> map = new HashMap<>();
            map.put("goods_name", goodsDetailBean.getSku_name());
            map.put("goods_subname", goodsDetailBean.getSubtitle());
            map.put("goods_price", goodsDetailBean.getGoods_price());
            if (ListUtil.size(goodsDetailBean.getImages()) > 0) {
                map.put("goods_image", goodsDetailBean.getImages().get(0));
            }
            map.put("url", URLConfig.getGoodsDetailUrl(goodsDetailBean.getGoods_id() + ""));
            ServiceUtil.openService(getContext(), map);

        } else if (viewId == R.id.ll_cart_bottom) { //购物车

            LoginManager.requireLogin(activity, new Runnable() {
                @Override
                public void run() {
                    getContext().startActivity(ShoppingCartActivity.getIntent(getContext()));
                }
            });

        } else if (viewId == R.id.tv_add) {    //加入进货单
            if (goodsSpecDialog != null) {
                goodsSpecDialog.show(selectPosition, 1);
            }
        } else if (viewId == R.id.tv_buy) { //立即购买
            if (goodsSpecDialog != null) {
                goodsSpecDialog.show(selectPosition, 2);
            }
        } else if (viewId == R.id.ll_layout_hot_list) {
            getContext().startActivity(new Intent(getContext(), GoodsRankingActivity.class));
        } else if (viewId == R.id.tv_search_by_image) { //图搜
            // Image search needs a current image; mSelectUrl is empty when there are no images or
            // the slider reports an empty path.
            if (!TextUtils.isEmpty(mSelectUrl)) {
                ActivityFunction.searchByImage(getContext(), mSelectUrl);
            }

        }
    }


    /**
     * 商品详情 Miner
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Requests join one DataMinerGroup, and getDataFromMiner reads their entities back by
        // position, so the order in which creators are added is a contract: 0 detail, 1
        // image-text, 2 recommendations, then 3 specs and 4 platforms only when not refreshing.
        final DataMinerGroup dataMinerGroup = new DataMinerGroup(observer);
        final DataMinerGroup.MinerCreator detailesCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                // A new 16-character key from AesUtils.randomKey is made for each request and sent
                // with the current time in milliseconds.
                String decryKey = AesUtils.randomKey(16);
                DataMiner miner = ZData.create(GoodsMiners.class).getGoodsDetail(goodsId, decryKey, System.currentTimeMillis(), observer);
                // The group is loaded as a whole, so each member turns off its own loading
                // indicator.
                miner.setShowLoading(false);
                return miner;
            }
        };
        DataMinerGroup.MinerCreator detailesImageTextCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                String decryKey = AesUtils.randomKey(16);
                // The constant 1 is passed through to getGoodsDetailContent unchanged; each
                // creator reads goodsId when the group runs, so it picks up a swapped color id.
                DataMiner miner = ZData.create(GoodsMiners.class).getGoodsDetailContent(goodsId, 1, decryKey, System.currentTimeMillis(), observer);
                miner.setShowLoading(false);
                return miner;
            }
        };

        final DataMinerGroup.MinerCreator recommendCreator = new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                DataMiner miner = ZData.create(GoodsMiners.class).getRecommendGoods(goodsId, observer);
                miner.setShowLoading(false);
                return miner;
            }
        };

        dataMinerGroup.addMinerCreator(detailesCreator);
        dataMinerGroup.addMinerCreator(detailesImageTextCreator);
        dataMinerGroup.addMinerCreator(recommendCreator);

        // Specs and platforms are requested only on the first load; after a color switch the strip
        // and platform list already built stay as they are.
        if (!isRefresh) {
            dataMinerGroup.addMinerCreator(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                    String key = AesUtils.randomKey(16);
                    DataMiner miner = ZData.create(GoodsMiners.class).getGoodsDetailFlowerTypeList(goodsId, key, System.currentTimeMillis(), observer);
                    miner.setShowLoading(false);
                    return miner;
                }
            });

            //获取所有分销渠道
            dataMinerGroup.addMinerCreator(new DataMinerGroup.MinerCreator() {
                @Override
                public DataMiner createMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observer) {
                    DataMiner miner = ZData.create(GoodsMiners.class).getAllDistributionPlatform(observer);
                    miner.setShowLoading(false);
                    return miner;
                }
            });
        }

        return dataMinerGroup;
    }


    @Override
    protected GoodsDetailAllModel getDataFromMiner(DataMiner dataMiner) {
        // Any miner other than the group built in createDataMiner gives null.
        if (dataMiner instanceof DataMinerGroup) {
            DataMinerGroup dataMinerGroup = (DataMinerGroup) dataMiner;
            // The casts depend on the creator order in createDataMiner; adding or reordering
            // creators there must be mirrored here or these casts will throw.
            BaseDataEntity detailesBaseEntity = dataMinerGroup.getEntityAt(0);
            GoodsMiners.GoodsDetailEncipherEntity detailesEncipherEntity = (GoodsMiners.GoodsDetailEncipherEntity) detailesBaseEntity;

            BaseDataEntity imageTextEncipherEntity = dataMinerGroup.getEntityAt(1);
            GoodsMiners.GoodsImageTextDetailesEncipherEntity imageTextEncipher = (GoodsMiners.GoodsImageTextDetailesEncipherEntity) imageTextEncipherEntity;

            BaseDataEntity recommendEntity = dataMinerGroup.getEntityAt(2);
            GoodsMiners.PhpRecommendGoodsEntity recommendGoodsEntity = (GoodsMiners.PhpRecommendGoodsEntity) recommendEntity;

            PhpRecommendGoodsModel recommendGoodsModel;
            GoodsEncipherDetailModel detailesEncipherModel = detailesEncipherEntity.getResponseData();
            GoodsSpecsEncipherModel goodsSpecsEncipherModel = null;
            // Both stay null on refresh, because entities 3 and 4 exist only when the first load
            // added those creators.
            ArrayList<AllDistributionPlatformModel> allDistributionPlatformModelList = null;

            //获取商品详情-图文详情
            GoodsImageTextDetailesEncipherModel imageTextEncipherModel = imageTextEncipher.getResponseData();
            //获取商品详情-推荐
            recommendGoodsModel = recommendGoodsEntity.getResponseData();

            if (!isRefresh) {
                //详情-规格
                BaseDataEntity goodsSpecsEncipherEntity = dataMinerGroup.getEntityAt(3);
                GoodsMiners.GoodsSpecsEncipherEntity specsEncipherEntity = (GoodsMiners.GoodsSpecsEncipherEntity) goodsSpecsEncipherEntity;
                goodsSpecsEncipherModel = specsEncipherEntity.getResponseData();
                //所有分销渠道
                BaseDataEntity allDistributionPlatformEntities = dataMinerGroup.getEntityAt(4);
                GoodsMiners.AllDistributionPlatformEntity distributionPlatformEntity = (GoodsMiners.AllDistributionPlatformEntity) allDistributionPlatformEntities;
                allDistributionPlatformModelList = distributionPlatformEntity.getResponseData();

            }

            if (goodsDetailesDataUtiles == null) {
                goodsDetailesDataUtiles = new GoodsDetailesDataUtiles();
            }

            // The helper merges the raw responses into one model; isRefresh is passed so it knows
            // the spec and platform parts are null on purpose.
            return goodsDetailesDataUtiles.integratedData(isRefresh, goodsSpecsEncipherModel, detailesEncipherModel, imageTextEncipherModel, recommendGoodsModel, allDistributionPlatformModelList);
        }

        return null;
    }


    /**
     * 初始化商品详情数据
     */
    @SuppressLint("SetTextI18n")
    private void initGoodsDetailesData(final GoodsDetailAllModel goodsDetailAllBean) {
        // The work is split into four runnables posted in turn: the description web view and
        // attributes, then spec and platform setup, then product info and slider, then store card
        // and recommendations.
        if (goodsDetailAllBean != null) {
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (imageTextContent != null) {
                        WebViewUtil.initWebView(webView);
                        goods_attr = imageTextContent.getGoods_attr();
                        // Builds the short attribute line from each entry's "name" value; with no
                        // attributes the whole row is hidden.
                        if (ListUtil.isNotEmpty(goods_attr)) {
                            StringBuilder attr_str = new StringBuilder();

                            for (Object map_str : goods_attr) {
                                // Each element is turned into a string and parsed with fastjson;
                                // only the "name" key is read here, and the other keys hold the
                                // values shown by the parameter dialog.
                                Map<String, Object> map = (Map<String, Object>) JSON.parse(map_str.toString());
                                String name = null;
                                for (Map.Entry entry : map.entrySet()) {
                                    if (entry.getKey().equals("name")) {
                                        name = entry.getValue().toString();
                                    }
                                }

                                // A separator goes before every name after the first, so names
                                // "Fabric" and "Width" give "Fabric、Width".
                                if (!StringUtil.isBlank(attr_str.toString())) {
                                    name = "、" + name;
                                }
                                attr_str.append(name);
                            }
                            tvArgument.setText(attr_str.toString());
                        } else {
                            llArgumentLayout.setVisibility(View.GONE);
                        }

                        //商品详情
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String info = imageTextContent.getInfo();
                                if (info != null) {
                                    // The HTML is wrapped by WebViewUtil.wrapHtml and loaded with
                                    // a placeholder base URL; a null info leaves the web view as
                                    // it was.
                                    webView.loadDataWithBaseURL("fake://not/needed", WebViewUtil.wrapHtml(info), "text/html", "utf-8", "");
                                }
                            }
                        });
                    }
                }
            });

            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Color strip and platform list are built only on the first load; a refresh
                    // keeps the adapter, listener and platforms from that first load.
                    if (!isRefresh) { //请求公共接口
                        if (goodsAllSpecs != null) {
                            int specType = goodsAllSpecs.getSpecType();

                            // Spec types 0 and 3 mean there is no color strip here; onSpecChanged
                            // checks the same two values. Any other type shows the more-specs row
                            // and defaults selectPosition to 0.
                            if (specType != 3 && specType != 0) {
                                //颜色规格
                                selectPosition = 0;
                                llMoreSpecLayout.setVisibility(VISIBLE);

                                if (detailesColorImageAdapter == null) {
                                    detailesColorImageAdapter = new DetailesColorImageAdapter();
                                }
                                recyclerViewImage.setAdapter(detailesColorImageAdapter);
                                RecyclerViewUtil.setHorizontalListLayout(recyclerViewImage, 0);

                                // Tapping a color marks only the matching sp_value_id as checked,
                                // records its title and asks specConfirm to switch to that color's
                                // goods id.
                                detailesColorImageAdapter.setOnCallBack(new DetailesColorImageAdapter.OnSelectedCallBack() {
                                    @Override
                                    public void onSelectedCallBack(String sp_value_id, String color_goods_id, final int position) {
                                        List<GoodsSpecColorModel> goodsSpecColorModels = goodsAllSpecs.getGoodsSpecColor();
                                        if (goodsSpecColorModels != null) {
                                            for (GoodsSpecColorModel goodsSpecColorModel : goodsSpecColorModels) {
                                                goodsSpecColorModel.is_checked = goodsSpecColorModel.sp_value_id.equals(sp_value_id);
                                                if (goodsSpecColorModel.is_checked) {
                                                    selectColorTitle = goodsSpecColorModel.sp_title;
                                                }
                                            }
                                            specConfirm(color_goods_id, position);
                                        }
                                    }
                                });

                                ArrayList<GoodsSpecColorModel> goodsSpecColorModels = goodsAllSpecs.getGoodsSpecColor();
                                if (ListUtil.isNotEmpty(goodsSpecColorModels)) {
                                    // The first color the server marked as checked becomes the
                                    // initial selection; the strip's data is set only when such a
                                    // color is found.
                                    int initSelectIndex = -1;//初始默认选中索引
                                    for (int i = 0; i < goodsSpecColorModels.size(); i++) {
                                        GoodsSpecColorModel goodsSpecColorModel = goodsSpecColorModels.get(i);
                                        if (goodsSpecColorModel != null && goodsSpecColorModel.is_checked) {
                                            initSelectIndex = i;
                                            selectColorTitle = goodsSpecColorModel.sp_title;
                                            break;
                                        }
                                    }
                                    if (initSelectIndex != -1) {
                                        selectPosition = initSelectIndex;
                                        detailesColorImageAdapter.dataSetAndNotify(goodsSpecColorModels);
                                        final int finalSelectIndex = initSelectIndex;
                                        // A 500 ms delay, then a post to the strip, waits until
                                        // the list has laid out its items before scrolling to the
                                        // chosen color; scroll failures are swallowed.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                recyclerViewImage.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        //默认滚动到选中的
                                                        try {
                                                            recyclerViewImage.smoothScrollToPosition(finalSelectIndex);
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                });
                                            }
                                        }, 500);

                                    }
                                }

                            }
                        }

                        //初始化推广分销平台
                        RecyclerViewWrarBaseAdapter<AllDistributionPlatformModel, SimpleViewHolder> distributionPlatformAdapter = new DistributionPlatformAdapter();
                        recyclerViewDistribution.setAdapter(distributionPlatformAdapter);
                        RecyclerViewUtil.setHorizontalListLayout(recyclerViewDistribution, 0);

                        // Platforms come only from the first load's group; the list is filled only
                        // when it is not empty.
                        ArrayList<AllDistributionPlatformModel> allPlatformList = goodsDetailAllBean.getDistributionPlatform();

                        if (ListUtil.isNotEmpty(allPlatformList)) {
                            distributionPlatformAdapter.dataSetAndNotify(allPlatformList);
                        }
                    }
                }
            });

            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (goodsDetailBean != null) {
                        // The ranking row shows the rank text and is hidden when that text is
                        // empty.
                        tvHotMemo.setText(TextUtils.isEmpty(goodsDetailAllBean.getGoods_rank_str()) ? "" : goodsDetailAllBean.getGoods_rank_str());
                        llLayoutHotList.setVisibility(TextUtils.isEmpty(goodsDetailAllBean.getGoods_rank_str()) ? GONE : VISIBLE);

                        tvIsDaifa.setText(goodsDetailBean.getIs_daifa() == 1 ? "一件代发" : "厂家直发");
                        tvGoodsTitle.setText(goodsDetailBean.getSku_name());
                        if (TextUtils.isEmpty(goodsDetailBean.getSubtitle())) {
                            tvSubGoodsTitle.setVisibility(GONE);
                        } else {
                            tvSubGoodsTitle.setText(goodsDetailBean.getSubtitle());
                            tvSubGoodsTitle.setVisibility(VISIBLE);
                        }
                        // A price string from the server wins over the raw goods price when it is
                        // not blank.
                        tvGoodsPrice.setText(StringUtil.isNotBlank(goodsDetailBean.getGoods_price_str()) ? goodsDetailBean.getGoods_price_str() : goodsDetailBean.getGoods_price());

                        // With images, the slider is set up and the first image becomes the
                        // image-search target; without images, the slider is hidden and the search
                        // target cleared.
                        if (ListUtil.isNotEmpty(goodsDetailBean.getImages())) {
                            tv_search_by_image.setVisibility(View.VISIBLE);
                            mSelectUrl = goodsDetailBean.getImages().get(0);
                            slideView.setVisibility(VISIBLE);
                            slideView.setIndicatorType(1);
                            slideView.setIndicatorGravity(Gravity.TOP | Gravity.RIGHT);
                            slideView.setAutoSwitch(false);
                            slideView.setGoodsVideo(goodsDetailBean, storeId);
                            // The slider gets the video, its cover, the images and the current
                            // color title; with a video, slide 0 is the video.
                            slideView.setImages(goodsDetailBean.getVideo(), goodsDetailBean.getVideo_cover_url(), goodsDetailBean.getImages(), selectColorTitle);
                            slideView.setOnSlideClickListener(new SliderVideoDetailes.OnSlideClickListener() {
                                @Override
                                public void onSlideClick(SliderVideoDetailes slider, int position) {
                                    if (ListUtil.isNotEmpty(goodsDetailBean.getImages())) {
                                        ArrayList<String> colors = new ArrayList<String>();
                                        for (String color : goodsDetailBean.getImages()) {
                                            // The preview gets one color label per image, all
                                            // equal to the current color title.
                                            colors.add(selectColorTitle); //每张图都用当前颜色名称
                                        }

                                        int index = position;
                                        if (StringUtil.isNotEmpty(goodsDetailBean.getVideo())) {
                                            // With a video, slide positions are one ahead of image
                                            // indices, so slide 2 opens image 1 in the preview.
                                            index = index - 1;
                                        }
                                        getContext().startActivity(PreviewImageGoodsDetailesActivity.getIntent(getContext(), (ArrayList<String>) goodsDetailBean.getImages(), colors, index));
                                    }
                                }
                            });
                            slideView.setOnGoodsSliderItemChangedListener(new GoodsDetailSlider.OnGoodsSliderItemChangedListener() {
                                @Override
                                public void onGoodsItemChanged(String path, int position) {
                                    mSelectUrl = path;
                                    tv_search_by_image.setVisibility(TextUtils.isEmpty(mSelectUrl)?GONE: View.VISIBLE);
                                }
                            });

                            // Starts on the first image: position 1 when a video fills slide 0,
                            // otherwise 0.
                            slideView.setCurrentPosition(StringUtil.isNotEmpty(goodsDetailBean.getVideo()) ? 1 : 0);

                        } else {
                            slideView.setVisibility(GONE);
                            mSelectUrl = "";
                        }

                        GoodsDetailBean.MobileBean mobile = goodsDetailBean.getMobile();
                        if (mobile != null) {
                            List<String> saleInfo = mobile.getSale_info();
                            if (saleInfo != null) {
                                // Sale info strings are joined with " | " into one line, for
                                // example "A", "B" give "A | B".
                                tvSendTime.setText(TextUtils.join(" | ", saleInfo));
                            }
                        }

                        // is_collect 0 means not favourited; any other value shows the favourited
                        // icon and text.
                        tvCollectGoods.setCompoundDrawablesWithIntrinsicBounds(goodsDetailBean.getIs_collect() == 0 ? getContext().getResources().getDrawable(R.mipmap.icon_detailes_collect) :
                                getContext().getResources().getDrawable(R.mipmap.icon_detailes_collected), null, null, null);

                        tvCollectGoods.setText(goodsDetailBean.getIs_collect() == 0 ? "收藏商品" : "已收藏");


                    }
                }
            });


            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (storeBean != null) {
                        tvStoreName.setText(storeBean.getStore_name());


                        ivStore.asRoundRect(DensityUtil.dip2px(getContext(), 4)).load(storeBean.getStore_avatar_path());
                        tvStoreJoinYears.setText(storeBean.getYear() + "年");

                        // The follow button toggles the store favourite itself; its own HTTP toast
                        // is turned off, so the callback shows the server's message if there is
                        // one and updates is_collect on the cached store.
                        btnFollow.setFollowText("已关注", "+关注");
                        btnFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, storeBean.getStore_id() + "");
                        btnFollow.setFollowed(storeBean.getIs_collect() == 1);
                        btnFollow.IsHttpToast(false);
                        btnFollow.setCallBack(new FavoriteButton.FollowCallBack() {
                            @Override
                            public void callBack(boolean isFollow, String error) {
                                if (StringUtil.isNotBlank(error)) { //有提示时优先显示接口返回的提示
                                    ToastUtil.show(getContext(), error);
                                } else {
                                    ToastUtil.show(getContext(), isFollow ? "关注成功" : "已取消关注");
                                }

                                storeBean.setIs_collect(isFollow ? 1 : 0);
                            }
                        });

                        ivStoreLv.asRoundRect(DensityUtil.dip2px(getContext(), 2)).load(storeBean.getSg_tag_img());
                        tvStoreGoodsNum.setText(storeBean.getGoods_total() + "");
                        tvStoreCollectNum.setText(storeBean.getStore_collect() + "");
                        tvStoreSaleNum.setText(storeBean.getStore_sales() + "");

                        ivShsm.setVisibility(View.VISIBLE);
                        llLayoutPiao.setVisibility(View.VISIBLE);


                        // Invoice type 1 shows one special-invoice badge with invoice_zp in green;
                        // 2 shows one ordinary-invoice badge with invoice_pp in orange; 4 shows
                        // both as two halves; any other type hides the row.
                        ivShsm.setVisibility(storeBean.getIs_car() == 1 ? View.VISIBLE : View.GONE);
                        if (storeBean.getInvoice_type() == 1) {
                            llLayoutPiao.setVisibility(View.VISIBLE);
                            tvPiaoZ.setText("专");
                            tvPiaoR.setText(storeBean.getInvoice_zp());
                            tvPiaoR.setTextColor(Color.parseColor("#00bc75"));

                            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
                            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_e5f8f1);
                        } else if (storeBean.getInvoice_type() == 2) {
                            llLayoutPiao.setVisibility(VISIBLE);
                            tvPiaoZ.setText("普");
                            tvPiaoR.setText(storeBean.getInvoice_pp());
                            tvPiaoR.setTextColor(Color.parseColor("#ff8e42"));

                            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_ff8e42);
                            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ffeddb);

                        } else if (storeBean.getInvoice_type() == 4) {
                            llLayoutPiao.setVisibility(VISIBLE);
                            tvPiaoZ.setText("专" + storeBean.getInvoice_zp());
                            tvPiaoR.setText("普" + storeBean.getInvoice_pp());
                            tvPiaoR.setTextColor(Color.parseColor("#ffffff"));

                            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
                            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ff8e42);

                        } else {
                            llLayoutPiao.setVisibility(View.GONE);
                        }

                    }

                    if (recommendGoods != null) {
                        List allRecommendGoods = recommendGoods.getRecommend();
                        if (ListUtil.isNotEmpty(allRecommendGoods)) {

                            List recommendGoodsList = new ArrayList<>();

                            int allNum = 6;
                            int size = ListUtil.size(allRecommendGoods);

                            // At most six recommendations are shown: a list of 9 gives its first
                            // 6, a list of 4 gives all 4.
                            if (size > 6) {
                                for (int i = 0; i < allNum; i++) {
                                    recommendGoodsList.add(allRecommendGoods.get(i));
                                }
                            }else{
                                recommendGoodsList.addAll(allRecommendGoods);
                            }


                            // The adapter is made once and reused; it is attached again and given
                            // the new list on each bind.
                            if (recommendGoodsAdapter == null) {
                                recommendGoodsAdapter = new RecommendGoodsAdapter();
                            }
                            recyclerviewRecommendedGoods.setAdapter(recommendGoodsAdapter);
                            RecyclerViewUtil.setHorizontalListLayout(recyclerviewRecommendedGoods, 0);
                            recommendGoodsAdapter.dataSetAndNotify(recommendGoodsList);
                        }
                    }
                }
            });

        }
    }

    private void showGoodsMemoDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_memo_view, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        // Title and text follow is_daifa: 1 picks the one-piece dropshipping wording, any other
        // value the factory-direct wording.
        if (goodsDetailBean.getIs_daifa() == 1) { //一件代发 厂家直发
            tvTitle.setText("一件代发");
            tvContent.setText("本品为一件代发商品，购买前请和商家确认库存充足!定制产品请联系商家发货");
        } else {
            tvTitle.setText("厂家直发");
            tvContent.setText("本品为厂家直发商品，购买前请和商家确认库存充足!定制产品请联系商家发货");
        }

        GoodsDetailesBottonDialog.create(getContext())
                .setTitle("说明")
                .setContent(view)
                .setRightButtonTitle("关闭")
                .show();
    }

    /**
     * 信息反馈
     */
    private void infoFeedBack() {
        // Feedback needs both the store and the goods, since the dialog shows their names and the
        // request sends their ids.
        if (storeBean == null || goodsDetailBean == null) {
            ToastUtil.show(getContext(), "店铺信息为空,无法反馈");
            return;
        }

        ProductFeedbackDialog dialog = ProductFeedbackDialog.create(getContext(), storeBean.getStore_name(), goodsDetailBean.getSku_name());
        dialog.setRightButtonClickListener(new ProductFeedbackDialog.OnSureClickListener() {

            @Override
            public void onClick(View view, int feedBackType, String content) {
                // Empty content shows a prompt and sends nothing.
                if(StringUtil.isEmpty(content)){
                    ToastUtil.show(getContext(), "请补充纠错原因");

                    return;
                }
                // The request sends the typed content, the chosen feedback type, and the current
                // goods, common and store ids.
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("content", content);
                params.put("feedback_type", feedBackType);
                params.put("goods_id", goodsId);
                params.put("goods_commonid", goodsDetailBean.getGoods_commonid());
                params.put("store_id", storeBean.getStore_id());

                DataMiner dataMiner = ZData.create(GoodsMiners.class).productFeedback(
                        params,
                        new DataMiner.DataMinerObserver() {


                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                ToastUtil.show(getContext(), "提交成功");
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // Returning false leaves error handling to the DataMiner
                                // framework.
                                return false;
                            }
                        });
                dataMiner.setShowLoading(false);
                dataMiner.start();
            }
        }).show();

    }

    /**
     * 收藏商品
     *
     * @param goods_detail
     */
    private void collect(final GoodsDetailBean goods_detail) {

        // When logged out, the login flow is asked to call collect again with the same goods once
        // login succeeds, and this call stops here.
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requireLogin(activity, new Runnable() {
                @Override
                public void run() {
                    collect(goods_detail);
                }
            });
            return;
        }


        // is_collect 0 adds a goods favourite and anything else removes it; the flag, icon and
        // text change only after the request succeeds, on the UI thread.
        if (goods_detail.getIs_collect() == 0) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ids", goods_detail.getGoods_id() + "");
            params.put("fav_type", "goods");

            DataMiner dataMiner = ZData.create(AccountMiners.class).addFavoritePhp(
                    params,
                    new DataMiner.DataMinerObserver() {

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goods_detail.setIs_collect(1);
                                    ToastUtil.show(getContext(), "已收藏");
                                    tvCollectGoods.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_detailes_collected), null, null, null);
                                    tvCollectGoods.setText("已收藏");
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    });
            dataMiner.setShowLoading(false);
            dataMiner.start();
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("ids", goods_detail.getGoods_id() + "");
            params.put("fav_type", "goods");

            DataMiner dataMiner = ZData.create(AccountMiners.class).delFavoritePhp(
                    params,
                    new DataMiner.DataMinerObserver() {

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            BaseDataEntity baseDataEntity = (BaseDataEntity) dataMiner.getDataEntity();
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goods_detail.setIs_collect(0);
                                    ToastUtil.show(getContext(), "已取消收藏");
                                    tvCollectGoods.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_detailes_collect), null, null, null);
                                    tvCollectGoods.setText("收藏商品");
                                }
                            });

                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    });
            dataMiner.setShowLoading(false);
            dataMiner.start();
        }
    }

    /**
     * 分享商品
     */
    private void shareGoods() {
        // Sharing needs the loaded goods for its title, the first image and the share report.
        if (goodsDetailBean == null) {
            ToastUtil.show(getContext(), "商品信息未获取到无法分享");
            return;
        }

        String imageUrl = null;
        if (ListUtil.isNotEmpty(goodsDetailBean.getImages())) {
            imageUrl = goodsDetailBean.getImages().get(0);
        }


        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_view, null);
        // A final copy of imageUrl lets the anonymous listener use it; it stays null when there
        // are no images.
        String finalImageUrl = imageUrl;
        view.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares a web card for the current goods id, with the goods name as title and the
                // first image; the constant 1 is passed to shareWeb.
                ShareUtil.shareWeb(getContext(), goodsId, goodsDetailBean.getSku_name(), "好货就上优选商城", finalImageUrl, 1, new ShareListener() {
                    @Override
                    public boolean onError(PlatformEnum platformEnum, Throwable throwable) {
                        return false;
                    }

                    @Override
                    public void onComplete(PlatformEnum platformEnum, HashMap<String, Object> data) {
                        // Each finished share is reported to the server with the common id and
                        // "1"; the result is ignored.
                        ZData.create(GoodsMiners.class).shareGoods(goodsDetailBean.getGoods_commonid() + "", "1", new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).start();
                    }

                    @Override
                    public boolean onCancel(PlatformEnum platformEnum) {
                        return false;
                    }
                });
                // These handlers read the zBottonDialog field, which is assigned once show()
                // returns at the end of this method, before any option can be tapped.
                zBottonDialog.dismiss();
            }
        });


        view.findViewById(R.id.ll_creat_placard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The poster screen gets an H5 share-page URL built from the H5 host and goods id.
                String shareGoodsUrl = ShareUtil.getH5Host() + "/common/shareShop?param_goodsid=" + goodsId;
                getContext().startActivity(ShopShareCreatePlacardActivity.getIntent(getContext(), shareGoodsUrl, false));
                zBottonDialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_copy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareGoodsUrl = "http://m.textile-mall.example/common/goodsdetails/goodsdetail?zresource=n&param_goodsid=%s";
                // The %s in the link template is replaced by the current goods id before it is
                // copied.
                Utils.copyText(String.format(shareGoodsUrl, goodsId), getContext());
                ToastUtil.show(getContext(), "复制成功");
                zBottonDialog.dismiss();
            }
        });

        ZBottonDialog zBottonDialog = ZBottonDialog.create(getContext());
        zBottonDialog.setTitle("商品分享");
        zBottonDialog.addContentView(view);
        zBottonDialog.setRightText("取消");
        // The field keeps the value returned by show(), which the option handlers dismiss later.
        this.zBottonDialog = zBottonDialog.show();
    }


    private void scrollViewIndex(final int index) { //0:商品 1:店铺 2:详情
        // Posted so that section tops are measured after layout; scrolling to a section's top
        // minus the header height keeps it from being hidden under the fixed title bar.
        scrollview.post(new Runnable() {
            @Override
            public void run() {

                if (index == 0) {
                    scrollview.smoothScrollTo(0, 0);
                } else if (index == 1) {
                    scrollview.smoothScrollTo(0, llStoreLayout.getTop() - statusBarHeightAndTitleBar);
                } else if (index == 2) {
                    scrollview.smoothScrollTo(0, llGoodsDetailesLayout.getTop() - statusBarHeightAndTitleBar);
                }
            }
        });
    }


    /**
     * 初始化view布局
     */
    private void initView() {
        // Registration lets onChangeImageOrVideEvent receive slider events on the main thread.
        EventBusHelper.register(getContext(), this);

        statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());

        // 58 dp in pixels from the system density; at density 3 that is 174 px, and with a 72 px
        // status bar the offset is 246 px.
        int heightAndTitleBar = (int) (Resources.getSystem().getDisplayMetrics().density * 58);
        statusBarHeightAndTitleBar = statusBarHeight + heightAndTitleBar;

        // 重新设置 状态栏的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTitle.getLayoutParams();
        // The title row is pushed down by the status bar height so it sits below a translucent
        // status bar.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        llTitle.setLayoutParams(layoutParams);
        llTitleLayout.setBackgroundResource(R.mipmap.detailes_title_bg);
        initScrollView();
        // Starts with the product tab highlighted, before any scrolling.
        selectTitle(0);

        // Made after the layout is bound; bindView later passes it each model.
        goodsSpecDialog = new GoodsDetailSpecDialog(getContext(), activity);
        goodsSpecDialog.setOnActionCallBack(this);
    }

    private void selectTitle(int index) { //0:商品 1:店铺 2:详情
        // Exactly one of the three tabs is selected for indices 0, 1 and 2; any other index leaves
        // them as they were.
        if (index == 0) {
            tvGoods.setSelected(true);
            tvStore.setSelected(false);
            tvDetailes.setSelected(false);
        } else if (index == 1) {
            tvGoods.setSelected(false);
            tvStore.setSelected(true);
            tvDetailes.setSelected(false);
        } else if (index == 2) {
            tvGoods.setSelected(false);
            tvStore.setSelected(false);
            tvDetailes.setSelected(true);
        }
    }

    private void initScrollView() {
        scrollview.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollview.getScrollY();  // 获取当前滚动的Y位置


                // 计算透明度
                float ratio = (float) scrollY / llTitle.getHeight();

                float alpha = Math.max(0, Math.min(1, ratio - 1));
                llTitleLayout.getBackground().setAlpha((int) (alpha * 255));

                // 切换导航title的选中状态
                if (scrollY < llStoreLayout.getTop() - statusBarHeightAndTitleBar) {
                    selectTitle(0);
                } else if (scrollY >= llStoreLayout.getTop() - statusBarHeightAndTitleBar
                        && scrollY < llGoodsDetailesLayout.getTop() - statusBarHeightAndTitleBar) {
                    selectTitle(1);
                } else if (scrollY >= llGoodsDetailesLayout.getTop() - statusBarHeightAndTitleBar) {
                    selectTitle(2);
                }
            }
        });
    }


    @Override
    public void onSpecChanged(final int position, ArrayList<GoodsSpecColorModel> colorData) {

        if (goodsAllSpecs != null) { //空处理
            int specType = goodsAllSpecs.getSpecType();
            // Types 0 and 3 have no color strip, so there is nothing to sync; a null goodsAllSpecs
            // goes on to the adapter check.
            if (specType == 3 || specType == 0) {
                return;
            }
        }

        if (detailesColorImageAdapter == null || recyclerViewImage == null) {
            return;
        }

        // -1 means no color was chosen; otherwise the strip jumps, without animation, to the
        // chosen item after its next layout pass.
        if (position != -1) { //空处理
            recyclerViewImage.post(new Runnable() {
                @Override
                public void run() {
                    recyclerViewImage.scrollToPosition(position);
                }
            });
        }


        GoodsSpecColorModel goodsSpecColorModel = position != -1 ? colorData.get(position) : null;
        if (goodsSpecColorModel != null) {
            selectColorTitle = goodsSpecColorModel.sp_title;
            // The color's goods id is turned into a string; specConfirm does nothing if this
            // position is already selected.
            specConfirm("" + goodsSpecColorModel.color_goods_id, position);
        }
    }

    /**
     * 切换商品颜色规格确定
     */
    private void specConfirm(final String color_goods_id, final int position) {//切换了goods_id,重新获得所有的商品详情信息

        // Checks the new color with changeSpecConfirm and reloads only on success, so a failed
        // request leaves the old color and goods in place.
        if (position != selectPosition) {
            DataMiner dataMiner = ZData.create(GoodsMiners.class).changeSpecConfirm(
                    color_goods_id,
                    new DataMiner.DataMinerObserver() {

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {

                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // selectPosition changes only here, after the server accepts;
                                    // notifyDataSetChanged redraws the strip with the new checked
                                    // flags.
                                    selectPosition = position;
                                    detailesColorImageAdapter.notifyDataSetChanged();

                                    // Sets the state that createDataMiner reads (refresh flag and
                                    // new goods id) and stops any playing video before the
                                    // inherited refresh() starts the next load.
                                    isRefresh = true;//刷新数据
                                    goodsId = color_goods_id;
                                    GSYVideoManager.releaseAllVideos();
                                    refresh();
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                            return false;
                        }
                    });
            dataMiner.setShowLoading(false);
            dataMiner.start();
        }
    }


    public void onResume() {
        // Resumes the shared video player and clears the paused flag read by
        // onConfigurationChanged.
        GSYVideoManager.onResume();
        isPause = false;
    }

    public void onPause() {
        GSYVideoManager.onPause();
        isPause = true;
    }

    public void onDestroy() {
        // Releases all player videos and lets the slider free its own resources; the activity is
        // expected to call this when it is destroyed.
        GSYVideoManager.releaseAllVideos();
        if (slideView != null) {
            slideView.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation goes to the slider only when it asks for auto landscape and the page is not
        // paused; the cast requires the context to be a BaseActivity.
        if (slideView != null && slideView.getListNeedAutoLand() && !isPause) {
            slideView.onConfigurationChanged((BaseActivity) getContext(), newConfig);
        }
    }

    public void startLoad(String goods_id) {
        // goodsId must be set before startLoad, because each creator reads the field when the
        // miner runs.
        this.goodsId = goods_id;
        startLoad();
    }


    @Override
    public void onAction(int type, ArrayList<CheckBuyGoodsIdModel> reqBuyGoodsIdModelList) {
        // Type 0 is add-to-cart; every other type goes through buy-now.
        if (type == 0) {
            addToCart(reqBuyGoodsIdModelList);
        } else {
            buyNow(reqBuyGoodsIdModelList);
        }
    }

    private void addToCart(ArrayList<CheckBuyGoodsIdModel> reqBuyGoodsIdModelList) {
        // The loading dialog is hidden in both the success and error callbacks, on the UI thread.
        LoadingDialog.showLoading(getContext());
        // The chosen spec rows go as one JSON string, together with the color, common, goods and
        // store ids of the shown goods.
        String goods_ids = ZJson.toJson(reqBuyGoodsIdModelList);

        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("color_id", goodsDetailBean.getColor_id());
        params.put("goods_commonid", goodsDetailBean.getGoods_commonid());
        params.put("goods_id", goodsDetailBean.getGoods_id());
        params.put("store_id", storeId);
        params.put("goods_ids", goods_ids);

        DataMiner dataMiner =
                ZData.create(ShoppingCartMiners.class).addListToCart(
                        params,
                        new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.show(getContext(), "添加成功");
                                        LoadingDialog.hideLoading();
                                        goodsSpecDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.hideLoading();
                                    }
                                });
                                return false;
                            }
                        });
        dataMiner.start();
    }

    private void buyNow(final ArrayList<CheckBuyGoodsIdModel> reqBuyGoodsIdModelList) {
        // An empty or null selection does nothing and leaves the dialog open.
        if (ListUtil.isEmpty(reqBuyGoodsIdModelList)) {
            return;
        }

        final String goods_num = ZJson.toJson(reqBuyGoodsIdModelList);
        String specs_id = "" + goodsDetailBean.getColor_id();
        String specs_commonid = goodsDetailBean.getGoods_commonid() + "";

        // Buy-now is a chain: checkBuyNew validates the selection, then getChannel is asked for
        // the chosen goods ids, and only a non-null channel result closes the dialog and opens the
        // order page.
        DataMiner dataMiner2 = ZData.create(GoodsMiners.class).checkBuyNew(
                goods_num,
                goodsId,
                specs_id,
                specs_commonid,
                storeId,
                new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        String goods_ids = "";
                        for (CheckBuyGoodsIdModel checkBuyGoodsIdModel : reqBuyGoodsIdModelList) {
                            if (checkBuyGoodsIdModel != null) {
                                // Joins non-null goods ids with commas, for example ids 11 and 12
                                // give "11,12".
                                goods_ids += StringUtil.isEmpty(goods_ids) ? checkBuyGoodsIdModel.goods_id : "," + checkBuyGoodsIdModel.goods_id;
                            }
                        }
                        final String finalGoods_ids = goods_ids;

                        DataMiner dataMiner1 = ZData.create(GoodsMiners.class).getChannel(
                                finalGoods_ids,
                                new DataMiner.DataMinerObserver() {

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        GoodsMiners.GetChannelEntity getChannelEntity = (GoodsMiners.GetChannelEntity) dataMiner.getDataEntity();
                                        GetChannelModel getChannelModel = getChannelEntity.getResponseData();
                                        if (getChannelModel != null) {
                                            goodsSpecDialog.dismiss();
                                            Map<Object, Object> goods_num_map = new HashMap<>();
                                            for (CheckBuyGoodsIdModel checkBuyGoodsIdModel : reqBuyGoodsIdModelList) {
                                                if (checkBuyGoodsIdModel != null) {
                                                    // Maps each goods id to its quantity, for example
                                                    // 11→2 and 12→5, and serializes the map with ZJson
                                                    // for the order page; a repeated id keeps the last
                                                    // quantity.
                                                    goods_num_map.put(checkBuyGoodsIdModel.goods_id, checkBuyGoodsIdModel.num);
                                                }
                                            }

                                            final String goods_num = ZJson.toJson(goods_num_map);

                                            TaskUtil.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The order page gets the comma-separated ids, the
                                                    // quantity JSON and the constant 0.
                                                    getContext().startActivity(SettlementOrderActivity.getIntent(getContext(), finalGoods_ids, goods_num, 0));
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        return false;
                                    }
                                });
                        dataMiner1.setShowLoading(false);
                        dataMiner1.start();
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                });
        dataMiner2.setShowLoading(false);
        dataMiner2.start();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeImageOrVideEvent(ChangeImageOrVideEvent event) {
        // Slider events from the shared widget choose video or image: showVideo goes to slide 0
        // and starts playback; otherwise slide 1 is shown.
        if (slideView == null || event == null) {
            return;
        }
        if (event.showVideo) {
            slideView.setCurrentPosition(0);
            slideView.startPlay();
        } else {
            slideView.setCurrentPosition(1);
        }
    }

    /**
     * 显示商品数据dialog，包含商品参数 商品数据
     *
     * @param i 1:数据 2:参数
     */
    private void showGoodsDataDialog(int i) {

        List<String> goods_datas = new ArrayList<>();

        // Mode 1 lists fixed product statistics as "label|value" rows: created and edited time,
        // distribution count, total views and total sales.
        if (i == 1) {
            goods_datas.add("创建时间|" + goodsDetailBean.getAdd_time());
            goods_datas.add("更新时间|" + goodsDetailBean.getGoods_edittime());
            goods_datas.add("分销数|" + goodsDetailBean.getUp_and_download_num());
            goods_datas.add("总浏览量|" + goodsDetailBean.getTotal_views());
            goods_datas.add("宝贝销量|" + goodsDetailBean.getTotal_sales());
        } else if (i == 2) {
            List<Object> goods_attr = imageTextContent.getGoods_attr();  //商品属性详情

            if (goods_attr != null) {
                for (Object o : goods_attr) {
                    Map<String, Object> map = (Map<String, Object>) JSON.parse(o.toString());
                    String name = null;
                    String attr = null;
                    // Mode 2 takes "name" as the label and a value from a numeric key; if several
                    // keys are numeric, the last one seen wins. For example
                    // {"name":"Width","12":"150cm"} gives "Width|150cm".
                    for (Map.Entry entry : map.entrySet()) {
                        if (entry.getKey().equals("name")) {
                            name = entry.getValue().toString();
                        }

                        if (Utils.isNumeric(entry.getKey().toString())) {
                            attr = entry.getValue().toString();
                        }
                    }

                    goods_datas.add(name + "|" + attr);
                }
            }
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_data_view, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // The attributes adapter receives the "label|value" strings and a vertical layout.
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new GoodsAttributesAdapter();
        recyclerView.setAdapter(adapter);
        adapter.dataSetAndNotify(goods_datas);
        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
        GoodsDetailesBottonDialog goodsDetailesBottonDialog = GoodsDetailesBottonDialog.create(getContext());
        if (i == 1) {
            goodsDetailesBottonDialog.setIvCloseIsGone();
        }

        // The title follows the mode: product data for 1, product parameters otherwise.
        goodsDetailesBottonDialog
                .setTitle(i == 1 ? "商品数据" : "商品参数")
                .setContent(view)
                .setIvCloseIsGone()
                .setRightButtonTitle("关闭")
                .show();
    }

    public void addDistributionGoods(String goods_commonid) {
        // Error toasts are turned off below, so this observer alone reports failures: 102 shows an
        // already-added dialog linking to the distribution list, 101 a no-valid-store dialog, 100
        // the server message, 103 a failure toast with the message; other codes show nothing.
        DataMiner dataMiner = ZData.create(DistributionMiners.class).addDistributionGoods(goods_commonid, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (dataMinerError.getCode() == 102) {
                            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                            zTipDialog.setTitleText("温馨提示");
                            zTipDialog.setContent("该商品已在铺货商品中，不需要重复添加！");
                            zTipDialog.setErrorTip("铺货失败");
                            zTipDialog.setErrorTipColor(getResources().getColor(R.color.color_141414));
                            zTipDialog.setLeftText("取消");
                            zTipDialog.setRightText("查看列表");
                            zTipDialog.setRightListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Router.open(getContext(), "BatchDistrbutionListActivity");
                                }
                            });
                            zTipDialog.show();


                        } else if (dataMinerError.getCode() == 101) {

                            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                            zTipDialog.setTitleText("温馨提示");
                            zTipDialog.setContent("暂无有效店铺！");
                            zTipDialog.setErrorTip("铺货失败");
                            zTipDialog.setErrorTipColor(getResources().getColor(R.color.color_141414));
                            zTipDialog.hideLeftButton();
                            zTipDialog.setRightText("知道了");
                            zTipDialog.show();

                        } else if (dataMinerError.getCode() == 100) {
                            ToastUtil.show(getContext(), dataMinerError.getMessage());
                        } else if (dataMinerError.getCode() == 103) {
                            ToastUtil.show(getContext(), "铺货失败\n" + dataMinerError.getMessage());
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success a dialog confirms the goods were added and offers to open the
                        // distribution list.
                        ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                        zTipDialog.setTitleText("温馨提示");
                        zTipDialog.setContent("商品已成功加入铺货，请前往网页端操作");
                        zTipDialog.setSuccessTip("铺货成功！");
                        zTipDialog.setLeftText("取消");
                        zTipDialog.setRightText("查看列表");
                        zTipDialog.setRightListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Router.open(getContext(), "BatchDistrbutionListActivity");
                            }
                        });
                        zTipDialog.show();
                    }
                });
            }
        });
        // No loading dialog and no framework error toast, because both outcomes are shown by the
        // dialogs above.
        dataMiner.setShowLoading(false);
        dataMiner.setShowErrorToast(false);
        dataMiner.start();

    }
}
