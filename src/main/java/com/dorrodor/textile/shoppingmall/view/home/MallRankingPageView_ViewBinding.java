/*
 * Finds the title, subtitle and goods list of an inflated MallRankingPageView by id and stores
 * them in its fields. unbind nulls them again and may be called only once.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.TextView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Binder for MallRankingPageView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class MallRankingPageView_ViewBinding implements Unbinder {
    private MallRankingPageView target;

    public MallRankingPageView_ViewBinding(final MallRankingPageView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent from source or its view has another type.
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
        target.tvItemSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_title, "field 'tvItemSubTitle'", TextView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        MallRankingPageView target = this.target;
        // A second unbind is rejected here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvItemTitle = null;
        target.tvItemSubTitle = null;
        target.rvGoods = null;
    }
}
