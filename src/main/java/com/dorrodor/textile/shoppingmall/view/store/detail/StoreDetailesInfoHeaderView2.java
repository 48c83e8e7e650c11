/*
 * Fills a vertical store-header layout with one store's details and wires up its follow, share,
 * map, phone and name actions. The constructor inflates the layout and binds the child views.
 * initData stores the model, the store id and the detail object in fields, then fills every view.
 * The click handlers read those fields later, so share and name taps do nothing until initData has
 * set a non-null detail. The follow button reports changes through a callback that posts a
 * StoreFollowEvent, and setFollowed lets a received event update the button again.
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
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.StoreFollowEvent;
import com.jalrator.textile.common.share.ShareUtil;
import com.jalrator.textile.common.tools.MapUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZBottonDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StoreDetailesInfoHeaderView2 extends LinearLayout {
    @BindView(R.id.iv_store)
    ZImageView ivStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_lv)
    ZImageView ivStoreLv;
    @BindView(R.id.iv_store_identification)
    ImageView ivStoreIdentification;
    @BindView(R.id.tv_store_join_years)
    TextView tvStoreJoinYears;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.btn_follow)
    FavoriteButton btnFollow;
    @BindView(R.id.tv_store_sale_num)
    TextView tvStoreSaleNum;
    @BindView(R.id.tv_store_goods_num)
    TextView tvStoreGoodsNum;
    @BindView(R.id.tv_store_collect_num)
    TextView tvStoreCollectNum;
    @BindView(R.id.iv_shsm)
    ImageView ivShsm;
    @BindView(R.id.ll_layout_piao)
    LinearLayout llLayoutPiao;
    @BindView(R.id.tv_piao_z)
    TextView tvPiaoZ;
    @BindView(R.id.tv_piao_r)
    TextView tvPiaoR;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_icon)
    TextView tvAddressIcon;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_icon)
    TextView tvPhoneIcon;

    /**
     * The full model, kept so initData can read the goods count, which lives on the model and not
     * on the detail.
     */
    StoreDetailModel store;
    /**
     * The share sheet that is currently showing; its item listeners use this field to close it.
     */
    private DialogView zBottonDialog;
    /**
     * Store id passed in from outside; the follow button, the share links and the copied URL all
     * use it.
     */
    String storeId;
    /**
     * Detail taken from the model. When initData gets a null store it returns before this is set,
     * so the value from any earlier call stays.
     */
    private StoreDetail detail;

    public StoreDetailesInfoHeaderView2(Context context) {
        this(context, null);
    }

    public StoreDetailesInfoHeaderView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_store_detail_info_header2, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void initData(StoreDetailModel store, String storeId) {
        this.store = store;
        this.storeId = storeId;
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
        // is_car equal to 1 shows the badge; any other value hides it.
        ivShsm.setVisibility(detail.getIs_car() == 1 ? View.VISIBLE : View.GONE);
        // Invoice types 1 and 2 each show one labelled value with its own colours, and type 4
        // shows both values side by side. Any other value hides the whole row.
        if (detail.getInvoice_type() == 1) {
            llLayoutPiao.setVisibility(View.VISIBLE);
            tvPiaoZ.setText("专");
            tvPiaoR.setText(detail.getInvoice_zp());
            tvPiaoR.setTextColor(Color.parseColor("#00bc75"));
            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_e5f8f1);

        } else if (detail.getInvoice_type() == 2) {
            llLayoutPiao.setVisibility(View.VISIBLE);
            tvPiaoZ.setText("普");
            tvPiaoR.setText(detail.getInvoice_pp());
            tvPiaoR.setTextColor(Color.parseColor("#ff8e42"));
            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_ff8e42);
            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ffeddb);
        } else if (detail.getInvoice_type() == 4) {
            llLayoutPiao.setVisibility(View.VISIBLE);
            tvPiaoZ.setText("专" + detail.getInvoice_zp());
            tvPiaoR.setText("普" + detail.getInvoice_pp());
            tvPiaoR.setTextColor(Color.parseColor("#ffffff"));
            tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
            tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ff8e42);
        } else {
            llLayoutPiao.setVisibility(View.GONE);
        }

        final ArrayList<StoreDetail.StoreInfoTag> store_infos = detail.getStore_infos();
        // Only the first tag is used as the address; if the list is empty or that tag is null,
        // tvAddress keeps the text it already had.
        if (ListUtil.isNotEmpty(store_infos)) {
            StoreDetail.StoreInfoTag tag = store_infos.get(0);
            if (tag != null) {
                String content = tag.getContent();
                final RxTextTool.Builder builder = RxTextTool.getBuilder("地址: ");
                builder.append(content);
                builder.setForegroundColor(getResources().getColor(R.color.color_666666));
                builder.into(tvAddress);
            }

        }

        final RxTextTool.Builder builder = RxTextTool.getBuilder("联系电话: ");
        // The phone line is always written, with an empty number when there is none, so the label
        // still shows.
        builder.append(StringUtil.isNotEmpty(detail.getStore_tel()) ? detail.getStore_tel() : "");
        builder.setForegroundColor(getResources().getColor(R.color.color_666666));
        builder.into(tvPhone);


        // the store's coordinates come as one comma-separated string
        String[] split = new String[]{};
        // Example: "120.1,30.2" splits into ["120.1", "30.2"], and the two parts go to openMap in
        // that order. Without a comma, split stays empty, so the icon is hidden and the click does
        // nothing.
        if (StringUtil.contains(detail.getStore_lng_lag(), ",")) {
            split = detail.getStore_lng_lag().split(",");
        }

        tvAddressIcon.setVisibility(split.length > 1 ? View.VISIBLE : View.GONE);
        // The anonymous listener can only capture an effectively final variable, and split is
        // reassigned above, so it gets a final copy.
        final String[] finalSplit = split;
        tvAddressIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even when the icon is hidden, so it checks again before
                // reading both coordinates.
                if (finalSplit.length > 1) {
                    MapUtil.openMap(getContext(), finalSplit[0], finalSplit[1], "");
                }
            }
        });


        tvPhoneIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the detail field at click time, so it dials the number from the
                // latest initData call.
                if (StringUtil.isNotEmpty(detail.getStore_tel())) {
                    Utils.callPhone(getContext(), detail.getStore_tel());
                }
            }
        });

        // The texts and the favourite target are set before setFollowed, so the starting state
        // shows the right label.
        btnFollow.setFollowText("已关注", "+关注");
        btnFollow.setFavData(FavoriteButton.FAV_TYPE_STORE, storeId);
        btnFollow.setFollowed(detail.isFollow());
        btnFollow.IsHttpToast(false);
        btnFollow.setCallBack(new FavoriteButton.FollowCallBack() {
            @Override
            public void callBack(boolean followed, String msg) {
                // A non-empty message from the button is shown as it is; otherwise a default text
                // matching the new state is shown.
                if (StringUtil.isNotEmpty(msg)) {
                    ToastUtil.show(getContext(), msg);
                } else {
                    ToastUtil.show(getContext(), followed ? "关注成功" : "已取消关注");
                }
                // The local detail is updated and the change is broadcast on the default EventBus
                // so that subscribers can update their own views.
                detail.setFollow(followed);
                EventBus.getDefault().post(new StoreFollowEvent(followed));
            }
        });


        // Concatenating with an empty string turns the numeric counts into text.
        tvStoreGoodsNum.setText("" + store.getGoods_count());
        tvStoreSaleNum.setText("" + detail.getStore_sales());
        tvStoreJoinYears.setText(detail.getYear() + "年");
        // The level image gets corners of 2 dp, converted to pixels for the current screen
        // density.
        ivStoreLv.asRoundRect(DensityUtil.dip2px(getContext(), 2)).load(detail.getSg_tag_img());


    }


    /**
     * This is called through the click listeners set up by the binding class, once for each of the
     * two ids.
     */
    @OnClick({R.id.tv_share, R.id.tv_store_name})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_share) {
            if (detail == null) {
                return;
            }
            // No parent is passed, because the dialog sets this view as its content itself.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_view, null);
            inflate.findViewById(R.id.ll_wechat).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.shareToWechat(getContext(), storeId, detail.getStore_name(), "好货好店就上示例网", detail.getStore_avatar(), null);
                    // The field is set only after show() returns, and a tap can only come while
                    // the dialog is showing, so this closes the dialog that is on screen.
                    zBottonDialog.dismiss();
                }
            });
            inflate.findViewById(R.id.ll_creat_placard).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The placard screen gets a share URL built from the base URL with the store
                    // id added as a query parameter.
                    getContext().startActivity(ShopShareCreatePlacardActivity.getIntent(getContext(), ShareUtil.getBaseUrl() + "/common/share?param_storeid=" + storeId, true));
                    zBottonDialog.dismiss();
                }
            });

            inflate.findViewById(R.id.ll_copy_url).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store id is written into the URL with %s; a null id would appear as the
                    // text "null".
                    String format = String.format("http://m.shop.example/common/storehome?param_storeid=%s", storeId);
                    Utils.copyText(format, getContext());
                    ToastUtil.show(getContext(), "复制成功");
                    zBottonDialog.dismiss();
                }
            });

            // This local variable hides the field; the field gets the DialogView that show()
            // returns.
            ZBottonDialog zBottonDialog = ZBottonDialog.create(getContext());
            zBottonDialog.setTitle("店铺分享");
            zBottonDialog.setContentView(inflate);
            zBottonDialog.setCancelText("取消");
            this.zBottonDialog = zBottonDialog.show();
        } else if (id == R.id.tv_store_name) {
            if (detail == null) {
                return;
            }
            // only show the full name when the text view cuts it off
            if (!Utils.isEllipsized(tvStoreName)) {
                return;
            }

            // A tip dialog with only a confirm button shows the full name that the text view cuts
            // short.
            ZTipDialog zTipDialog = ZTipDialog.create(getContext());
            zTipDialog.setTitle("详情");
            zTipDialog.setContent(detail.getStore_name());
            zTipDialog.setConfirmText("知道了");
            zTipDialog.hideCancel();
            zTipDialog.show();
        }
    }

    /**
     * Only the button changes here; detail's follow flag is left as it is.
     */
    public void setFollowed(StoreFollowEvent storeFollowEvent) {
        btnFollow.setFollowed(storeFollowEvent.followed);
    }
}
