/*
 * A three-column grid of rounded keyword advert images; tapping one opens its link and reports the
 * tap. The constructor inflates the page layout, sets up the grid and attaches
 * KeywordAdvertPageAdapter, and setData hands each new list to that adapter. convert binds each
 * cell with its image and a click handler for the advert currently shown in it.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.KeywordAdvertModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

public class KeywordAdvertPageView2 extends LinearLayout {

    private MGridView rvGoods;
    private KeywordAdvertPageAdapter adapter;


    public KeywordAdvertPageView2(Context context) {
        this(context, null);
    }

    public KeywordAdvertPageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeywordAdvertPageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_keyword_advert_page2, this);
        adapter = new KeywordAdvertPageAdapter(context, R.layout.view_keyword_advert_item2);
        rvGoods = view.findViewById(R.id.rv_goods);
        rvGoods.setNumColumns(3);
        // Gives 10dp gaps in both directions, converted to pixels for the current screen density.
        rvGoods.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10.0F));
        rvGoods.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 10.0F));
        rvGoods.setAdapter(adapter);
    }


    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> goodsList) {
        // A null list is ignored, and the grid keeps its current items.
        if (goodsList == null) return;
        adapter.setData(goodsList);
    }

    private class KeywordAdvertPageAdapter extends CommonAdapter<KeywordAdvertModel.ContentBean.KeywordAdvertBean> {

        public KeywordAdvertPageAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Cells are reused, so the click listener is set again on every bind to capture the advert
         * this cell currently shows. Corners are rounded by 4dp.
         */
        @Override
        public void convert(ViewHolder holder, KeywordAdvertModel.ContentBean.KeywordAdvertBean goodsListBean) {
            ((ZImageView) ViewUtil.findView(holder.getConvertView(), R.id.zImage))
                    .asRoundRect(DensityUtil.dip2px(KeywordAdvertPageView2.this.getContext(), 4.0F))
                    .load(goodsListBean.getImage());
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(goodsListBean.getUrl())) {
                        Router.open(KeywordAdvertPageView2.this.getContext(), goodsListBean.getUrl());
                    }
                    // The tap is reported even when the url is empty and nothing opens. sid is the
                    // advert's rec item id converted to a string.
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("adv_type","rec_position");
                    map.put("direct_url",goodsListBean.getUrl());
                    map.put("sid",""+goodsListBean.getRec_item_id());
                    MyInitADVUtil.getInstance().adv(map);
                }
            });
        }
    }


}
