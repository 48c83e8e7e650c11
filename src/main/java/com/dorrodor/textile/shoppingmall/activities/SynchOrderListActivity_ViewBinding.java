/*
 * Looks up the screen's store icon, store name, order list, select-all toggle, selected-count text
 * and submit button by id under a root view, and stores all but the submit button into the
 * activity's fields. It routes clicks on the store name, select-all toggle and submit button to
 * the activity's single onViewClicked, which tells them apart by the clicked view. The constructor
 * binds once and unbind reverses it exactly once, clearing the fields and detaching the listeners.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.synchorder.SynchOrderListView;
import com.jalrator.android.framework.image.ZImageView;

public class SynchOrderListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SynchOrderListActivity target;

    /**
     * Each clickable view is kept here only so unbind can detach its listener; the submit button
     * has no activity field, so tvSubmitView is its only reference.
     */
    private View tvStoreNameView;
    private View ctSelectAllView;
    private View tvSubmitView;

    public SynchOrderListActivity_ViewBinding(SynchOrderListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SynchOrderListActivity_ViewBinding(final SynchOrderListActivity target, View source) {
        this.target = target;

        target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ZImageView.class);
        // findRequiredView throws if the id is missing; the quoted text names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
        target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        tvStoreNameView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.synchOrderListView = Utils.findRequiredViewAsType(source, R.id.synch_order_list_view, "field 'synchOrderListView'", SynchOrderListView.class);
        view = Utils.findRequiredView(source, R.id.ct_select_all, "field 'ctSelectAll' and method 'onViewClicked'");
        target.ctSelectAll = Utils.castView(view, R.id.ct_select_all, "field 'ctSelectAll'", CheckedTextView.class);
        ctSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SynchOrderListActivity target = this.target;
        // Makes unbind single-use: a second call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStoreIcon = null;
        target.tvStoreName = null;
        target.synchOrderListView = null;
        target.ctSelectAll = null;
        target.tvSelectNum = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        tvStoreNameView.setOnClickListener(null);
        tvStoreNameView = null;
        ctSelectAllView.setOnClickListener(null);
        ctSelectAllView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
