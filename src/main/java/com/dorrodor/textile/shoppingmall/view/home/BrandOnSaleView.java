/*
 * Shows a brand-sale section: a title image from a TemplateModel above a grid of brand images
 * taken from its special items. A tap on the title opens the model's href through HrefHelper, and
 * a tap on a cell opens that cell's template href. The grid is filled through a CommonAdapter that
 * loads each Template into the root view of item_brand_on_sale.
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
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

public class BrandOnSaleView  extends LinearLayout implements Bindable<TemplateModel> {

    private ZImageView zImageView;
    private MGridView mGridView;

    public BrandOnSaleView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(),R.layout.view_brand_on_sale,this);
        zImageView = (ZImageView) findViewById(R.id.iv_title);
        mGridView = (MGridView) findViewById(R.id.mGridView);
    }

    public BrandOnSaleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }
    @Override
    public void bind(final TemplateModel data) {
        zImageView.load(data.getImageurl());
        zImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HrefHelper.openHref(getContext(),data.getHref());
            }
        });

        final ArrayList<Template> templates = data.getSpecialitems();
        // The adapter is replaced only when the list has entries, so a bind with an empty or
        // missing list leaves whatever grid an earlier bind set up.
        if(ListUtil.isNotEmpty(templates)){
            mGridView.setAdapter(new CommonAdapter<Template>(getContext(),R.layout.item_brand_on_sale,templates) {
                @Override
                public void convert(ViewHolder holder, final Template template) {
                    View itemView = holder.getConvertView();
                    // The item layout's root view itself must be the ZImageView; it is loaded
                    // square through ratio(1) with 4dp rounded corners. A cell whose root is any
                    // other type stays blank and cannot be tapped.
                    if(itemView instanceof  ZImageView){
                        ((ZImageView)itemView).asRoundRect(DensityUtil.dip2px(getContext(),4)).ratio(1).load(template.getImageurl());
                        // The listener is replaced on each convert and captures the final
                        // template, so a reused cell opens the brand it currently shows.
                        itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HrefHelper.openHref(getContext(), template.getHref());
                            }
                        });
                    }
                }
            });
        }
    }
}
