/*
 * Binds a Goods item to a grid cell showing its image, title, price, store name, recommend badge
 * and a row of tags. The store name opens the store detail screen. The tag row is built from a
 * copy of the highlight tags, with delivery and invoice tags inserted at the front. Each tag
 * inflates a small view that shows either a two-part invoice badge or an icon chosen by substring
 * matches on the tag name.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class GoodsGridItemView extends RelativeLayout implements Bindable<Goods> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_adv)
    TextView tvAdv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.fl_tags)
    FlowLayout flTags;
    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    private ImageView imageCloud;

    public GoodsGridItemView(Context context) {
        this(context, null);
    }

    public GoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_goods_grid, this);
        // image_cloud is looked up by hand, and ButterKnife.bind runs after inflate because the
        // annotated ids must already exist in this hierarchy.
        imageCloud = (ImageView) findViewById(R.id.image_cloud);
        ButterKnife.bind(this);
    }


    @Override
    public void bind(final Goods goods) {

        //是否是云仓商品标识
        if (goods.isIs_yuncang()) {
            imageCloud.setVisibility(VISIBLE);
        } else {
            imageCloud.setVisibility(GONE);
        }

        ivGoodsImage.load(goods.getGoods_image_url());
        tvTitle.setText(goods.getGoods_name());
        // The video icon goes on the left when has_video is 1; null clears it when the view is
        // rebound for another item.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(goods.getHas_video() == 1 ? getContext().getResources().getDrawable(R.mipmap.icon_xsp) : null, null, null, null);
        tvPrice.setText(StringUtil.normalizeYenSign(goods.getGoods_price()));

        tvOtherInfo.setText(goods.getOtherinfo_app());

        final Goods.GoodsStore storeinfo = goods.getStoreinfo();
        if (storeinfo != null) {
            tvStoreName.setText(storeinfo.getStore_name());
            tvStoreName.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressLint("UnsafeIntentLaunch")
                public void onClick(View v) {
                    getContext().startActivity(StoreDetailActivity.getIntent(getContext(), storeinfo.getStore_id()));
                }
            });
        } else {
            tvStoreName.setText(null);
            tvStoreName.setOnClickListener(null);
        }
        tvAdv.setVisibility(goods.getIs_recommend() == 1 ? VISIBLE : GONE);
        // Old tag views are removed so tags do not pile up across binds.
        flTags.removeAllViews();

        ArrayList<GoodsTag> goodsTagArrayList = goods.getHighlight_tags();
        // Tags are inserted into a copy, so the goods' own highlight list is never modified.
        ArrayList<GoodsTag> tagArrayList = new ArrayList<>();
        if (goodsTagArrayList != null) {
            tagArrayList.addAll(goodsTagArrayList);
        }

        // Delivery is inserted at index 0 before the invoice tag is. For example, highlights [A]
        // with is_car 1 and invoice_type 2 end up as [invoice, delivery, A].
        if (goods.getIs_car() == 1) {
            tagArrayList.add(0, new GoodsTag("送货上门"));
        }
        // Only invoice types 1, 2 and 4 produce an invoice tag.
        if (goods.getInvoice_type() == 1 || goods.getInvoice_type() == 2 || goods.getInvoice_type() == 4) {
            tagArrayList.add(0, new GoodsTag("发票", goods.getInvoice_type(), goods.getInvoice_zp(), goods.getInvoice_pp()));
        }

        if (ListUtil.isNotEmpty(tagArrayList)) {
            flTags.setVisibility(VISIBLE);

            for (GoodsTag tag : tagArrayList) {
                View pView = View.inflate(getContext(), R.layout.item_goods_grid_tag_view, null);
                LinearLayout llLayoutPiao = pView.findViewById(R.id.ll_layout_piao);
                TextView tvPiaoZ = pView.findViewById(R.id.tv_piao_z);
                TextView tvPiaoR = pView.findViewById(R.id.tv_piao_r);
                ImageView ivTag = pView.findViewById(R.id.iv_tag);
                // Tags are matched by substring in this order, so the invoice check wins over
                // every later name. A name matching none of them keeps the inflated layout's
                // default visibility.
                String str = tag.getTagname();
                if (str.contains("发票")) {
                    // Type 1 shows the special label with the invoice_zp text, type 2 the ordinary
                    // label with invoice_pp, and type 4 both labels with their values split across
                    // the two halves.
                    if (tag.getInvoice_type() == 1) {
                        //专票
                        llLayoutPiao.setVisibility(VISIBLE);
                        tvPiaoZ.setText("专");
                        tvPiaoR.setText(tag.getInvoice_zp());
                        tvPiaoR.setTextColor(Color.parseColor("#00bc75"));
                        tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
                        tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_e5f8f1);
                    } else if (tag.getInvoice_type() == 2) {
                        //普票
                        llLayoutPiao.setVisibility(VISIBLE);
                        tvPiaoZ.setText("普");
                        tvPiaoR.setText(tag.getInvoice_pp());
                        tvPiaoR.setTextColor(Color.parseColor("#ff8e42"));
                        tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_ff8e42);
                        tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ffeddb);
                    } else if (tag.getInvoice_type() == 4) {
                        //普票和专票
                        llLayoutPiao.setVisibility(VISIBLE);
                        tvPiaoZ.setText("专" + tag.getInvoice_zp());
                        tvPiaoR.setText("普" + tag.getInvoice_pp());
                        tvPiaoR.setTextColor(Color.parseColor("#ffffff"));
                        tvPiaoZ.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
                        tvPiaoR.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ff8e42);
                    }
                    ivTag.setVisibility(GONE);
                    llLayoutPiao.setVisibility(VISIBLE);
                } else if (str.contains("送货上门")) {
                    //送货上门
                    llLayoutPiao.setVisibility(GONE);
                    ivTag.setVisibility(VISIBLE);
                    ivTag.setImageResource(R.mipmap.icon_shsm);
                } else if (str.contains("热门新款")) {
                    llLayoutPiao.setVisibility(GONE);
                    ivTag.setVisibility(VISIBLE);
                    ivTag.setImageResource(R.mipmap.icon_rmxk);
                } else if (str.contains("新品")) {
                    //新品
                    llLayoutPiao.setVisibility(GONE);
                    ivTag.setVisibility(VISIBLE);
                    ivTag.setImageResource(R.mipmap.icon_xp);
                } else if (str.contains("图搜热款")) {
                    llLayoutPiao.setVisibility(GONE);
                    ivTag.setVisibility(VISIBLE);
                    ivTag.setImageResource(R.mipmap.icon_tsrk);
                }
                flTags.addView(pView);
            }

        } else {
            // With no tags, a single placeholder is added and the row is set INVISIBLE, which
            // unlike GONE still takes up layout space.
            View pView = View.inflate(getContext(), R.layout.item_goods_grid_tag_view, null);
            flTags.addView(pView);
            flTags.setVisibility(INVISIBLE);
        }

    }
}
