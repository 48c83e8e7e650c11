/*
 * Looks up four views in a source tree by id and stores them in TopGoodsGridItemView's fields.
 * unbind() clears the same four. The fields are assigned from this class, so they must stay
 * non-private and in the same package.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.TextView;
import com.jalrator.android.framework.image.ZImageView;

/**
 * Binder for TopGoodsGridItemView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class TopGoodsGridItemView_ViewBinding implements Unbinder {
    private TopGoodsGridItemView target;

    /**
     * Lookups run in order, and the first one that fails throws, naming the quoted field. Only
     * ivGoodsImage is a ZImageView; the other three fields must be TextViews.
     */
    public TopGoodsGridItemView_ViewBinding(final TopGoodsGridItemView target, View source) {
        this.target = target;
        target.tvGoStore = Utils.findRequiredViewAsType(source, R.id.tv_go_store, "field 'tvGoStore'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TopGoodsGridItemView target = this.target;
        // The binding's own target is nulled before the fields are, so unbind() works once and any
        // later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvGoStore = null;
        target.tvStoreName = null;
        target.ivGoodsImage = null;
        target.tvTitle = null;
    }
}
