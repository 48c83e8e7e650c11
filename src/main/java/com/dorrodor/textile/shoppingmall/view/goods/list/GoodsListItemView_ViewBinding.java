/*
 * Looks up seven child views of an inflated GoodsListItemView by resource id and stores them in
 * the item's package-visible fields, then clears the same fields on unbind. The constructor must
 * run once with the item's root view before those fields are read, and unbind may run only once
 * after that.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.TextView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

/**
 * Binder for GoodsListItemView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class GoodsListItemView_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the bindings as
     * cleared.
     */
    private GoodsListItemView target;

    /**
     * Each lookup goes through findRequiredViewAsType, which throws an IllegalStateException
     * naming the field when the id is missing under source or the view found has another type. A
     * layout change therefore fails here, not later as a null field.
     */
    public GoodsListItemView_ViewBinding(final GoodsListItemView target, View source) {
        this.target = target;
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
        target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlowLayout.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsListItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvOtherInfo = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.ivGoodsImage = null;
        target.flTags = null;
        target.tvSubTitle = null;
        target.tvStoreName = null;
    }
}
