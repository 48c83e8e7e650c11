/*
 * Shows a store card: a circular avatar with a placeholder, the store name and up to three item
 * images with 8dp rounded corners. bind gives each of the first three specialitems its image and a
 * click that opens the item's href through HrefHelper, and the store area layout_2 opens the
 * model's own href.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.List;

/**
 * 店铺推荐组件
 */

public class RecommendStoreBanner extends LinearLayout implements Bindable<TemplateModel>{


    @BindView(R2.id.iv_store_icon)ZImageView ivStoreIcon;
    @BindView(R2.id.tv_store_name)TextView tvStoreName;
    @BindView(R2.id.layout_2)LinearLayout layout_2;
    @BindView(R2.id.zImage_1)ZImageView image1;
    @BindView(R2.id.zImage_2)ZImageView image2;
    @BindView(R2.id.zImage_3)ZImageView image3;



    public RecommendStoreBanner(Context context) {
        super(context);
        initView();
    }

    public RecommendStoreBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    private void initView(){
        inflate(getContext(), R.layout.view_template3_layout,this);
        ButterKnife.bind((View) this);
    }

    @Override
    public void bind(final TemplateModel data) {
        ivStoreIcon.asCircle().placeholder(R.drawable.bg_default).load(data.getStore_avatar());
        tvStoreName.setText(data.getStore_name());
        // Each image is filled only when the list has an item at its index: two items fill image1
        // and image2 and leave image3 as bind found it. Items after the third are ignored.
        final List<Template> list = data.getSpecialitems();
        if(ListUtil.size(list)>0) {
            String imgUrl = list.get(0).getImageurl();
            // href is copied into a final local so the listener captures this item's link.
            final String href = list.get(0).getHref();
            image1.asRoundRect(DensityUtil.dip2px(getContext(),8)).load(imgUrl);
            image1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), href);
                }
            });
        }
        if(ListUtil.size(list)>1) {
            String imgUrl = list.get(1).getImageurl();
            final String href = list.get(1).getHref();
            image2.asRoundRect(DensityUtil.dip2px(getContext(),8)).load(imgUrl);
            image2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), href);
                }
            });
        }
        if(ListUtil.size(list)>2) {
            String imgUrl = list.get(2).getImageurl();
            final String href = list.get(2).getHref();

            image3.asRoundRect(DensityUtil.dip2px(getContext(),8)).load(imgUrl);
            image3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HrefHelper.openHref(getContext(), href);
                }
            });
        }

        // Set on every bind whatever the item count, and reads href from the model when clicked.
        layout_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HrefHelper.openHref(getContext(), data.getHref());
            }
        });
    }
}
