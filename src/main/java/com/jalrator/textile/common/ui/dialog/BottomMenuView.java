/*
 * A menu sheet anchored at the bottom of the screen, built on DialogView. It shows a vertical list
 * of strings, one centered 45dp text row for each item, above a cancel button that closes the
 * sheet. The constructor inflates the layout, wires the cancel button and installs the list
 * adapter. Callers then pass items through setItems and a listener through setOnItemClickListener
 * before showing it. Animation and gravity are only stored here, and take effect when DialogView
 * builds the dialog on the first show.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;

import java.util.ArrayList;
import java.util.Arrays;

public class BottomMenuView extends DialogView {
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;

    public BottomMenuView(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_bottom_dialog);

        // getView already holds the layout inflated by the super constructor, so initView can look
        // up its children.
        initView(context, getView());
    }

    private void initView(Context context, View view) {
        this.setAnimation(R.style.BottomToTopAnim);
        this.setGravity(Gravity.BOTTOM);

        ZRecyclerView recyclerView = (ZRecyclerView) ViewUtil.findView(view, R.id.rv_menus);
        ViewUtil.findView(view, R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // With the last divider on and the first off, every row, including the final one, gets a
        // line beneath it and none is drawn above the first row.
        ListDivider listDivider = new ListDivider(context, LinearLayoutManager.VERTICAL, context.getResources().getColor(R.color.line_color));
        listDivider.setDrawLastDivider(true);
        listDivider.setDrawFirstDivider(false);
        RecyclerViewUtil.applyLinearLayout(recyclerView, LinearLayoutManager.VERTICAL, listDivider);

        // The adapter is kept in a field so that setItems and setOnItemClickListener can reach it
        // after construction.
        recyclerView.setAdapter(adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {

                Context itemContext = parent.getContext();
                TextView textView = new TextView(itemContext);
                // The row height is 45dp converted to pixels for the current screen density, and
                // each row fills the list's width.
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(itemContext, 45));
                // The colour comes from the outer constructor context, while the TextView itself
                // is created with the parent's context.
                textView.setTextColor(context.getResources().getColor(R.color.common_text));
                textView.setTextSize(16);
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER);

                return new SimpleViewHolder(textView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String item, int position) {
                TextView textView = (TextView) holder.itemView;
                textView.setText(item);
            }
        });
    }

    /**
     * Replaces all rows with the given strings in array order; an empty array clears the list.
     */
    public void setItems(String[] items) {
        if (adapter == null) {
            return;
        }
        // A null array is ignored and the current rows stay. Otherwise the strings are copied into
        // a new ArrayList, so later writes to the caller's array do not reach that list.
        if (items != null)
            adapter.dataSetAndNotify(new ArrayList<>(Arrays.asList(items)));
    }

    /**
     * The listener receives the clicked String; clicking a row does not dismiss the sheet by
     * itself.
     */
    public void setOnItemClickListener(RecyclerViewBaseAdapter.OnItemClickListener<String> onItemClickListener) {
        if (adapter == null) {
            return;
        }
        adapter.setOnItemClickListener(onItemClickListener);
    }


}
