/*
 * Wires HomeRecommendItemView to its views through ButterKnife. It assigns title, titleLayout and
 * gvGoodsList from a source view, and routes title_layout clicks to onViewClicked through a
 * DebouncingOnClickListener. unbind clears those fields and removes the listener, and it may be
 * called only once.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.MGridView;

public class HomeRecommendItemView_ViewBinding implements Unbinder {
    private HomeRecommendItemView target;

    private View titleLayoutView;

    public HomeRecommendItemView_ViewBinding(HomeRecommendItemView target) {
        // With one argument, the target view is also the root used to look up child views.
        this(target, target);
    }

    public HomeRecommendItemView_ViewBinding(final HomeRecommendItemView target, View source) {
        this.target = target;

        View view;
        // The findRequired* helpers fail when an id is absent or has the wrong type, naming the
        // field in the message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
        target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        // Kept so unbind can detach the click listener from the same view.
        titleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.gvGoodsList = Utils.findRequiredViewAsType(source, R.id.gv_goods_list, "field 'gvGoodsList'", MGridView.class);
    }

    @Override
    public void unbind() {
        HomeRecommendItemView target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.titleLayout = null;
        target.gvGoodsList = null;

        titleLayoutView.setOnClickListener(null);
        titleLayoutView = null;
    }
}
