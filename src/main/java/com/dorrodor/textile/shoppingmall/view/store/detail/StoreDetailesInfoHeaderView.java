/*
 * Shows a store's header: its avatar, name, invoice badge, counts, join years, level image and a
 * follow button, plus share and full-name dialogs. initData caches the model, the id and the store
 * detail, and the click handlers return early until a detail is cached. Follow toggles update the
 * cached detail and post a StoreFollowEvent; setFollowed lets outside code update the button
 * alone.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ShopShareCreatePlacardActivity;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetail;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZBottonDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.EventBus;

public class StoreDetailesInfoHeaderView extends LinearLayout {
    /**
     * Set by initData even when null; the share actions read storeId, so it follows the last
     * initData call.
     */
    StoreDetailModel store;
    String storeId;
    private StoreDetail detail;

    @BindView(R.id.iv_store)
    ZImageView ivStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.ll_layout_piao)
    LinearLayout llLayoutPiao;
    @BindView(R.id.tv_piao_r)
    TextView tvPiaoR;
    @BindView(R.id.tv_piao_z)
    TextView tvPiaoZ;
    @BindView(R.id.iv_store_identification)
    ImageView ivStoreIdentification;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_shsm)
    ImageView ivShsm;
    @BindView(R.id.tv_store_join_years)
    TextView tvStoreJoinYears;
    @BindView(R.id.tv_store_collect_num)
    TextView tvStoreCollectNum;
    @BindView(R.id.tv_store_sale_num)
    TextView tvStoreSaleNum;
    @BindView(R.id.tv_store_goods_num)
    TextView tvStoreGoodsNum;
    @BindView(R.id.iv_store_lv)
    ZImageView ivStoreLv;
    @BindView(R.id.btn_follow)
    FavoriteButton btnFollow;
    /**
     * Set by the share branch from dialog.show(); the share options dismiss through it.
     */
    private DialogView zBottonDialog;

    public StoreDetailesInfoHeaderView(Context context) {
        this(context, null);
    }

    public StoreDetailesInfoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflates into this layout before ButterKnife.bind, because the bound views are looked up
        // inside it.
        LinearLayout.inflate(context, R.layout.view_store_detail_info_header, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void initData(StoreDetailModel store, String storeId) {
        this.store = store;
        this.storeId = storeId;

        // storeId is already saved, so the share URLs still use it even when the model or detail
        // is missing.
        if (store == null) {
            return;
        }
        detail = store.getStoreinfo();
        if (detail == null) {
            return;
        }

        ivStore.load(detail.getStore_avatar());
        tvStoreName.setText(detail.getStore_name());
        tvStoreCollectNum.setText(String.valueOf(detail.getCollections()));

        ivShsm.setVisibility(detail.getIs_car() == 1 ? VISIBLE : GONE);
        // Invoice type 1 shows the "专" label with getInvoice_zp() in green, 2 shows "普" with
        // getInvoice_pp() in orange, 4 puts both texts into the two labels, and any other value
        // hides the badge.
        if (detail.getInvoice_type() == 1) {
            llLayoutPiao.setVisibility(VISIBLE);
            tvPiaoZ.setText("专");
            tvPiaoR.setText(detail.getInvoice_zp());
            tvPiaoR.setTextColor(Color.parseColor("#00bc75"));
            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_e5f8f1);
        } else if (detail.getInvoice_type() == 2) {
            llLayoutPiao.setVisibility(VISIBLE);
            tvPiaoZ.setText("普");
            tvPiaoR.setText(detail.getInvoice_pp());
            tvPiaoR.setTextColor(Color.parseColor("#ff8e42"));
            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_ff8e42);
            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ffeddb);
        } else if (detail.getInvoice_type() == 4) {
            llLayoutPiao.setVisibility(VISIBLE);
            tvPiaoZ.setText("专" + detail.getInvoice_zp());
            tvPiaoR.setText("普" + detail.getInvoice_pp());
            tvPiaoR.setTextColor(Color.parseColor("#ffffff"));
            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ff8e42);
        } else {
            llLayoutPiao.setVisibility(GONE);
        }
        btnFollow.setFollowText("已关注", "+关注");
        btnFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, storeId);
        btnFollow.setFollowed(detail.isFollow());
        btnFollow.IsHttpToast(false);
        // Updates the cached detail's follow flag and posts a StoreFollowEvent, so every
        // subscriber can show the new state.
        btnFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean isFollowed, String error) {
                if (StringUtil.isNotEmpty(error)) {
                    ToastUtil.show(getContext(), error);
                } else {
                    ToastUtil.show(getContext(), isFollowed ? "关注成功" : "已取消关注");
                }
                detail.setFollow(isFollowed);
                EventBus.getDefault().post((new StoreFollowEvent(isFollowed)));
            }
        });
        // Adding "" turns the numbers into text, which avoids setText(int) reading them as
        // resource ids.
        tvStoreGoodsNum.setText(store.getGoods_count() + "");
        tvStoreSaleNum.setText(detail.getStore_sales() + "");
        tvStoreJoinYears.setText(detail.getYear() + "年");
        ivStoreLv.asRoundRect(DensityUtil.dpToPx(getContext(), 2)).load(detail.getSg_tag_img());
    }

    @OnClick({R.id.tv_share, R.id.tv_store_name})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_share) {
            if (detail == null) {
                return;
            }
            // Each share option closes the dialog through zBottonDialog. The field is set by
            // show() below, before any option can be tapped.
            View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_view, null);
            //分享到微信好友
            view1.findViewById(R.id.ll_wechat).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareStoreToWechat(getContext(), storeId, detail.getStore_name(), "好货尽在好货商城", detail.getStore_avatar(), null);
                    zBottonDialog.dismiss();
                }
            });

            view1.findViewById(R.id.ll_creat_placard).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The placard page is given ShareUtil's base URL with this store's id as a
                    // query parameter.
                    getContext().startActivity(ShopShareCreatePlacardActivity.getIntent(getContext(), ShareUtil.getShareBaseUrl() + "/common/share?param_storeid=" + storeId, true));
                    zBottonDialog.dismiss();
                }
            });
            view1.findViewById(R.id.ll_copy_url).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.copyToClipboard(String.format("http://m.shop.example/common/storehome?param_storeid=%s", storeId), getContext());
                    ToastUtil.show(getContext(), "复制成功");
                    zBottonDialog.dismiss();
                }
            });
            ZBottonDialog dialog = ZBottonDialog.create(getContext());
            dialog.setTitle("店铺分享");
            dialog.addContentView(view1);

            dialog.setRightText("取消");
            zBottonDialog = dialog.show();
        } else if (viewId == R.id.tv_store_name) {
            if (detail == null) {
                return;
            }
            // The tip with the full name opens only when the name on screen is ellipsized; a name
            // that fits does nothing.
            if (!Utils.isTextEllipsized(tvStoreName)) {
                return;
            }
            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
            zTipDialog.setTitleText("详情");
            zTipDialog.setContent(detail.getStore_name());
            zTipDialog.setRightText("知道了");
            zTipDialog.hideLeftButton();
            zTipDialog.show();
        }
    }

    /**
     * Only the button changes; detail's cached follow flag is left as it was.
     */
    public void setFollowed(StoreFollowEvent event) {
        btnFollow.setFollowed(event.followed);
    }
}
