/*
 * Wires the seven child views of a GoodsGridItemView into its fields by resource id, and clears
 * those fields again on unbind. The item view can use its fields after binding and holds no view
 * references after unbinding.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

public class GoodsGridItemView_ViewBinding implements Unbinder {
    private GoodsGridItemView target;

    /**
     * Uses the target itself as the root to search, so the item's layout must already be inflated
     * inside it when this runs.
     */
    public GoodsGridItemView_ViewBinding(GoodsGridItemView target) {
        this(target, target);
    }

    public GoodsGridItemView_ViewBinding(GoodsGridItemView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws at bind time,
        // and the quoted field name appears in that error.
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvAdv = Utils.findRequiredViewAsType(source, R.id.tv_adv, "field 'tvAdv'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsGridItemView target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsImage = null;
        target.tvTitle = null;
        target.flTags = null;
        target.tvPrice = null;
        target.tvOtherInfo = null;
        target.tvStoreName = null;
        target.tvAdv = null;
    }
}
