/*
 * Shows keywords as chips that flow left to right and wrap onto new rows. setKeyWords rebuilds one
 * TextView per keyword, and each chip's click hands its own keyword to the listener. onMeasure and
 * onLayout walk the children with the same row-breaking rule, so the height measured matches where
 * chips are placed. GONE children take no space, and spacing separates both chips on a row and the
 * rows themselves.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.textile.common.R;

import java.util.ArrayList;

/**
 * Search keywords as tappable chips that wrap onto new lines.
 */
public class SearchKeyWordLayout extends ViewGroup {

    /**
     * Gap in pixels between chips on a row and between rows, fixed at 8dp when the view is built.
     */
    private final int spacing;
    /**
     * May stay null, in which case taps on chips do nothing; it is read at click time, so it can
     * be set before or after the keywords.
     */
    private OnKeyWordClickListener onKeyWordClickListener;

    public SearchKeyWordLayout(Context context) {
        this(context, null);
    }

    public SearchKeyWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setOnKeyWordClickListener(OnKeyWordClickListener onKeyWordClickListener) {
        this.onKeyWordClickListener = onKeyWordClickListener;
    }

    /**
     * Replaces every chip; null only clears the view, and duplicate keywords become separate
     * chips.
     */
    public void setKeyWords(ArrayList<String> keyWords) {
        removeAllViews();
        if (keyWords == null) {
            return;
        }
        for (final String keyWord : keyWords) {
            TextView chip = new TextView(getContext());
            chip.setText(keyWord);
            chip.setSingleLine(true);
            chip.setEllipsize(TextUtils.TruncateAt.END);
            // A keyword wider than 200dp is cut with an ellipsis at the end instead of growing the
            // chip.
            chip.setMaxWidth(dp(200));
            chip.setGravity(Gravity.CENTER);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setTextColor(getResources().getColor(R.color.common_text));
            chip.setBackgroundColor(getResources().getColor(R.color.common_bg));
            chip.setPadding(dp(12), dp(5), dp(12), dp(5));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onKeyWordClickListener != null) {
                        onKeyWordClickListener.onKeyWordClick(keyWord);
                    }
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width left for chips inside the horizontal padding; the row-break check compares against
        // this.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int width = child.getMeasuredWidth();
            // x > 0 keeps a chip wider than the whole row alone on its own row instead of leaving
            // an empty row. With maxWidth 300, spacing 8 and chips 120 and 150 wide, the first
            // leaves x at 128, the second fits (278 ≤ 300) and leaves x at 286, and a third of 20
            // gives 306, so it starts a new row.
            if (x > 0 && x + width > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Spacing is added after every chip, but the break check uses x + width, so the last
            // chip on a row needs no trailing gap.
            x += width + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Height is the rows' tallest chips plus the gaps between rows plus vertical padding;
        // resolveSize keeps it within an AT_MOST or EXACTLY limit from the parent.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats onMeasure's breaking rule using the width actually given, so the two methods
        // must change together.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (x > 0 && x + width > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            // Chips keep their measured size, and chips on one row share the same top edge.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + width, getPaddingTop() + y + height);
            x += width + spacing;
            lineHeight = Math.max(lineHeight, height);
        }
    }

    /**
     * Converts dp to pixels, truncating toward zero.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyWord);
    }
}
