/*
 * A full-width section header in the history grid that shows one date string, and it implements
 * Bindable<String> so HistoryListView's adapter can bind title rows without casting to this class.
 */
package com.dorrodor.textile.user.view.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.jalrator.android.framework.ui.data.Bindable;

public class HistoryTitleView extends RelativeLayout implements Bindable<String> {
    @BindView(R2.id.title)
    TextView title;

    public HistoryTitleView(Context context) {
        this(context, null);
    }

    public HistoryTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_hsitory_title, this);
        // The layout must contain a view with the id title, because binding requires it.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(String data) {
        title.setText(data);
    }
}
