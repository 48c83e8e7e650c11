/*
 * Fills a scrolling goods-detail page from one GoodsDetail: an image and video slider, title and
 * prices, a promotion countdown, a grid of action buttons, rows for spec, attributes, related
 * items and vouchers, service tags and a store block. bind is the entry point; it sets the header
 * views and then calls initFunction, initItemList, initServiceTas and initStoreInfo in that order,
 * and initItemList's call to setSpecInfo stores the detail that downloadimgEnvent later reads.
 * Recommendations load separately through getRecommendGoods, whose result is posted to the UI
 * thread and drawn by initRecommend. The host must forward onPause, onResume, onDestroy,
 * onBackPressed and configuration changes so the shared GSY video manager and the slider follow
 * the screen's lifecycle.
 */
package com.dorrodor.textile.shoppingmall.view.goods.detail;

import com.jalrator.android.framework.util.NumberUtil;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetailBean;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.activities.DownloadPrintActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsImageShareActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsDetail;
import com.dorrodor.textile.shoppingmall.model.goods.PhpRecommendGoodsModel;
import com.dorrodor.textile.shoppingmall.model.goods.Voucher;
import com.dorrodor.textile.shoppingmall.service.GoodsMiners;
import com.dorrodor.textile.shoppingmall.view.goods.GoodsVideoDialog;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.ExpandableTextView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.ui.widget.GradationScrollView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.eventbus.Download;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.MGridView;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.countdown.CountDownView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Bindable so a caller can push a GoodsDetail into the view through bind. Rebinding
 * reuses the same child views, so each init step either resets or overwrites what an earlier bind
 * left behind.
 */
