/*
 * Wires a GridMenuView to its layout. The constructor looks up seven child views in the source
 * view and assigns them to the target's fields. Four of those views get debounced click listeners
 * that all forward to the one target.onViewClicked, which must tell them apart by the clicked
 * view. Those four views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind undoes the work once and throws on any later call.
 */
package com.dorrodor.textile.user.view.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.jalrator.textile.common.ui.SimpleGridView;

public class GridMenuView_ViewBinding implements Unbinder {
    private GridMenuView target;

    private View viewOpenAccount;

    private View viewUpCompanyAccount;

    private View viewTitleLayout;

    private View viewRightTitle;

    /**
     * Uses the target itself as the tree to search, so the GridMenuView must already contain its
     * inflated layout.
     */
    public GridMenuView_ViewBinding(GridMenuView target) {
        this(target, target);
    }

    public GridMenuView_ViewBinding(final GridMenuView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is missing or has the
        // wrong type, so the layout and these fields must stay in step.
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.viewGrid = Utils.findRequiredViewAsType(source, R.id.view_grid, "field 'viewGrid'", SimpleGridView.class);
        // The view is fetched once and then cast, so the same instance serves as the field, the
        // saved reference and the listener owner.
        view = Utils.findRequiredView(source, R.id.tv_open_account, "field 'tvOpenAccount' and method 'onViewClicked'");
        target.tvOpenAccount = Utils.castView(view, R.id.tv_open_account, "field 'tvOpenAccount'", TextView.class);
        viewOpenAccount = view;
        // The debouncing listener ignores taps that come before the main thread has re-enabled it,
        // so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_company_account, "field 'tvUpCompanyAccount' and method 'onViewClicked'");
        target.tvUpCompanyAccount = Utils.castView(view, R.id.tv_up_company_account, "field 'tvUpCompanyAccount'", TextView.class);
        viewUpCompanyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout' and method 'onViewClicked'");
        target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        viewTitleLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        viewRightTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GridMenuView target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubTitle = null;
        target.title = null;
        target.viewGrid = null;
        target.tvOpenAccount = null;
        target.tvUpCompanyAccount = null;
        target.titleLayout = null;
        target.tvRightTitle = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the target.
        viewOpenAccount.setOnClickListener(null);
        viewOpenAccount = null;
        viewUpCompanyAccount.setOnClickListener(null);
        viewUpCompanyAccount = null;
        viewTitleLayout.setOnClickListener(null);
        viewTitleLayout = null;
        viewRightTitle.setOnClickListener(null);
        viewRightTitle = null;
    }
}
