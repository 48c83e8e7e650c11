/*
 * Shows one ranking page: a title, a subtitle and a horizontal list of goods. The constructor
 * inflates the layout into this vertical LinearLayout and binds its views with ButterKnife. bind
 * fills in the texts and sets a fresh GoodsAdapter, whose item click opens that goods item's href.
 * It then loads the goods list and applies a horizontal layout. The class also exposes the list's
 * scroll state and a scroll-to-position call, and its ViewPager page callbacks are empty.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import com.dorrodor.textile.shoppingmall.R2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Ranking;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class MallRankingPageView extends LinearLayout implements Bindable<Ranking>, ViewPager.OnPageChangeListener {
    @BindView(R2.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R2.id.tv_item_sub_title)
    TextView tvItemSubTitle;
    @BindView(R2.id.rv_goods)
    ZRecyclerView rvGoods;

    public MallRankingPageView(Context context) {
        this(context,null);
    }

    public int getScrollState(){
        return rvGoods.getScrollState();
    }

    /**
     * Does nothing while rvGoods is still null.
     */
    public void scrollToPosition(int position){
        if (rvGoods!=null){
            rvGoods.scrollToPosition(position);
        }
    }

    public MallRankingPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_mall_ranking_page,this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final Ranking data) {
        tvItemTitle.setText(data.getItem_title());
        tvItemSubTitle.setText(data.getItem_subtitle());
        // Each bind creates a new adapter, so items and listeners from an earlier bind go away
        // with the old one.
        RecyclerViewBaseAdapter adapter = new GoodsAdapter();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<Ranking.Goods>() {
            @Override
            public void onItemClick(View itemView, Ranking.Goods data, int position) {
                HrefHelper.openHref(getContext(),data.getHref());
            }
        });
        // The adapter is attached before its data is set, and the horizontal layout is applied
        // after both steps.
        rvGoods.setAdapter(adapter);
        adapter.dataSetAndNotify(data.getItem_list());
        RecyclerViewUtil.setHorizontalListLayout(rvGoods,RecyclerView.HORIZONTAL);
    }

    /**
     * All three page callbacks are empty; they exist only to satisfy the listener type.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class GoodsAdapter extends RecyclerViewBaseAdapter<Ranking.Goods, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.ranking_goods_item, null);
            // Each goods cell is 100 dp wide with a 10 dp left margin, so cells sit 10 dp apart
            // and the first is inset 10 dp from the list's start.
            int w = DensityUtil.dip2px(parent.getContext(), 100);
            int left = DensityUtil.dip2px(parent.getContext(), 10);
            ViewGroup.MarginLayoutParams rlp = new RecyclerView.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlp.setMargins(left, 0, 0, 0);
            view.setLayoutParams(rlp);
            return new SimpleViewHolder(view);
        }

        @Override
        protected void onBindDataViewHolder(SimpleViewHolder holder, Ranking.Goods dataBean, int position) {
            ZImageView image = (ZImageView) ViewUtil.findView(holder.itemView, R.id.image);
            TextView title = (TextView) ViewUtil.findView(holder.itemView, R.id.title);
            TextView price = (TextView) ViewUtil.findView(holder.itemView, R.id.price);

            image.load(dataBean.getGoods_image_url());
            title.setText(dataBean.getGoods_name());
            price.setText(dataBean.getGoods_price());
        }
    }
}
