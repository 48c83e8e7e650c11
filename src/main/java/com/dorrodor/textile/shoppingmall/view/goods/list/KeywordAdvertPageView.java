/*
 * A block of advert images laid out as a three-column grid with 10dp spacing. setData hands the
 * advert list to an inner adapter, which loads each image with 4dp rounded corners. Tapping a cell
 * opens its URL through the router when it has one. Every tap is also reported as an advert click
 * carrying the advert type, the URL and the recommended item id.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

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

public class KeywordAdvertPageView extends LinearLayout {
    private KeywordAdvertPageAdapter adapter;
    private MGridView rvGoods;

    public KeywordAdvertPageView(Context context) {
        this(context, null);
    }

    /**
     * A null list is ignored and the previous adverts stay shown; an empty list is passed through.
     */
    public void setData(ArrayList<KeywordAdvertModel.ContentBean.KeywordAdvertBean> advertList) {
        if (advertList == null) {
            return;
        }
        adapter.setData(advertList);
    }

    private class KeywordAdvertPageAdapter extends CommonAdapter<KeywordAdvertModel.ContentBean.KeywordAdvertBean> {

        public KeywordAdvertPageAdapter(Context mContext, int mLayoutRes) {
            super(mContext, mLayoutRes);
        }

        @Override
        public void convert(ViewHolder holder, final KeywordAdvertModel.ContentBean.KeywordAdvertBean goodsListBean) {
            ZImageView imageView = (ZImageView) ViewUtil.findView(holder.getConvertView(), R.id.zImage);
            // The 4dp corner radius is converted to pixels for the current screen density.
            imageView.asRoundRect(DensityUtil.dip2px(KeywordAdvertPageView.this.getContext(), 4)).load(goodsListBean.getImage());
            holder.getConvertView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank URL skips navigation, but the click is still reported below.
                    if (StringUtil.isNotBlank(goodsListBean.getUrl())) {
                        Router.open(KeywordAdvertPageView.this.getContext(), goodsListBean.getUrl());
                    }
                    ArrayMap<String, String> map = new ArrayMap();
                    map.put("adv_type", "rec_position");
                    map.put("direct_url", goodsListBean.getUrl());
                    // Concatenating with an empty string turns the item id into text for the map.
                    map.put("sid", goodsListBean.getRec_item_id() + "");
                    MyInitADVUtil.getInstance().adv(map);
                }
            });
        }
    }

    public KeywordAdvertPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors end here, so every instance inflates the layout and
     * wires the grid.
     */
    public KeywordAdvertPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates straight into this layout, so the returned root is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_keyword_advert_page, this);
        adapter = new KeywordAdvertPageAdapter(context, R.layout.view_keyword_advert_item);
        rvGoods = (MGridView) rootView.findViewById(R.id.rv_goods);
        rvGoods.setNumColumns(3);
        rvGoods.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10));
        rvGoods.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 10));
        rvGoods.setAdapter(adapter);

    }


}