public class GoodsDetailFrontView extends GradationScrollView implements Bindable<GoodsDetail> {
    @BindView(R2.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R2.id.tv_copy_title)
    TextView tvCopyTitle;
    @BindView(R2.id.tv_goods_sub_title)
    TextView tvGoodsSubTitle;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.tv_goods_ori_price)
    TextView tvGoodsOriPrice;
    @BindView(R2.id.tv_goods_weight)
    TextView tvGoodsWeight;
    @BindView(R2.id.tv_goods_price_change_tip)
    TextView tvGoodsPriceChangeTip;
    @BindView(R2.id.tv_goods_other_info)
    TextView tvGoodsOtherInfo;
    @BindView(R2.id.tv_goods_other_info2)
    TextView tvGoodsOtherInfo2;
    @BindView(R2.id.btn_contact_shoper)
    Button btnContactShoper;
    @BindView(R2.id.btn_shop_around)
    Button btnShopAround;

    @BindView(R2.id.ll_item_list)
    LinearLayout llItemList;
    //推荐商品
    @BindView(R2.id.grid_recommend_goods)
    MGridView gridRecommendGoods;
    @BindView(R2.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R2.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R2.id.iv_promotion_bg)
    ZImageView ivPromotionBg;
    @BindView(R2.id.iv_promotion_title)
    ZImageView ivPromotionTitle;
    @BindView(R2.id.tv_promotion_sub_title)
    TextView tvPromotionSubTitle;
    @BindView(R2.id.iv_promotion_time_bg)
    ZImageView ivPromotionTimeBg;
    @BindView(R2.id.countDownView)
    CountDownView countDownView;

    //店铺信息
    @BindView(R2.id.rl_store_info)
    RelativeLayout rlStoreInfo;
    @BindView(R2.id.iv_store_name)
    ZImageView ivStoreName;
    @BindView(R2.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R2.id.iv_store_integrity)
    ZImageView ivStoreIntegrity;
    @BindView(R2.id.tv_store_join_years)
    TextView tvStoreJoinYears;
    @BindView(R2.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R2.id.grid_store_other)
    MGridView gridStoreOther;
    @BindView(R2.id.flow_layout)
    FlowLayout flServiceTags;

    /**
     * Shows both the goods video, when there is one, and the image list. It also takes part in
     * back handling and rotation, through onBackPressed and onConfigurationChanged.
     */
    @BindView(R2.id.slideView)
    GoodsDetailSlider slideView;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;
    @BindView(R2.id.expand_text)
    ExpandableTextView expandText;
    @BindView(R2.id.grid_function)
    SimpleGridView gridFunction;

    /**
     * The three dialogs are created lazily on first use and then kept for reuse, so each show
     * rebinds them with current data.
     */
    private GoodsDetailServiceTagDialog serviceTagDialog;
    private GoodsVoucherDialog goodsVoucherDialog;
    private GoodsAttributesDialog goodsAttributesDialog;
    /**
     * Singleton whose isStoreApp result decides in initStoreInfo whether the store block is shown.
     */
    private AppStoreManager storeManager;
    /**
     * Created on the first tap of a VIDEO relation row; its goods common id is set only at that
     * moment.
     */
    private GoodsVideoDialog dialog;

    /**
     * Requests recommended goods for the given id and fills the recommendation grid on success.
     * bind does not call it, so the host must call it separately, in any order relative to bind.
     */
    public void getRecommendGoods(String recommendGoodId) {
        DataMiner recommendMiner = ZData.create(GoodsMiners.class).getRecommendGoods(recommendGoodId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The observer is not assumed to run on the main thread, so the cast and the view
                // updates are posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on this miner always delivering a PhpRecommendGoodsEntity; any
                        // other type would fail this cast.
                        GoodsMiners.PhpRecommendGoodsEntity phpRecommendGoodsEntity = (GoodsMiners.PhpRecommendGoodsEntity) dataMiner.getData();
                        PhpRecommendGoodsModel data = phpRecommendGoodsEntity.getResponseData();
                        // A null payload leaves the grid exactly as it was, including its current
                        // visibility.
                        if (data != null) {
                            initRecommend(data);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        // Must be set before execute so the request runs without the loading indicator.
        recommendMiner.setShowLoading(false);
        recommendMiner.execute();
    }

    /**
     * Hook for the host page; showCart is called when the user taps the selected-spec row. When no
     * callback is set, that tap does nothing.
     */
    public interface OnActionCallBack {
        void showCart();
    }

    private OnActionCallBack onActionCallBack;

    public void setOnActionCallBack(OnActionCallBack onActionCallBack) {
        this.onActionCallBack = onActionCallBack;
    }

    /**
     * Delegates to the two-argument constructor with no attributes, so both paths inflate and bind
     * the same way.
     */
    public GoodsDetailFrontView(Context context) {
        this(context, null);
    }

    public GoodsDetailFrontView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view. It has to run before ButterKnife.bind, because the
        // @BindView fields are resolved from the children added here.
        inflate(context, R.layout.view_goods_detail_front, this);
        ButterKnife.bind(this);
        // These three views are looked up by hand rather than through annotations, and they are
        // ready before bind runs.
        relatLayout = findViewById(R.id.relat_layout);
        tvPrice = findViewById(R.id.tv_price);
        tvGoodsOtherInfo3 = findViewById(R.id.tv_goods_other_info3);

        storeManager = AppStoreManager.getInstance();
        // Registers this view on the event bus, so downloadimgEnvent receives Download events.
        EventBusHelper.register(context, this);
    }

    @Override
    public void bind(final GoodsDetail data) {
        // Goods flagged as yuncang show a separate price box holding the price without its
        // currency sign, e.g. "￥12.50" becomes "12.50"; other goods hide that box.
        if (data.isIs_yuncang()) {
            tvPrice.setText(data.goods_price.replace("￥", ""));
            relatLayout.setVisibility(VISIBLE);
        } else {
            relatLayout.setVisibility(GONE);

        }
        if (ListUtil.isNotEmpty(data.goods_image)) {
            slideView.setVisibility(VISIBLE);
            // Uses indicator style 1 in the bottom-right corner and turns off auto-switching, so
            // slides change only when swiped.
            slideView.setIndicatorType(1);
            slideView.setIndicatorGravity(Gravity.RIGHT | Gravity.BOTTOM);
            slideView.setAutoSwitch(false);
            // The slider counts plays and downloads by the video id and store id of a
            // GoodsDetailBean, so the video of this detail is handed over in that form.
            GoodsDetailBean videoBean = null;
            String videoStoreId = null;
            String videoCoverUrl = "";
            if (data.video != null) {
                videoBean = new GoodsDetailBean();
                videoBean.setVideo(data.video.getVideo_url());
                // The video id arrives as a string and is converted to an int for the bean.
                videoBean.setVideo_id(NumberUtil.parseIntOrZero(data.video.getVideo_id()));
                videoStoreId = data.video.getStore_id();
                videoCoverUrl = data.video.getVideo_cover_url();
            }
            slideView.setGoodsVideo(videoBean, videoStoreId);
            slideView.setImages(data.goods_video, videoCoverUrl, data.goods_image, null);
            slideView.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int position) {
                    if (ListUtil.isNotEmpty(data.goods_oriimage)) {
                        // Prefers the full-size images for preview. A position past their end
                        // opens at index 0, e.g. with 3 original images, position 3 opens at 0 and
                        // position 2 opens at 2.
                        int selectIndex = position >= ListUtil.size(data.goods_oriimage) ? 0 : position;
                        getContext().startActivity(PreviewImageActivity.createImagesIntent(getContext(),
                                data.goods_oriimage, selectIndex));
                    } else if (ListUtil.isNotEmpty(data.goods_image)) {
                        getContext().startActivity(PreviewImageActivity.createImagesIntent(getContext(),
                                data.goods_image, position));
                    }
                }
            });
        } else {
            slideView.setVisibility(GONE);
        }
        // Each bind replaces the listeners, so the copy buttons always copy the text of the most
        // recent detail.
        tvCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityFunction.copyToClipboard(getContext(), data.mobile_body);
            }
        });

        tvCopyTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityFunction.copyToClipboard(getContext(), data.goods_name);
            }
        });

        tvGoodsTitle.setText(data.goods_name);
        tvGoodsSubTitle.setText(data.goods_subname);
        tvGoodsSubTitle.setVisibility(StringUtil.isNotEmpty(data.goods_subname) ? VISIBLE : GONE);
        // A price equal to the hidden-price marker text is shown as it is, and the original price
        // is cleared. Otherwise the spu prices are shown with a ¥ prefix. When neither case
        // applies, both text views keep their earlier text.
        if (StringUtil.equalsNullSafe(data.goods_price, "不可见")) {
            tvGoodsPrice.setText(data.goods_price);
            tvGoodsOriPrice.setText("");
        } else if (data.spuPriceShow != null) {
            tvGoodsPrice.setText("¥" + data.spuPriceShow.goods_price);
            tvGoodsOriPrice.setText("¥" + data.spuPriceShow.goods_marketprice);
        }
        // setFlags replaces every paint flag with strike-through plus anti-alias, and this happens
        // whichever price branch ran.
        tvGoodsOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvGoodsWeight.setText("(" + data.goods_weight + "kg/件)");

        // colorText whites out characters 1 to 5, the four-character label after the leading
        // space. The red background below spans 0 to 6, so the label reads as a badge padded by
        // one space on each side.
        CharSequence spannableStringBuilder = CharSequenceUtil.colorText(" 价格波动  本品展示价格为不含税价，价格如有变化以门市取货价为准，如需发票统一由对应商家开具。", ColorUtil.parseColorOrBlack("#ffffff"), 1, 5);
        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(spannableStringBuilder);
        spannableStringBuilder1.setSpan(new BackgroundColorSpan(ColorUtil.parseColorOrBlack("#EE5767")), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvGoodsPriceChangeTip.setText(spannableStringBuilder1);
        // Up to three other-info strings fill three text views; further entries are ignored, and a
        // shorter array leaves the remaining views with their earlier text.
        if (data.goods_otherinfo != null) {
            if (data.goods_otherinfo.length > 0) {
                tvGoodsOtherInfo.setText(data.goods_otherinfo[0]);
            }
            if (data.goods_otherinfo.length > 1) {
                tvGoodsOtherInfo2.setText(data.goods_otherinfo[1]);
            }
            if (data.goods_otherinfo.length > 2) {
                tvGoodsOtherInfo3.setText(data.goods_otherinfo[2]);
            }
        }

        // A promotion shows its background, title and time images, its subtitle, and a countdown
        // started from activity_lefttime; without one, the whole promotion bar is hidden.
        if (data.activity_time != null) {
            GoodsDetail.GoodsActivity activity = data.activity_time;
            rlActivity.setVisibility(VISIBLE);
            ivPromotionBg.load(activity.backgroundimg);
            ivPromotionTitle.load(activity.activity_titleimg);
            ivPromotionTimeBg.load(activity.rightimg);
            tvPromotionSubTitle.setText(activity.activity_subtitle);
            countDownView.setCountDown(activity.activity_lefttime);
        } else {
            rlActivity.setVisibility(GONE);
        }
        // The expandable description is shown only when mobile_body has text.
        if (StringUtil.isNotEmpty(data.mobile_body)) {
            expandText.setVisibility(VISIBLE);
            expandText.setText(data.mobile_body);
        } else {
            expandText.setVisibility(GONE);
        }
        // The function grid, item rows, service tags and store block are filled in this order;
        // initItemList also stores data in detail through setSpecInfo.
        initFunction(data);
        initItemList(data);
        initServiceTas(data);
        initStoreInfo(data);

    }

    private RelativeLayout relatLayout;
    private TextView tvPrice;
    private TextView tvGoodsOtherInfo3;

    /**
     * Builds the action grid. follow calls it again after a favorite toggle, which installs a
     * fresh adapter so the collection icon and label redraw with the new state.
     */
    private void initFunction(final GoodsDetail data) {
        // Shows the grid only when functions exist; an empty list leaves its visibility unchanged.
        if (ListUtil.isNotEmpty(data.goods_functions)) {
            gridFunction.setVisibility(VISIBLE);
        }

        gridFunction.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data.goods_functions);
            }

            @Override
            public int getMaxColumn() {
                // Column count is the item count capped at five, e.g. 3 functions give 3 columns
                // and 8 functions give 5 columns.
                return ListUtil.size(data.goods_functions) <= 5 ? ListUtil.size(data.goods_functions) : 5;
            }

            @Override
            public View getView(Context context, int position) {
                final GoodsDetail.Function function = data.goods_functions.get(position);
                View view = View.inflate(context, R.layout.item_goods_detail_function, null);
                ZImageView ivIcon = ViewUtil.findView(view, R.id.iv_icon);
                TextView tvName = ViewUtil.findView(view, R.id.tv_name);
                tvName.setText(function.func_title);
                // The collection entry ignores its server icon and title, and shows a local icon
                // and label that follow isCollection.
                if (StringUtil.equalsNullSafe(function.func_name, "collection")) {
                    if (data.isCollection()) {
                        ivIcon.loadRes(R.mipmap.ic_collection_sel);
                        tvName.setText("已收藏");
                    } else {
                        ivIcon.loadRes(R.mipmap.ic_collection_nor);
                        tvName.setText("未收藏");
                    }
                } else if (StringUtil.equalsNullSafe(function.func_name, "productFeedback")) {
                    ivIcon.loadRes(R.mipmap.icon_product_feedback);
                } else {
                    ivIcon.load(function.func_icon);
                }
                return view;
            }
        });

        gridFunction.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Known func_name values run local actions; any other value opens its href through
                // Router.
                final GoodsDetail.Function function = data.goods_functions.get(position);
                if (StringUtil.equalsNullSafe(function.func_name, "collection")) {
                    follow(data);
                } else if (StringUtil.equalsNullSafe(function.func_name, "share")) {

                    // Casts the context to Activity for Dexter, so this branch needs the view to
                    // be hosted directly in an Activity. Storage write permission is checked
                    // before the share page opens.
                    Dexter.withActivity((Activity) getContext())
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override public void onPermissionGranted(PermissionGrantedResponse response) {
                                    // Uses the description as the share text, falling back to the
                                    // goods name when the description is empty.
                                    String sellText = StringUtil.isEmpty(data.mobile_body) ? data.goods_name : data.mobile_body;
                                    getContext().startActivity(GoodsImageShareActivity.getIntent(getContext(), data.goods_commonid, sellText));

                                }

                                @Override public void onPermissionDenied(PermissionDeniedResponse response) {
                                    ToastUtil.show(getContext(), "请在设置中开启读写权限");
                                }

                                @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    // Continues straight to the system permission prompt without
                                    // showing a rationale first.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } else if (StringUtil.equalsNullSafe(function.func_name, "downloadimg")) {
                    // The download page loads the goods' images itself from its common id.
                    String storeId = data.store_info == null ? null : data.store_info.store_id;
                    getContext().startActivity(DownloadPrintActivity.getIntent(getContext(), storeId, data.goods_commonid, data.goods_name));
                } else if (StringUtil.equalsNullSafe(function.func_name, "copy")) {
                    // The same fallback as share: the description, or the goods name when the
                    // description is empty.
                    String sellText = StringUtil.isEmpty(data.mobile_body) ? data.goods_name : data.mobile_body;
                    ActivityFunction.copyToClipboard(getContext(), sellText);
                } else if (StringUtil.equalsNullSafe(function.func_name, "productFeedback")) {
                    // Feedback needs store_info for the store name in the dialog and the store id
                    // in the request, so without it the user gets a toast and no dialog opens.
                    if (data.store_info == null) {
                        ToastUtil.show(getContext(), "店铺信息为空,无法反馈");
                        return;
                    }
                    ProductFeedbackDialog.create(getContext(), data.store_info.store_name, data.goods_name)
                            .setRightButtonClickListener(new ProductFeedbackDialog.OnSureClickListener() {
                                @Override
                                public void onClick(View view, int feedbackType, String content) {
                                    // Empty feedback text shows a prompt and sends no request.
                                    if (StringUtil.isEmpty(content)) {
                                        ToastUtil.show(getContext(), "请补充纠错原因");
                                        return;
                                    }
                                    // The request carries the text, the chosen feedback type, both
                                    // goods ids and the store id.
                                    ArrayMap<String, Object> map = new ArrayMap<>();
                                    map.put("content", content);
                                    map.put("feedback_type", feedbackType);
                                    map.put("goods_id", data.goods_id);
                                    map.put("goods_commonid", data.goods_commonid);
                                    map.put("store_id", data.store_info.store_id);

                                    DataMiner feedbackMiner = ZData.create(GoodsMiners.class).productFeedback(map, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            ToastUtil.show(getContext(), "提交成功");
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                            return false;
                                        }
                                    });
                                    feedbackMiner.setShowLoading(false);
                                    feedbackMiner.execute();
                                }
                            }).show();
                } else {
                    Router.open(getContext(), function.href);
                }
            }
        });
    }

    /**
     * Fills the fixed rows inside llItemList: the selected spec, attributes, an order tip, the
     * relation list, gifts and vouchers. Each row is found by id within llItemList.
     */
    private void initItemList(final GoodsDetail data) {
        final ViewGroup rlGoodsSpec = ViewUtil.findView(llItemList, R.id.rl_goods_spec);
        // Besides drawing the spec row, this stores data in the detail field used by
        // downloadimgEnvent.
        setSpecInfo(data);
        rlGoodsSpec.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onActionCallBack != null) {
                    onActionCallBack.showCart();
                }
            }
        });
        // The attributes row appears only when goods_attributes is non-null, and a tap opens the
        // attributes dialog with that list.
        RelativeLayout rlGoodsAttr = ViewUtil.findView(llItemList, R.id.rl_goods_attr);
        if (data.goods_attributes != null) {
            initItemData(rlGoodsAttr, "参数", "");
            rlGoodsAttr.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGoodsAttributesDialog(data.goods_attributes);
                }
            });
        } else {
            rlGoodsAttr.setVisibility(GONE);
        }

        TextView goodsTipContent = ViewUtil.findView(llItemList, R.id.tv_goods_tip_content);
        String tip = "下单前请与商家联系是否有货，定制产品请联系商家发货！";
        // Colors from index 14 to the end, which is the clause after the full-width comma, in the
        // same red as the price-change badge.
        CharSequence spannableStringBuilder = CharSequenceUtil.colorText(tip,
                ColorUtil.parseColorOrBlack("#EE5767"),
                14, tip.length());
        goodsTipContent.setText(spannableStringBuilder);

        initRelationList(data);

        RelativeLayout rlGoodsPresent = ViewUtil.findView(llItemList, R.id.rl_goods_present);
        // The gift row is hidden on every bind.
        rlGoodsPresent.setVisibility(GONE);

        RelativeLayout rlGoodsVoucher = ViewUtil.findView(llItemList, R.id.rl_goods_voucher);
        // The voucher row needs both a voucher object and a non-empty list; its title comes from
        // the server.
        if (data.voucher != null && ListUtil.isNotEmpty(data.voucher.getVouchers())) {
            initItemData(rlGoodsVoucher, data.voucher.getTitle(), "");
            rlGoodsVoucher.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without store_info a voucher tap does nothing, because the dialog needs the
                    // store id.
                    if (data.store_info == null) {
                        return;
                    }
                    showGoodsVoucherDialog(data.store_info.store_id, data.voucher.getVouchers());
                }
            });
        } else {
            rlGoodsVoucher.setVisibility(GONE);
        }
    }

    /**
     * Rebuilds the relation rows from scratch on each bind; clearing first keeps a second bind
     * from adding duplicate rows.
     */
    private void initRelationList(GoodsDetail data) {
        LinearLayout relationListLayout = ViewUtil.findView(llItemList, R.id.relation_list);
        relationListLayout.removeAllViews();

        if (ListUtil.isEmpty(data.relation_list)) {
            relationListLayout.setVisibility(GONE);
            return;
        }

        int len = ListUtil.size(data.relation_list);
        // Each row is 40dp high with a 1px top margin that acts as a separator line between rows.
        int height = DensityUtil.dip2px(getContext(), 40f);
        for (int i = 0; i < len; i++) {
            View itemLayout = View.inflate(getContext(), R.layout.include_goods_detail_item, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, 1, 0, 0);
            final GoodsDetail.Promotion promotion = data.relation_list.get(i);
            initItemData((ViewGroup) itemLayout, promotion.title, promotion.description);
            itemLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // VIDEO rows open the shared video dialog and URI rows route to their href;
                    // rows with any other tag ignore taps.
                    if (StringUtil.equalsNullSafe(promotion.tag, "VIDEO")) {
                        if (dialog == null) {
                            dialog = new GoodsVideoDialog(getContext());
                            dialog.setGoodsCommonId(data.goods_commonid);
                        }
                        dialog.show();
                    } else if (StringUtil.equalsNullSafe(promotion.tag, "URI")) {
                        Router.open(getContext(), promotion.href);
                    }
                }
            });
            relationListLayout.addView(itemLayout, params);
        }
    }

    /**
     * Draws the selected-spec row from goods_spec_sel, where index 0 is the spec text and index 1
     * the count. It is public and ignores null, and each call also replaces the stored detail.
     */
    public void setSpecInfo(GoodsDetail data) {
        if (data == null) {
            return;
        }
        this.detail = data;
        String goodsSpecSel = "";
        // The count defaults to "1" when only the spec text is present, e.g. ["Red L"] shows "Red
        // L" with "共1", and ["Red L","3"] shows "共3".
        String goodsSpecSelTotal = "1";
        if (data.goods_spec_sel != null) {
            if (data.goods_spec_sel.length > 0) {
                goodsSpecSel = data.goods_spec_sel[0];
            }
            if (data.goods_spec_sel.length > 1) {
                goodsSpecSelTotal = data.goods_spec_sel[1];
            }
        }

        ViewGroup rlGoodsSpec = ViewUtil.findView(llItemList, R.id.rl_goods_spec);
        TextView tvItemTitle = ViewUtil.findView(rlGoodsSpec, R.id.tv_item_title);
        TextView spinConut = ViewUtil.findView(rlGoodsSpec, R.id.spec_count);
        LinearLayout llImages = ViewUtil.findView(rlGoodsSpec, R.id.ll_images);
        ViewGroup llSpecDetail = ViewUtil.findView(rlGoodsSpec, R.id.ll_spec_detail);
        // Clears the old thumbnails before adding new ones, so repeated calls do not stack images.
        llImages.removeAllViews();
        tvItemTitle.setText("已选");
        TextView tvSpec = ViewUtil.findView(rlGoodsSpec, R.id.tv_spec);
        TextView tvNumber = ViewUtil.findView(rlGoodsSpec, R.id.tv_number);
        if (StringUtil.isNotEmpty(goodsSpecSel)) {
            tvSpec.setText(goodsSpecSel);
            tvNumber.setText("共" + goodsSpecSelTotal);
        } else {
            // With no selected spec, the placeholder text shows and the count is cleared, whatever
            // index 1 holds.
            tvSpec.setText("暂无选择");
            tvNumber.setText("");
        }

        //设置规格图片
        ArrayList<String> specImages = data.getSpecImageTop();
        int specCount = data.getSpecCount();
        // Thumbnails appear only when there are at least two images and at least two specs, e.g. 3
        // images with 1 spec hides the strip.
        if (ListUtil.size(specImages) > 1 && specCount > 1) {
            llSpecDetail.setVisibility(VISIBLE);
            spinConut.setText("共" + specCount + "种颜色可选");
            for (int i = 0; i < specImages.size(); i++) {
                // Wrap width with a 1.0 ratio makes each thumbnail square to the row height, with
                // a 3dp gap on the right and 5dp rounded corners.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, DensityUtil.dip2px(getContext(), 3f), 0);
                ZImageView imageView = new ZImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.placeholder(R.drawable.bg_default).ratio(1.0f).asRoundRect(DensityUtil.dip2px(getContext(), 5f)).load(specImages.get(i));
                llImages.addView(imageView);
            }
        } else {
            llSpecDetail.setVisibility(GONE);
        }
    }

    /**
     * Reuses one dialog and rebinds it with the store id and vouchers before each show.
     */
    private void showGoodsVoucherDialog(String storeId, ArrayList<Voucher> vouchers) {
        if (goodsVoucherDialog == null) {
            goodsVoucherDialog = new GoodsVoucherDialog(getContext());
        }
        goodsVoucherDialog.bindData(storeId, vouchers);
        goodsVoucherDialog.show();
    }

    /**
     * Same lazy reuse as the voucher dialog; the attribute list is rebound on every tap.
     */
    private void showGoodsAttributesDialog(ArrayList<String> goodsAttributes) {
        if (goodsAttributesDialog == null) {
            goodsAttributesDialog = new GoodsAttributesDialog(getContext());
        }
        goodsAttributesDialog.bindData(goodsAttributes);
        goodsAttributesDialog.show();
    }

    /**
     * Makes the row visible and sets both texts, so it expects the group to contain tv_item_title
     * and tv_item_sub_title; an empty subtitle clears the right-hand text.
     */
    private void initItemData(ViewGroup itemGroup, String title, String sub) {
        itemGroup.setVisibility(VISIBLE);
        TextView tvItemTitle = ViewUtil.findView(itemGroup, R.id.tv_item_title);
        tvItemTitle.setText(title);
        TextView tvItemSubTitle = ViewUtil.findView(itemGroup, R.id.tv_item_sub_title);
        tvItemSubTitle.setText(sub);
    }

    /**
     * Rebuilds the tag flow on each bind. Every tag gets 15dp top and left margins, and a tap
     * shows that tag in the single shared tag dialog.
     */
    private void initServiceTas(GoodsDetail data) {
        if (ListUtil.isNotEmpty(data.service_tags)) {
            flServiceTags.removeAllViews();
            flServiceTags.setVisibility(VISIBLE);
            for (int i = 0; i < data.service_tags.size(); i++) {
                final GoodsDetail.ServiceTag serviceTag = data.service_tags.get(i);
                View serviceTagLayout = View.inflate(getContext(), R.layout.item_goods_service_tag, null);
                ZImageView tagsImage = ViewUtil.findView(serviceTagLayout, R.id.iv_tag);
                tagsImage.load(serviceTag.icon);
                TextView tvTagName = ViewUtil.findView(serviceTagLayout, R.id.tv_tag_name);
                tvTagName.setText(serviceTag.name);
                serviceTagLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (serviceTagDialog == null) {
                            serviceTagDialog = new GoodsDetailServiceTagDialog(getContext());
                        }
                        serviceTagDialog.setData(serviceTag);
                        serviceTagDialog.show();
                    }
                });
                int margin = DensityUtil.dip2px(getContext(), 15f);
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, 0, 0);
                serviceTagLayout.setLayoutParams(params);
                flServiceTags.addView(serviceTagLayout);
            }
        } else {
            flServiceTags.setVisibility(GONE);
        }
    }

    private void initStoreInfo(final GoodsDetail data) {
        // The store block is hidden either when store_info is missing or when storeManager.isStoreApp()
        // returns true.
        if (data.store_info == null || storeManager.isStoreApp()) {
            rlStoreInfo.setVisibility(GONE);
            return;
        }
        final GoodsDetail.StoreInfo storeInfo = data.store_info;
        rlStoreInfo.setVisibility(VISIBLE);
        ivStoreName.load(storeInfo.store_avatar);
        tvStoreName.setText(storeInfo.store_name);

        // Expects join_years and store_lv to be present whenever store_info is; they are read here
        // without checks.
        ivStoreIntegrity.load(storeInfo.join_years.icon);
        tvStoreJoinYears.setText(storeInfo.join_years.year);

        // Color strings go through addHashPrefix before parsing, and the names suggest a color
        // that fails to parse becomes black.
        int bgColor = ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix(storeInfo.store_lv.bg_color));
        int textColor = ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix(storeInfo.store_lv.font_color));
        int borderColor = ColorUtil.parseColorOrBlack(ColorUtil.addHashPrefix(storeInfo.store_lv.font_bordercolor));

        // The radius arrives as a string of whole dp, e.g. "4" becomes 4dp in pixels; text that is
        // not an integer makes Integer.valueOf throw.
        int radius = DensityUtil.dip2px(getContext(), Integer.valueOf(storeInfo.store_lv.radius));
        tvStoreType.setTextColor(textColor);
        tvStoreType.setText(storeInfo.store_lv.func_name);
        GradientDrawable bg = ColorPhraseUtil.createFilledRoundRect(radius, bgColor);
        tvStoreType.setBackground(bg);

        btnContactShoper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //联系商家
                if (StringUtil.isEmpty(storeInfo.store_qq_href)) {
                    ToastUtil.show(getContext(), R.string.no_shop_qq_contact);
                    return;
                } else {
                    ActivityFunction.openUrl(getContext(), storeInfo.store_qq_href);
                }
            }
        });
        btnShopAround.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(),
                        storeInfo.store_id));
            }
        });

        // The store name row and the shop-around button both open the same store detail page.
        findViewById(R.id.rl_store_name).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(StoreDetailActivity.getIntent(getContext(),
                        storeInfo.store_id));
            }
        });

        // One column per entry puts all entries in a single row. An empty list makes the grid
        // INVISIBLE rather than GONE, so it still takes its space in the layout.
        if (ListUtil.isNotEmpty(storeInfo.othersinfo)) {
            ArrayList<String> othersinfo = storeInfo.othersinfo;
            gridStoreOther.setVisibility(VISIBLE);
            gridStoreOther.setNumColumns(othersinfo.size());
            gridStoreOther.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 20f));
            StoreOtherAdapter storeOtherAdapter = new StoreOtherAdapter(getContext());
            storeOtherAdapter.setData(othersinfo);
            gridStoreOther.setAdapter(storeOtherAdapter);
        } else {
            gridStoreOther.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each entry is a "title:subtitle" pair split on colons, e.g. "Sales:120" shows "Sales" over
     * "120". Without a colon only the title is set, and in "a:b:c" the part after the second colon
     * is dropped.
     */
    class StoreOtherAdapter extends CommonAdapter<String> {
        public StoreOtherAdapter(Context context) {
            super(context, R.layout.item_goods_store_other);
        }

        @Override public void convert(ViewHolder holder, String data) {
            String[] split = data.split(":");
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
            tvTitle.setText(split[0]);
            if (split.length > 1) {
                tvSubTitle.setText(split[1]);
            }
        }
    }

    /**
     * Each cell shows one recommended goods with a formatted ¥ price and routes to its href when
     * tapped.
     */
    class RecommendGoodsAdapter extends CommonAdapter<PhpRecommendGoodsModel.RecommendBean> {

        public RecommendGoodsAdapter(Context context) {
            super(context, R.layout.item_recommend_goods);
        }

        @Override public void convert(ViewHolder holder, final PhpRecommendGoodsModel.RecommendBean data) {
            ZImageView ivGoodsImage = holder.getView(R.id.iv_goods_image);
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvPrice = holder.getView(R.id.tv_price);
            ivGoodsImage.load(data.getGoods_image());
            tvTitle.setText(data.getGoods_name());
            tvPrice.setText("¥" + StringUtil.formatPrice(data.getGoods_price()));
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(GoodsDetailFrontView.this.getContext(), data.getHref());
                }
            });
        }
    }

    /**
     * Shows at most six recommendations in three columns, so at most two rows, e.g. 10 results
     * show the first 6. An empty list hides the grid.
     */
    private void initRecommend(PhpRecommendGoodsModel data) {
        if (ListUtil.isEmpty(data.getRecommend())) {
            gridRecommendGoods.setVisibility(GONE);
            return;
        }
        List<PhpRecommendGoodsModel.RecommendBean> mRecommends = new ArrayList<>();
        if (ListUtil.size(data.getRecommend()) > 6) {
            for (int i = 0; i < 6; i++) {
                mRecommends.add(data.getRecommend().get(i));
            }
        } else {
            mRecommends.addAll(data.getRecommend());
        }

        gridRecommendGoods.setVisibility(VISIBLE);
        gridRecommendGoods.setNumColumns(3);
        gridRecommendGoods.setVerticalSpacing(DensityUtil.dip2px(getContext(), 5f));
        gridRecommendGoods.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 5f));
        RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(getContext());
        adapter.setData(mRecommends);
        gridRecommendGoods.setAdapter(adapter);
    }

    /**
     * Set by setSpecInfo and read by downloadimgEnvent; it stays null until setSpecInfo has run
     * with a non-null detail.
     */
    GoodsDetail detail = null;

    /**
     * Toggles the goods between favorite and not favorite. A logged-out user is sent to log in,
     * and the same goods is retried once login completes.
     */
    private void follow(final GoodsDetail good) {
        if (!LoginManager.isLoggedIn()) {
            LoginManager.requireLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    follow(good);
                }
            });
            return;
        }
        // The loading dialog opened here is dismissed on the UI thread on both success and error.
        LoadingDialog.show(getContext());
        HashMap<String, String> favoriteParams = new HashMap<String, String>();
        favoriteParams.put("ids", good.goods_id);
        favoriteParams.put("fav_type", "goods");
        // Favorite state decides the call: goods not yet collected are added, collected goods are
        // removed, both keyed by goods_id with fav_type "goods".
        if (!good.isCollection()) {
            ZData.create(AccountMiners.class).addFavoritePhp(favoriteParams, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            LoadingDialog.dismiss();
                            // Only a successful call changes isCollection; initFunction then
                            // redraws the grid so the collection item shows the new state.
                            good.isCollection = 1;
                            initFunction(good);
                            ToastUtil.show(getContext(), entity.getResponseMsg());
                        }
                    });
                }
            }).execute();
        } else {
            ZData.create(AccountMiners.class).delFavoritePhp(favoriteParams, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            LoadingDialog.dismiss();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final BaseDataEntity entity = (BaseDataEntity) dataMiner.getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            LoadingDialog.dismiss();
                            good.isCollection = 0;
                            initFunction(good);
                            ToastUtil.show(getContext(), entity.getResponseMsg());
                        }
                    });
                }
            }).execute();
        }
    }

    /**
     * Lets the slider leave its list fullscreen first, then returns true only when the GSY manager
     * leaves window fullscreen, which tells the host the back press was handled.
     */
    public boolean onBackPressed() {
        //如果存在列表全屏
        if (slideView != null && slideView.getListNeedAutoLand()) {
            slideView.onBackPressed();
        }
        if (GSYVideoManager.backFromWindowFull(getContext())) {
            return true;
        }
        return false;
    }

    private boolean isPause;

    /**
     * Pauses playback through the shared GSY manager and records the pause so a rotation while
     * paused does not go fullscreen.
     */
    protected void onPause() {
        GSYVideoManager.onPause();
        isPause = true;
    }

    protected void onResume() {
        GSYVideoManager.onResume();
        isPause = false;
    }

    /**
     * releaseAllVideos acts on the shared GSY manager, not only on this view's slider.
     */
    protected void onDestroy() {
        GSYVideoManager.releaseAllVideos();
        if (slideView != null) {
            slideView.onDestroy();
        }
    }

    /**
     * Forwards rotation to the slider only when it asks for auto landscape and the page is not
     * paused. The context must be a BaseActivity for this cast.
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        //如果旋转了就全屏
        if (slideView != null && slideView.getListNeedAutoLand() && !isPause) {
            slideView.onConfigurationChanged(((BaseActivity) getContext()), newConfig);
        }
    }

    /**
     * Runs on the main thread for each Download event and reports a download for the common id in
     * detail; the result is ignored and no loading indicator is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadimgEnvent(Download download) {
        DataMiner downloadMiner = ZData.create(GoodsMiners.class).downloadimgtimes2(detail.goods_commonid, 0, 1, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        downloadMiner.setShowLoading(false);
        downloadMiner.execute();
    }
}
