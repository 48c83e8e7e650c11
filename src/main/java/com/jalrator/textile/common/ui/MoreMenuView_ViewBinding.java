/*
 * Binds MoreMenuView's ivMore and tvMoreNum fields to views found by id and type under a root
 * view; unbind sets them back to null.
 */
package com.jalrator.textile.common.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

public class MoreMenuView_ViewBinding implements Unbinder {
    private MoreMenuView target;

    public MoreMenuView_ViewBinding(MoreMenuView target) {
        // With no separate root given, the search runs inside the target view itself.
        this(target, target);
    }

    public MoreMenuView_ViewBinding(MoreMenuView target, View source) {
        this.target = target;
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvMoreNum = Utils.findRequiredViewAsType(source, R.id.tv_more_num, "field 'tvMoreNum'", NumberBadge.class);
    }

    @Override
    public void unbind() {
        MoreMenuView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivMore = null;
        target.tvMoreNum = null;
    }
}
