/*
 * ButterKnife-style binder for DetailesMoreMenuView: it fills the icon and badge fields from a
 * source view and clears them in unbind.
 */
package com.jalrator.textile.common.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

public class DetailesMoreMenuView_ViewBinding implements Unbinder {
    private DetailesMoreMenuView target;

    public DetailesMoreMenuView_ViewBinding(DetailesMoreMenuView target, View source) {
        this.target = target;

        // Both views are required; a missing id or wrong type fails here, when the binding is
        // created.
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvMoreNum = Utils.findRequiredViewAsType(source, R.id.tv_more_num, "field 'tvMoreNum'", NumberBadge.class);
    }

    @Override
    public void unbind() {
        DetailesMoreMenuView target = this.target;
        // unbind can run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMore = null;
        target.tvMoreNum = null;
    }
}
