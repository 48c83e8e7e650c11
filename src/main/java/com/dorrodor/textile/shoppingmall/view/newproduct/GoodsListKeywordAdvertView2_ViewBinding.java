/*
 * Connects the mBanner field of GoodsListKeywordAdvertView2 to its view in Butter Knife's Unbinder
 * form. The one-argument constructor looks the view up inside the target itself, and unbind clears
 * the field once.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.dorrodor.textile.shoppingmall.R;

public class GoodsListKeywordAdvertView2_ViewBinding implements Unbinder {
    private GoodsListKeywordAdvertView2 target;

    public GoodsListKeywordAdvertView2_ViewBinding(GoodsListKeywordAdvertView2 target) {
        this(target, target);
    }

    public GoodsListKeywordAdvertView2_ViewBinding(GoodsListKeywordAdvertView2 target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        GoodsListKeywordAdvertView2 target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
    }
}
