/*
 * Draws one page of the home big-screen ad carousel. The page has a header background, a title
 * image, discount, title and subtitle texts, and a horizontal row of goods cards. bind fills all
 * of these from one Template and feeds its items, which are also Templates, to a fresh
 * GoodsAdapter. A tap on the background, title image, title or discount opens the page template's
 * href through HrefHelper, and a tap on a card opens that card's own href. The carousel calls
 * getScrollState and scrollToPosition to read and reset the inner row. The ViewPager callbacks
 * here are left empty.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

public class BIgScreenAdPageView extends LinearLayout implements Bindable<Template>, ViewPager.OnPageChangeListener, View.OnClickListener {
    private ZRecyclerView rvGoods;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private TextView tvDiscount;
    private ZImageView zImageViewBg;
    private ZImageView zImageViewTitle;
    private Template template;

    public BIgScreenAdPageView(Context context) {
        // Delegates to the two-argument constructor, so initView runs exactly once for either
        // form.
        this(context, null);
    }


    private void initHeaderBg() {
        // The radius is 10dp in pixels, for example 30px at density 3. Only the first two corner
        // arguments get it; the zeros keep the other corners square.
        float radius = DensityUtil.dip2px(getContext(),10);

        zImageViewBg.asRoundRect(radius,radius,0,0);

    }

    /**
     * Inflation must come before the findViewById calls, and initHeaderBg must run after
     * zImageViewBg is assigned. Four views share this view's onClick; the subtitle is not
     * clickable.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.view_big_screen_ad_page, this);
        rvGoods = (ZRecyclerView) findViewById(R.id.rv_goods);
        zImageViewBg = (ZImageView) findViewById(R.id.iv_header_bg);
        zImageViewTitle = (ZImageView) findViewById(R.id.iv_title);
        initHeaderBg();
        tvDiscount = (TextView) findViewById(R.id.tv_discount);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubtitle = (TextView) findViewById(R.id.tv_sub_title);
        zImageViewBg.setOnClickListener(this);
        zImageViewTitle.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvDiscount.setOnClickListener(this);
    }

    public BIgScreenAdPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public int getScrollState(){
        // rvGoods is assigned in the constructor, so this can be called before any bind.
        return rvGoods.getScrollState();
    }

    public void scrollToPosition(int position) {
        if (rvGoods != null) {
            rvGoods.scrollToPosition(position);
        }
    }

    @Override
    public void bind(Template data) {
        this.template = data;
        zImageViewBg.load(data.getBg_image());
        zImageViewTitle.load(data.getImageurl());
        tvDiscount.setText(data.getDiscount());
        tvTitle.setText(data.getTitle());
        tvSubtitle.setText(data.getSub_title());
        GoodsAdapter adapter = new GoodsAdapter();
        rvGoods.setAdapter(adapter);
        adapter.dataSetAndNotify(data.getItems());
        // The horizontal layout manager is set after the adapter and its data, on every bind.
        RecyclerViewUtil.setHorizontalListLayout(rvGoods,RecyclerView.HORIZONTAL);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        if(template!=null){
            HrefHelper.openHref(getContext(),template.getHref());
        }
    }

    /**
     * The cards bind Template items with a plain SimpleViewHolder. Child views are looked up on
     * each bind rather than cached in the holder.
     */
    private class GoodsAdapter extends RecyclerViewBaseAdapter<Template, SimpleViewHolder> {


        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.item_big_screen_ad, null);
            // Three cards share the screen width minus 40dp. For example, a 1080px screen at
            // density 3 gives (1080 - 120) / 3 = 320px per card. With each card's 30px left
            // margin, three cards take 1050px, so about three are visible at once.
            int cardWidth = (DensityUtil.getScreenWidth(parent.getContext()) - DensityUtil.dip2px(parent.getContext(), 40)) / 3;
            int leftOffset = DensityUtil.dip2px(parent.getContext(), 10);
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(cardWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only a left margin is set, so the gap sits before each card, the first one included.
            layoutParams.setMargins(leftOffset, 0, 0, 0);
            view.setLayoutParams(layoutParams);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, final Template bean, int position) {
            ZImageView imageView = (ZImageView) holder.itemView.findViewById(R.id.zImage);
            TextView tvName = (TextView) holder.itemView.findViewById(R.id.tv_item_goods_name);
            TextView tvGoodsPrice = (TextView) holder.itemView.findViewById(R.id.tv_item_goods_price);
            TextView tvGoodsMarketPrice = (TextView) holder.itemView.findViewById(R.id.tv_item_goods_market_price);
            // Strike-through is added to the paint's existing flags.
            tvGoodsMarketPrice.getPaint().setFlags(tvGoodsMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The image, name and both prices are all set on each bind, so a recycled holder shows
            // nothing left over from its previous item.
            imageView.load(bean.getImageurl());
            tvName.setText(bean.getGoodsname());
            tvGoodsPrice.setText(StringUtil.normalizeYenSign(bean.getGoodsprice()));
            tvGoodsMarketPrice.setText(StringUtil.normalizeYenSign(bean.getGoodsmarketprice()));
            // A new listener is set on every bind and captures the final bean, so a recycled card
            // opens the href of the item it now shows.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), bean.getHref());
                }
            });
        }
    }
}
