/*
 * Finds the store header views and goods list of an inflated StoreGoodsListView by id and stores
 * them in its fields, with the follow button typed as FavoriteButton. unbind nulls all six fields
 * and may run only once.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.dorrodor.textile.shoppingmall.view.FavoriteButton;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Binder for StoreGoodsListView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class StoreGoodsListView_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private StoreGoodsListView target;

    /**
     * Each findRequiredViewAsType call throws an IllegalStateException naming the field when the
     * id is missing under source or its view is not the requested class. Every binding must
     * therefore match the layout in use.
     */
    public StoreGoodsListView_ViewBinding(final StoreGoodsListView target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ZImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", FavoriteButton.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", ZRecyclerView.class);
        target.rlStoreName = Utils.findRequiredViewAsType(source, R.id.rl_store_name, "field 'rlStoreName'", RelativeLayout.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoreGoodsListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so this binder no longer holds the view.
        this.target = null;
        target.ivIcon = null;
        target.tvStoreName = null;
        target.btnFollow = null;
        target.rvGoods = null;
        target.rlStoreName = null;
        target.ivRight = null;
    }
}
