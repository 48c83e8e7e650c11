/*
 * Connects AWeekGoodsActivity's annotated view fields and tab click handler to views found under a
 * root view, and undoes those links in unbind. The constructor looks up six views by id and gives
 * each of the two tab containers a debounced click listener that forwards to onViewClicked. unbind
 * clears the fields and listeners, and a second call throws.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.aweek.AweekGoodsListBar;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class AWeekGoodsActivity_ViewBinding implements Unbinder {
    private AWeekGoodsActivity target;

    /**
     * The tab containers are kept so unbind can remove their listeners; the activity has no fields
     * for them.
     */
    private View llTab1View;
    private View llTab2View;

    public AWeekGoodsActivity_ViewBinding(AWeekGoodsActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public AWeekGoodsActivity_ViewBinding(final AWeekGoodsActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is absent or the view has the wrong type. The
        // string names the field for the error message.
        target.filterBar = Utils.findRequiredViewAsType(source, R.id.filter_bar, "field 'filterBar'", AweekGoodsListBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZViewPager.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.ll_tab1, "method 'onViewClicked'");
        llTab1View = view;
        // A debounced listener ignores taps that come in quick succession, so a rapid double tap
        // runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_tab2, "method 'onViewClicked'");
        llTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AWeekGoodsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later call hits the check above.
        this.target = null;

        target.filterBar = null;
        target.viewPager = null;
        target.tvTab1 = null;
        target.ivTab1 = null;
        target.tvTab2 = null;
        target.ivTab2 = null;

        // Removing the listeners stops them from calling back into the released activity.
        llTab1View.setOnClickListener(null);
        llTab1View = null;
        llTab2View.setOnClickListener(null);
        llTab2View = null;
    }
}
