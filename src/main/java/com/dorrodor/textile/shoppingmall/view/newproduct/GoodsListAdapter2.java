/*
 * Binds the new-product goods rows of a RecyclerView list. onCreateDataViewHolder inflates a grid
 * item and wraps it in GoodsViewHolder, whose Butter Knife fields onBindDataViewHolder then fills
 * from one NewProductGoods.Goods. Binding loads the images, title, price, shop and date texts,
 * makes the shop name open the store page, and rebuilds the tag strip from scratch. Holders are
 * recycled, so every bind sets each view's state both ways rather than only when a flag is on.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.dorrodor.textile.shoppingmall.model.goods.NewProductGoods;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class GoodsListAdapter2 extends RecyclerViewBaseAdapter<NewProductGoods.Goods, GoodsListAdapter2.GoodsViewHolder>{
    @Override
    protected void onBindDataViewHolder(GoodsViewHolder holder, NewProductGoods.Goods data, int position) {

        // Glide shows bg_default until the goods image URL loads, so a recycled row shows the
        // placeholder rather than the previous item's picture while loading.
        DrawableRequestBuilder<String> imageRequest = Glide.with(holder.itemView.getContext()).load(data.getGoods_image_url());
        imageRequest.placeholder(R.drawable.bg_default);
        imageRequest.into(holder.ivGoodsImage);

        if(!TextUtils.isEmpty(data.getSg_icon_img())){
            holder.iv_vip.setVisibility(View.VISIBLE);
            holder.iv_vip.load(data.getSg_icon_img());
        }else{
            // GONE here undoes a VISIBLE left by an earlier item bound to this holder.
            holder.iv_vip.setVisibility(View.GONE);
        }
        // Only a value of 0 hides this label; any other value shows it.
        holder.tv_user_view.setVisibility( data.getIs_user_view()==0?View.GONE:View.VISIBLE );
        holder.tvTitle.setText(data.getGoods_name());
        // Only has_video equal to 1 puts the icon at the title's left; passing null otherwise
        // removes an icon left by a recycled row.
        Drawable drawable = (data.getHas_video()==1?holder.itemView.getContext().getResources().getDrawable(R.mipmap.icon_xsp):null);
        holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable,
                null, null, null);
        holder.tvPrice.setText(StringUtil.normalizeYenSign(data.getGoods_price()));
        holder.tv_shop.setText(data.getStore_name());
        holder.tv_status.setText(data.getDate_tag()+"上新");

        // The listener is set anew on each bind, so it captures this row's store id and replaces
        // the one set for the item bound before.
        holder.tv_shop.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UnsafeIntentLaunch")
            @Override
            public void onClick(View v) {
                holder.itemView.getContext().startActivity(StoreDetailActivity.getIntent(holder.itemView.getContext(), data.getStore_id()));
            }
        });

        holder.tvAdv.setVisibility(data.getIs_recommend() == 1 ? View.VISIBLE : View.GONE);
        // Recycled holders keep the tag views added last time, so those are dropped before new
        // ones are built.
        holder.flTags.removeAllViews();
        ArrayList<GoodsTag> tags = data.getHighlight_tags();
        ArrayList<GoodsTag> showTags = new ArrayList<>();
        // Copies the highlight tags so the inserts below leave the model's list unchanged. The
        // list may be absent from the server's answer.
        if (tags != null) {
            showTags.addAll(tags);
        }
        // Both inserts go to index 0, so the invoice tag, added last, ends up first: highlight
        // tags [a, b] with is_car 1 and invoice_type 2 become [invoice, car, a, b].
        if (data.getIs_car() == 1) {
            showTags.add(0,new GoodsTag("送货上门"));
        }
        // Only invoice types 1, 2 and 4 add an invoice tag; any other type adds none.
        if(data.getInvoice_type()==1||data.getInvoice_type()==2||data.getInvoice_type()==4){
            showTags.add(0,new GoodsTag("发票",data.getInvoice_type(),data.getInvoice_zp(),data.getInvoice_pp()));
        }
        if (ListUtil.isNotEmpty(showTags)) {
            holder.flTags.setVisibility(View.VISIBLE);
            for (GoodsTag tag : showTags) {
                // Each tag gets its own inflated view holding both an invoice block and an icon;
                // the branches below choose which of the two is shown.
                View view = View.inflate(holder.itemView.getContext(), R.layout.item_goods_grid_tag_view, null);
                LinearLayout ll_layout_piao = view.findViewById(R.id.ll_layout_piao);
                TextView tv_piao_z = view.findViewById(R.id.tv_piao_z);
                TextView tv_piao_r = view.findViewById(R.id.tv_piao_r);
                ImageView iv_tag = view.findViewById(R.id.iv_tag);
                String tagname = tag.getTagname();
                // Names are tested by substring in this order, so the first match wins; a name
                // matching none keeps the inflated view's own default visibility.
                if(tagname.contains("发票")){
                    // Type 1 fills the right text with invoice_zp and type 2 with invoice_pp,
                    // while type 4 puts both values in the two halves, one on each side.
                    if(tag.getInvoice_type()==1){
                        ll_layout_piao.setVisibility(View.VISIBLE);
                        tv_piao_z.setText("专");
                        tv_piao_r.setText(tag.getInvoice_zp());
                        tv_piao_r.setTextColor(Color.parseColor("#00bc75"));
                        tv_piao_z.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
                        tv_piao_r.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_e5f8f1);
                    }else if(tag.getInvoice_type()==2){
                        ll_layout_piao.setVisibility(View.VISIBLE);
                        tv_piao_z.setText("普");
                        tv_piao_r.setText(tag.getInvoice_pp());
                        tv_piao_r.setTextColor(Color.parseColor("#ff8e42"));
                        tv_piao_z.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_ff8e42);
                        tv_piao_r.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ffeddb);
                    }else if(tag.getInvoice_type()==4){
                        ll_layout_piao.setVisibility(View.VISIBLE);
                        tv_piao_z.setText("专"+tag.getInvoice_zp());
                        tv_piao_r.setText("普"+tag.getInvoice_pp());
                        tv_piao_r.setTextColor(Color.parseColor("#ffffff"));
                        tv_piao_z.setBackgroundResource(R.drawable.shape_rectangle_0011_2_solid_00bc75);
                        tv_piao_r.setBackgroundResource(R.drawable.shape_rectangle_1100_2_solid_ff8e42);
                    }
                    ll_layout_piao.setVisibility(View.VISIBLE);
                    iv_tag.setVisibility(View.GONE);
                }else if(tagname.contains("送货上门")){
                    ll_layout_piao.setVisibility(View.GONE);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.icon_shsm);
                }else if(tagname.contains("热门新款")){
                    ll_layout_piao.setVisibility(View.GONE);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.icon_rmxk);
                } else if(tagname.contains("新品")){
                    ll_layout_piao.setVisibility(View.GONE);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.icon_xp);
                } else if(tagname.contains("图搜热款")){
                    ll_layout_piao.setVisibility(View.GONE);
                    iv_tag.setVisibility(View.VISIBLE);
                    iv_tag.setImageResource(R.mipmap.icon_tsrk);
                }
                holder.flTags.addView(view);
            }
        } else {
            // With no tags at all, one empty tag view is added and the strip is made INVISIBLE
            // rather than GONE, so it still takes the space of one tag.
            View view = View.inflate(holder.flTags.getContext(), R.layout.item_goods_grid_tag_view, null);
            holder.flTags.addView(view);
            holder.flTags.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected GoodsViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout parameters on the layout's root are
        // not applied at this point.
        View view = View.inflate(parent.getContext(), R.layout.item_goods_grid2, null);
        return new GoodsViewHolder(view);
    }

    /**
     * Holds the views of item_goods_grid2; ButterKnife.bind in the constructor fills these fields
     * through GoodsListAdapter2$GoodsViewHolder_ViewBinding, which assigns each field by name.
     */
    public static class GoodsViewHolder extends SimpleViewHolder {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.iv_vip)
        ZImageView iv_vip;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_shop)
        TextView tv_shop;
        @BindView(R.id.tv_user_view)
        TextView tv_user_view;
        @BindView(R.id.tv_adv)
        TextView tvAdv;
        @BindView(R.id.fl_tags)
        FlowLayout flTags;

        public GoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
