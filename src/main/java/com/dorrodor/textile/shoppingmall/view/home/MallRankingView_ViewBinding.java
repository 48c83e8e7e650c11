/*
 * Connects MallRankingView's four @BindView fields to views in its inflated layout and clears them
 * again on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class MallRankingView_ViewBinding implements Unbinder {
    private MallRankingView target;

    /**
     * Uses the view itself as the root for the lookups.
     */
    public MallRankingView_ViewBinding(MallRankingView target) {
        this(target, target);
    }

    /**
     * Looks each id up under source and casts it to the field's type; findRequiredViewAsType
     * fails, naming the quoted field, when the id is missing or of another type.
     */
    public MallRankingView_ViewBinding(MallRankingView target, View source) {
        this.target = target;

        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ZImageView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
        target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", SmartTabLayout.class);
    }

    /**
     * Can run only once: a second call throws because target was already set to null.
     */
    @Override
    public void unbind() {
        MallRankingView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTitle = null;
        target.tvSubTitle = null;
        target.viewPager = null;
        target.tabView = null;
    }
}
