/*
 * Builds a full-width PopupWindow whose content is a ScrollView around a vertical LinearLayout.
 * BuildView creates both views and hands the inner layout to the popup. setData must be called to
 * fill it with one padded TextView per category, and show then drops it below an anchor. A tap on
 * a row closes the popup and starts ArticleListActivity for that category.
 */
package com.dorrodor.textile.shoppingmall.view.article;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.activities.ArticleListActivity;
import com.dorrodor.textile.shoppingmall.model.article.ArticleCategory;
import com.jalrator.android.framework.util.DensityUtil;

import java.util.ArrayList;

/**
 * Drop-down of all article categories under the "more" arrow of the article tabs; tapping one
 * opens the article list of that category.
 */
class ArticleCategoryPop extends PopupWindow {

    private final Context context;
    private final LinearLayout listLayout;

    private ArticleCategoryPop(Context context, ScrollView contentView, LinearLayout listLayout) {
        // The fourth argument makes the popup focusable, so it takes key events such as back. The
        // width is the full screen and the height wraps the rows, within the ScrollView.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.context = context;
        this.listLayout = listLayout;
        // Outside touches are enabled, and a white background fills the area behind the rows.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    /**
     * The ScrollView lets a long category list scroll. The inner LinearLayout is kept in a field
     * so that setData can refill it later.
     */
    public static ArticleCategoryPop BuildView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        LinearLayout listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        return new ArticleCategoryPop(context, scrollView, listLayout);
    }

    public void setData(ArrayList<ArticleCategory> categories) {
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it. A null list leaves the popup empty.
        listLayout.removeAllViews();
        if (categories == null) {
            return;
        }
        // One padding value, 12 converted by DensityUtil.dip2px, is computed once and applied to
        // all four sides of every row.
        int padding = DensityUtil.dip2px(context, 12);
        for (final ArticleCategory category : categories) {
            TextView textView = new TextView(context);
            textView.setText(category.getAc_name());
            textView.setTextSize(14f);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(padding, padding, padding, padding);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the activity starts. The intent carries null
                    // as its first argument and the tapped category's ac_id.
                    dismiss();
                    context.startActivity(ArticleListActivity.getIntent(context, null, category.getAc_id()));
                }
            });
            listLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The popup opens directly below the anchor view.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
