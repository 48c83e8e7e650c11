/*
 * Shows a title image above a grid of speciality items, each a card with title, subtitle and
 * rounded image that opens its href when tapped. Each bind replaces the grid's adapter with one
 * built from the model's list, then loads the title image.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Template;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.tools.HrefHelper;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

public class GoodSleepShopView extends LinearLayout implements Bindable<TemplateModel> {

    private MGridView mGridView;
    private ZImageView zImageView;
    private CommonAdapter<Template> adapter;

    public GoodSleepShopView(Context context) {
        super(context);
        initView(context);
    }

    public GoodSleepShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodSleepShopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context)
    {
        inflate(context, R.layout.view_good_sleep_shop, this);

        mGridView = (MGridView)findViewById(R.id.mGridView);
        zImageView = findViewById(R.id.iv_title);
    }

    @Override
    public void bind(TemplateModel model) {
        final ArrayList<Template> list = model.getSpecialitems();
        // convert fills one item layout per Template; the click listener goes on the ll_layout
        // container, so the whole card responds.
        adapter = new CommonAdapter<Template>(getContext(), R.layout.item_good_sleep_shop, list) {
            @Override
            public void convert(ViewHolder holder, final Template template) {
                holder.setText(R.id.tv_item_title,template.getTitle());
                holder.setText(R.id.tv_item_sub_title,template.getSub_title());
                ZImageView zImageView = (ZImageView) holder.getView(R.id.zImage);
                // Corners are rounded by 4 dp, converted with the image's own context.
                zImageView.asRoundRect(DensityUtil.dip2px(zImageView.getContext(), 4)).load(template.getImageurl());


                holder.getView(R.id.ll_layout).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the outer view's context, and passes the item's href to HrefHelper
                        // unchanged.
                        HrefHelper.openHref(GoodSleepShopView.this.getContext(), template.getHref());
                    }
                });
            }
        };
        mGridView.setAdapter(adapter);


        zImageView.load(model.getImageurl());
    }


}
