/*
 * Links ArticleListActivity's view fields and its onViewClicked handler to views found under a
 * root view, and clears them in unbind. tv_tip is both a field and a click target. tv_cancel and
 * iv_search only get listeners, and data_view, view_search_key and et_keyword are fields only.
 * Each view that has a listener is kept in a field here so unbind can detach it.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.article.ArticleListView;
import com.jalrator.textile.common.ui.search.SearchKeyView;

public class ArticleListActivity_ViewBinding implements Unbinder {
    private ArticleListActivity target;

    /**
     * References kept only for unbind; the activity has no fields for the cancel and search views.
     */
    private View tvTipView;
    private View tvCancelView;
    private View ivSearchView;

    public ArticleListActivity_ViewBinding(ArticleListActivity target) {
        // Searches from the window's decor view, so setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
        this.target = target;

        View view;
        // tv_tip is found once and then cast, so one lookup serves both the field and the
        // listener. The description names both uses for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
        tvTipView = view;
        // Debounced so a quick double tap on the tip runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // These lookups fail at bind time if the id is absent or the view has another type.
        target.dataView = Utils.findRequiredViewAsType(source, R.id.data_view, "field 'dataView'", ArticleListView.class);
        target.viewSearchKey = Utils.findRequiredViewAsType(source, R.id.view_search_key, "field 'viewSearchKey'", SearchKeyView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);

        // The cancel and search views get click forwarding only; onViewClicked tells them apart by
        // id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleListActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeat call trips the check above.
        this.target = null;

        target.tvTip = null;
        target.dataView = null;
        target.viewSearchKey = null;
        target.etKeyword = null;

        // Detaching each listener stops clicks from reaching the released activity.
        tvTipView.setOnClickListener(null);
        tvTipView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
