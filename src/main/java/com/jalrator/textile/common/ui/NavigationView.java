/*
 * Fills a SimpleGridView from its own copy of the items. bind replaces that copy and installs an
 * adapter that reads the copy and maxColumn live, building each cell as an image above a title.
 * Taps arrive through the grid's item listener and are mapped back to the item at the same
 * position. Subclasses supply only the three abstract hooks.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.textile.common.R;

import java.util.ArrayList;

/**
 * Grid of navigation entries, each an icon over a title. Subclasses say where an entry's image
 * and title come from and what a tap does.
 */
public abstract class NavigationView<T> extends SimpleGridView {

    private final ArrayList<T> data = new ArrayList<>();
    private int maxColumn = 4;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is checked against the current items, so a click never indexes past
                // them.
                if (position < data.size()) {
                    onNavigationItemClick(data.get(position));
                }
            }
        });
    }

    public void setMaxColumn(int maxColumn) {
        // The value is clamped to at least 1, so 0 or -2 become 1. Rebinding lays the cells out
        // again. A copy is passed because bind clears data before reading items, and passing data
        // itself would empty the grid.
        this.maxColumn = Math.max(1, maxColumn);
        if (!data.isEmpty()) {
            bind(new ArrayList<>(data));
        }
    }

    public void bind(ArrayList<T> items) {
        // Items are copied into data, so later changes to the caller's list reach the grid only on
        // the next bind; null gives an empty grid.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        setAdapter(new Adapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public int getMaxColumn() {
                return maxColumn;
            }

            @Override
            public View getView(Context context, int position) {
                return createItemView(context, data.get(position));
            }
        });
    }

    private View createItemView(Context context, T item) {
        LinearLayout itemView = new LinearLayout(context);
        // Each cell has 8dp of padding above and below, a 40x40dp image and a 12sp centred title
        // 4dp below it.
        itemView.setOrientation(VERTICAL);
        itemView.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(context, 8);
        itemView.setPadding(0, padding, 0, padding);
        ZImageView image = new ZImageView(context);
        image.setId(R.id.iv_image);
        image.load(getNavigationItemImage(item));
        itemView.addView(image, new LayoutParams(dp(context, 40), dp(context, 40)));
        TextView title = new TextView(context);
        title.setId(R.id.tv_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        title.setText(getNavigationItemTitle(item));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(context, 4);
        itemView.addView(title, titleParams);
        return itemView;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    protected abstract String getNavigationItemImage(T data);

    protected abstract String getNavigationItemTitle(T data);

    protected abstract void onNavigationItemClick(T data);
}
