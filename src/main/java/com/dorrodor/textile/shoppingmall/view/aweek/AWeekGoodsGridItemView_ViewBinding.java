/*
 * Looks up seven views in a source tree by id and stores them in AWeekGoodsGridItemView's fields.
 * unbind() clears the same seven fields. The fields are assigned from this class, so they must
 * stay non-private and in the same package as the item view.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.TextView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.FlowLayout;

/**
 * Binder for AWeekGoodsGridItemView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class AWeekGoodsGridItemView_ViewBinding implements Unbinder {
    private AWeekGoodsGridItemView target;

    /**
     * Lookups run in order, and the first one that fails throws, naming the quoted field.
     * ivGoodsImage must be a ZImageView and flChannel a FlowLayout. Every other field must be a
     * TextView.
     */
    public AWeekGoodsGridItemView_ViewBinding(final AWeekGoodsGridItemView target, View source) {
        this.target = target;
        target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ZImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvGoStore = Utils.findRequiredViewAsType(source, R.id.tv_go_store, "field 'tvGoStore'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flChannel = Utils.findRequiredViewAsType(source, R.id.fl_channel, "field 'flChannel'", FlowLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AWeekGoodsGridItemView target = this.target;
        // The binding's own target is nulled before the fields are, so unbind() works once and any
        // later call throws IllegalStateException. After unbinding, the item view's fields are
        // null and must not be touched by late bind calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivGoodsImage = null;
        target.tvStoreName = null;
        target.tvGoStore = null;
        target.tvGoodsPrice = null;
        target.tvTitle = null;
        target.flChannel = null;
        target.tvTime = null;
    }
}
