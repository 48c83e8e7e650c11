/*
 * Connects LaiAoHomeView to its layout: the constructor looks up the avatar image, specials list
 * and app bar by id and stores them in the view's fields, and unbind nulls those fields and drops
 * the target, so a second unbind throws.
 */
package com.dorrodor.textile.shoppingmall.view.shop.laiao;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dorrodor.textile.shoppingmall.R;
import android.widget.ImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.view.shop.SpecialListView;

/**
 * Binder for LaiAoHomeView (the ButterKnife output for its @BindView/@OnClick members): fills the
 * fields from the view tree and attaches the clicks; unbind() clears them.
 */
public class LaiAoHomeView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is how a repeated unbind is detected.
     */
    private LaiAoHomeView target;

    public LaiAoHomeView_ViewBinding(final LaiAoHomeView target, View source) {
        this.target = target;
        // A missing id or a view of another type fails here with an exception naming the quoted
        // field.
        target.catAvatar = Utils.findRequiredViewAsType(source, R.id.catAvatar, "field 'catAvatar'", ImageView.class);
        target.lvSpecial = Utils.findRequiredViewAsType(source, R.id.lvSpecial, "field 'lvSpecial'", SpecialListView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        LaiAoHomeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.catAvatar = null;
        target.lvSpecial = null;
        target.appBar = null;
    }
}
