/*
 * Connects a GoodsDetailView to its layout in two phases, and unbind undoes both. The constructor
 * first looks up every field by id and type. It then finds the 26 click targets again, keeps each
 * in a view_ field and gives it a debouncing listener that calls target.onViewClicked with the
 * tapped view. unbind drops the target reference, nulls every field, then removes each listener
 * through its saved view_ reference. A new clickable view needs a view_ field, a block in the
 * constructor and two lines in unbind, or its listener is never removed.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.smtt.sdk.WebView;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Binder for GoodsDetailView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class GoodsDetailView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null here is how unbind detects a second call.
     */
    private GoodsDetailView target;
    /**
     * Each view_ field holds one click target so that unbind can remove its listener later; the
     * names follow the layout ids, as view_iv_back does for R.id.iv_back.
     */
    private View view_iv_back;
    private View view_tv_goods;
    private View view_tv_store;
    private View view_tv_detailes;
    private View view_iv_share;
    private View view_iv_more;
    private View view_ll_title;
    private View view_ll_store_bottom;
    private View view_ll_service_bottom;
    private View view_ll_cart_bottom;
    private View view_tv_add;
    private View view_tv_buy;
    private View view_iv_copy;
    private View view_tv_send_time;
    private View view_ll_argument_layout;
    private View view_ll_memo_layout;
    private View view_tv_image_download;
    private View view_tv_contact_business;
    private View view_tv_collect_goods;
    private View view_tv_info_feedback;
    private View view_ll_spec_layout;
    private View view_ll_more_spec_layout;
    private View view_tv_join_distribution;
    private View view_ll_store;
    private View view_ll_layout_hot_list;
    private View view_tv_search_by_image;

    /**
     * source is the tree searched for every id. target is declared final so the anonymous
     * listeners below can reach it.
     */
    public GoodsDetailView_ViewBinding(final GoodsDetailView target, View source) {
        this.target = target;
        // Reused for each click target in turn; only the view_ fields keep those references.
        View view;
        // findRequiredViewAsType throws when the id is absent from source or the view there has
        // another class, and the quoted field name appears in that exception's message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The view under R.id.slide_view has to be a GoodsDetailSlider or a subclass, or
        // construction fails here.
        target.slideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'slideView'", GoodsDetailSlider.class);
        target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ZImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreJoinYears = Utils.findRequiredViewAsType(source, R.id.tv_store_join_years, "field 'tvStoreJoinYears'", TextView.class);
        // btnFollow must be the app's FavoriteButton; a plain Button under btn_follow throws at
        // this lookup.
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", FavoriteButton.class);
        // llStore is also a click target further down, and that lookup finds this same view again
        // by id.
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.ivStoreLv = Utils.findRequiredViewAsType(source, R.id.iv_store_lv, "field 'ivStoreLv'", ZImageView.class);
        target.tvStoreGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_store_goods_num, "field 'tvStoreGoodsNum'", TextView.class);
        target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_store_collect_num, "field 'tvStoreCollectNum'", TextView.class);
        target.tvStoreSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_store_sale_num, "field 'tvStoreSaleNum'", TextView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvSubGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_goods_title, "field 'tvSubGoodsTitle'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.tvDetailes = Utils.findRequiredViewAsType(source, R.id.tv_detailes, "field 'tvDetailes'", TextView.class);
        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        // recyclerViewImage, recyclerviewRecommendedGoods and recyclerViewDistribution are only
        // located here; this class attaches no adapter or layout manager to them.
        target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
        target.ivStoreIdentification = Utils.findRequiredViewAsType(source, R.id.iv_store_identification, "field 'ivStoreIdentification'", ImageView.class);
        target.tvIsDaifa = Utils.findRequiredViewAsType(source, R.id.tv_is_daifa, "field 'tvIsDaifa'", TextView.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // This is the platform ScrollView class, so the layout must use it or a subclass under
        // R.id.scrollview.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvPiaoZ = Utils.findRequiredViewAsType(source, R.id.tv_piao_z, "field 'tvPiaoZ'", TextView.class);
        target.tvPiaoR = Utils.findRequiredViewAsType(source, R.id.tv_piao_r, "field 'tvPiaoR'", TextView.class);
        target.llLayoutPiao = Utils.findRequiredViewAsType(source, R.id.ll_layout_piao, "field 'llLayoutPiao'", LinearLayout.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        target.ivShsm = Utils.findRequiredViewAsType(source, R.id.iv_shsm, "field 'ivShsm'", ImageView.class);
        target.llStoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_store_layout, "field 'llStoreLayout'", LinearLayout.class);
        target.llGoodsDetailesLayout = Utils.findRequiredViewAsType(source, R.id.ll_goods_detailes_layout, "field 'llGoodsDetailesLayout'", LinearLayout.class);
        target.llSpecLayout = Utils.findRequiredViewAsType(source, R.id.ll_spec_layout, "field 'llSpecLayout'", LinearLayout.class);
        target.llMoreSpecLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_spec_layout, "field 'llMoreSpecLayout'", LinearLayout.class);
        target.tvCollectGoods = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods, "field 'tvCollectGoods'", TextView.class);
        target.llArgumentLayout = Utils.findRequiredViewAsType(source, R.id.ll_argument_layout, "field 'llArgumentLayout'", LinearLayout.class);
        target.tvArgument = Utils.findRequiredViewAsType(source, R.id.tv_argument, "field 'tvArgument'", TextView.class);
        // The type checked here is the com.tencent.smtt.sdk WebView, not android.webkit.WebView,
        // so a platform WebView in the layout fails the type check.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.llMemoLayout = Utils.findRequiredViewAsType(source, R.id.ll_memo_layout, "field 'llMemoLayout'", LinearLayout.class);
        target.recyclerviewRecommendedGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommended_goods, "field 'recyclerviewRecommendedGoods'", RecyclerView.class);
        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        target.llStoreBottom = Utils.findRequiredViewAsType(source, R.id.ll_store_bottom, "field 'llStoreBottom'", LinearLayout.class);
        target.llServiceBottom = Utils.findRequiredViewAsType(source, R.id.ll_service_bottom, "field 'llServiceBottom'", LinearLayout.class);
        target.llCartBottom = Utils.findRequiredViewAsType(source, R.id.ll_cart_bottom, "field 'llCartBottom'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvImageDownload = Utils.findRequiredViewAsType(source, R.id.tv_image_download, "field 'tvImageDownload'", TextView.class);
        target.tvContactBusiness = Utils.findRequiredViewAsType(source, R.id.tv_contact_business, "field 'tvContactBusiness'", TextView.class);
        target.tvInfoFeedback = Utils.findRequiredViewAsType(source, R.id.tv_info_feedback, "field 'tvInfoFeedback'", TextView.class);
        target.recyclerViewDistribution = Utils.findRequiredViewAsType(source, R.id.recyclerView_distribution, "field 'recyclerViewDistribution'", RecyclerView.class);
        target.llLayoutHotList = Utils.findRequiredViewAsType(source, R.id.ll_layout_hot_list, "field 'llLayoutHotList'", LinearLayout.class);
        target.tvHotMemo = Utils.findRequiredViewAsType(source, R.id.tv_hot_memo, "field 'tvHotMemo'", TextView.class);
        target.tvJoinDistribution = Utils.findRequiredViewAsType(source, R.id.tv_join_distribution, "field 'tvJoinDistribution'", TextView.class);
        // This field keeps its underscore name, unlike the camelCase fields above, and the
        // assignment must match the field name exactly.
        target.tv_search_by_image = Utils.findRequiredViewAsType(source, R.id.tv_search_by_image, "field 'tv_search_by_image'", TextView.class);
        // Listeners are wired only after every field is set, so a missing field id throws before
        // any listener exists. The view found here is the same one already held in ivBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view_iv_back = view;
        // ButterKnife's DebouncingOnClickListener shares one switch across all its instances:
        // after a click it ignores further clicks on any of them until the main thread runs the
        // queued re-enable, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All 26 handlers call this same method, so the passed view, and its id, is the
                // only thing telling them apart.
                target.onViewClicked(p0);
            }
        });
        // tv_goods is both a bound field, tvGoods, and a click target; both lookups return the
        // same view.
        view = Utils.findRequiredView(source, R.id.tv_goods, "method 'click'");
        view_tv_goods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same holds for tv_store: the view kept in view_tv_store is the one in tvStore.
        view = Utils.findRequiredView(source, R.id.tv_store, "method 'click'");
        view_tv_store = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDetailes and this click target are the same view, found by R.id.tv_detailes in both
        // lookups.
        view = Utils.findRequiredView(source, R.id.tv_detailes, "method 'click'");
        view_tv_detailes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Setting a listener also makes the ImageView clickable, which an ImageView is not by
        // default.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
        view_iv_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Taps on iv_more reach onViewClicked with the same ImageView that ivMore holds.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'click'");
        view_iv_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only ll_title gets a listener; ll_title_layout, bound above as llTitleLayout, has none
        // in this class.
        view = Utils.findRequiredView(source, R.id.ll_title, "method 'click'");
        view_ll_title = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bottom-bar entries are clickable as whole LinearLayouts, so a tap on any child
        // without its own listener is delivered here.
        view = Utils.findRequiredView(source, R.id.ll_store_bottom, "method 'click'");
        view_ll_store_bottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same container-level click as ll_store_bottom, for the service entry.
        view = Utils.findRequiredView(source, R.id.ll_service_bottom, "method 'click'");
        view_ll_service_bottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cart entry is the third container target, while llBottomBar itself gets no listener
        // here.
        view = Utils.findRequiredView(source, R.id.ll_cart_bottom, "method 'click'");
        view_ll_cart_bottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_add and tv_buy share the debounce switch, so a tap on one in the same main-thread
        // pass as a tap on the other is dropped.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
        view_tv_add = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'click'");
        view_tv_buy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivCopy holds this same ImageView; the listener is what makes it clickable.
        view = Utils.findRequiredView(source, R.id.iv_copy, "method 'click'");
        view_iv_copy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_send_time is a TextView, and it becomes clickable only through this
        // setOnClickListener call.
        view = Utils.findRequiredView(source, R.id.tv_send_time, "method 'click'");
        view_tv_send_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The whole argument LinearLayout takes the tap; tvArgument gets no listener of its own
        // here.
        view = Utils.findRequiredView(source, R.id.ll_argument_layout, "method 'click'");
        view_ll_argument_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llMemoLayout is both a field and a target, while tvHotMemo has no listener here.
        view = Utils.findRequiredView(source, R.id.ll_memo_layout, "method 'click'");
        view_ll_memo_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next four targets (image download, contact, collect, feedback) are each also bound
        // above as a TextView field.
        view = Utils.findRequiredView(source, R.id.tv_image_download, "method 'click'");
        view_tv_image_download = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvContactBusiness and this target are the same TextView.
        view = Utils.findRequiredView(source, R.id.tv_contact_business, "method 'click'");
        view_tv_contact_business = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCollectGoods is clickable here, while btnFollow gets no listener from this binding.
        view = Utils.findRequiredView(source, R.id.tv_collect_goods, "method 'click'");
        view_tv_collect_goods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The feedback text is the last of the four TextView action targets.
        view = Utils.findRequiredView(source, R.id.tv_info_feedback, "method 'click'");
        view_tv_info_feedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_spec_layout and ll_more_spec_layout are separate targets, and onViewClicked receives
        // whichever LinearLayout was tapped.
        view = Utils.findRequiredView(source, R.id.ll_spec_layout, "method 'click'");
        view_ll_spec_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more_spec_layout, "method 'click'");
        view_ll_more_spec_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only tvJoinDistribution is clickable here; recyclerViewDistribution gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_join_distribution, "method 'click'");
        view_tv_join_distribution = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each id gets exactly one listener, so the wiring order makes no difference to behaviour;
        // llStoreLayout gets none.
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'click'");
        view_ll_store = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The hot-list container is clickable as a whole, and tvHotMemo is not wired separately.
        view = Utils.findRequiredView(source, R.id.ll_layout_hot_list, "method 'click'");
        view_ll_layout_hot_list = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last of the 26 targets, and its view_ field follows the same pattern even
        // though its bound field uses an underscore name.
        view = Utils.findRequiredView(source, R.id.tv_search_by_image, "method 'click'");
        view_tv_search_by_image = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops the target reference first, then nulls every field, then detaches the listeners
     * through the saved views.
     */
    @Override
    public void unbind() {
        GoodsDetailView target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind fails at the check above.
        this.target = null;
        // After this, any dereference of these fields inside GoodsDetailView throws
        // NullPointerException until the view is bound again.
        target.ivBack = null;
        target.slideView = null;
        target.ivStore = null;
        target.tvStoreName = null;
        target.tvStoreJoinYears = null;
        target.btnFollow = null;
        target.llStore = null;
        target.ivStoreLv = null;
        target.tvStoreGoodsNum = null;
        target.tvStoreCollectNum = null;
        target.tvStoreSaleNum = null;
        target.tvGoodsTitle = null;
        target.tvSubGoodsTitle = null;
        target.tvGoods = null;
        target.tvStore = null;
        target.tvDetailes = null;
        target.llTitleLayout = null;
        target.ivShare = null;
        target.ivMore = null;
        target.tvGoodsPrice = null;
        target.recyclerViewImage = null;
        target.ivStoreIdentification = null;
        target.tvIsDaifa = null;
        target.ivCopy = null;
        target.llTitle = null;
        target.scrollview = null;
        target.tvPiaoZ = null;
        target.tvPiaoR = null;
        target.llLayoutPiao = null;
        target.tvSendTime = null;
        target.ivShsm = null;
        target.llStoreLayout = null;
        target.llGoodsDetailesLayout = null;
        target.llSpecLayout = null;
        target.llMoreSpecLayout = null;
        target.tvCollectGoods = null;
        target.llArgumentLayout = null;
        target.tvArgument = null;
        // Only the reference is dropped; unbind does not call destroy on the WebView.
        target.webView = null;
        target.llMemoLayout = null;
        target.recyclerviewRecommendedGoods = null;
        target.llBottomBar = null;
        target.llStoreBottom = null;
        target.llServiceBottom = null;
        target.llCartBottom = null;
        target.tvAdd = null;
        target.tvBuy = null;
        target.tvImageDownload = null;
        target.tvContactBusiness = null;
        target.tvInfoFeedback = null;
        target.recyclerViewDistribution = null;
        target.llLayoutHotList = null;
        target.tvHotMemo = null;
        target.tvJoinDistribution = null;
        target.tv_search_by_image = null;
        // Listeners are removed through the saved view_ references rather than the target fields,
        // which are already null at this point.
        view_iv_back.setOnClickListener(null);
        // Nulling the view_ fields also stops this binding object from holding the views.
        view_iv_back = null;
        view_tv_goods.setOnClickListener(null);
        view_tv_goods = null;
        view_tv_store.setOnClickListener(null);
        view_tv_store = null;
        view_tv_detailes.setOnClickListener(null);
        view_tv_detailes = null;
        view_iv_share.setOnClickListener(null);
        view_iv_share = null;
        view_iv_more.setOnClickListener(null);
        view_iv_more = null;
        view_ll_title.setOnClickListener(null);
        view_ll_title = null;
        view_ll_store_bottom.setOnClickListener(null);
        view_ll_store_bottom = null;
        view_ll_service_bottom.setOnClickListener(null);
        view_ll_service_bottom = null;
        view_ll_cart_bottom.setOnClickListener(null);
        view_ll_cart_bottom = null;
        view_tv_add.setOnClickListener(null);
        view_tv_add = null;
        view_tv_buy.setOnClickListener(null);
        view_tv_buy = null;
        view_iv_copy.setOnClickListener(null);
        view_iv_copy = null;
        view_tv_send_time.setOnClickListener(null);
        view_tv_send_time = null;
        view_ll_argument_layout.setOnClickListener(null);
        view_ll_argument_layout = null;
        view_ll_memo_layout.setOnClickListener(null);
        view_ll_memo_layout = null;
        view_tv_image_download.setOnClickListener(null);
        view_tv_image_download = null;
        view_tv_contact_business.setOnClickListener(null);
        view_tv_contact_business = null;
        view_tv_collect_goods.setOnClickListener(null);
        view_tv_collect_goods = null;
        view_tv_info_feedback.setOnClickListener(null);
        view_tv_info_feedback = null;
        view_ll_spec_layout.setOnClickListener(null);
        view_ll_spec_layout = null;
        view_ll_more_spec_layout.setOnClickListener(null);
        view_ll_more_spec_layout = null;
        view_tv_join_distribution.setOnClickListener(null);
        view_tv_join_distribution = null;
        view_ll_store.setOnClickListener(null);
        view_ll_store = null;
        view_ll_layout_hot_list.setOnClickListener(null);
        view_ll_layout_hot_list = null;
        // The last of 26 detach steps; each view_ field set in the constructor needs its own pair
        // of lines here.
        view_tv_search_by_image.setOnClickListener(null);
        view_tv_search_by_image = null;
    }
}
