/*
 * Wires the pager and the title row of a GoodsListKeywordAdvertView into its fields by resource
 * id, and clears both fields on unbind.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class GoodsListKeywordAdvertView_ViewBinding implements Unbinder {
    private GoodsListKeywordAdvertView target;

    /**
     * Searches the target's own view tree, so its layout must already be inflated when this runs.
     */
    public GoodsListKeywordAdvertView_ViewBinding(GoodsListKeywordAdvertView target) {
        this(target, target);
    }

    public GoodsListKeywordAdvertView_ViewBinding(GoodsListKeywordAdvertView target,
                                                  View source) {
        this.target = target;

        // Both lookups are required and throw at bind time if the id is missing or the view has
        // another class.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'",
                ZViewPager.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsListKeywordAdvertView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.llTitle = null;
    }
}
