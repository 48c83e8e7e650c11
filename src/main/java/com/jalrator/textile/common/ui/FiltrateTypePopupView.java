/*
 * Builds its whole layout in code: a vertical white panel with the title, a SimpleGridView of
 * check items and a row of two equal buttons, shown as a full-width popup. setData keeps the
 * caller's list object itself. Each toggle and the reset write the checked state straight onto
 * those model objects, so the list passed to onSelect on confirm is that same list with its flags
 * changed. refresh swaps the grid's adapter, which rebuilds every item view, while a single tap
 * restyles only its own item. Until setData runs, the grid has no adapter and stays empty.
 */
package com.jalrator.textile.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrator.textile.common.model.FiltrateTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of filter types: a title, the types as check boxes in three columns, and reset and
 * confirm buttons. Confirm hands back the whole list with its checked flags.
 */
public class FiltrateTypePopupView extends PopupWindow {

    /**
     * Held for dp() and view creation, which also run later from refresh().
     */
    private final Context context;
    private final SimpleGridView gridView;
    private ArrayList<FiltrateTypeModel> data = new ArrayList<>();
    private OnSelectCallBack onSelectCallBack;

    /**
     * The Activity serves as the Context of every view built here.
     */
    public static FiltrateTypePopupView create(Activity activity, String title) {
        return new FiltrateTypePopupView(activity, title);
    }

    private FiltrateTypePopupView(Context context, String title) {
        super(context);
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // dp() converts density-independent units to pixels using the screen's display metrics; 12
        // at density 2.0 gives 24px. The same value is reused below as the buttons' top margin.
        int padding = dp(12);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(0xFF333333);
        root.addView(titleView);

        gridView = new SimpleGridView(context);
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView reset = createButton("重置", 0xFF333333, 0xFFF2F2F2);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the flags on the models themselves and rebuilds the grid, so every
                // item shows unchecked; the popup stays open.
                for (FiltrateTypeModel model : data) {
                    model.setCheck(false);
                }
                refresh();
            }
        });
        TextView confirm = createButton("确定", Color.WHITE, 0xFFFF3838);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs. The callback gets the full list, with
                // checked and unchecked items alike.
                dismiss();
                if (onSelectCallBack != null) {
                    onSelectCallBack.onSelect(data);
                }
            }
        });
        // Zero width with weight 1 gives each button half of the row, 40dp high.
        buttons.addView(reset, new LinearLayout.LayoutParams(0, dp(40), 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, dp(40), 1));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonsParams.topMargin = padding;
        root.addView(buttons, buttonsParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        // A focusable, outside-touchable popup with a background takes the back key and is
        // dismissed by touches outside its content.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private TextView createButton(String text, int textColor, int background) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        return button;
    }

    public void setData(ArrayList<FiltrateTypeModel> data) {
        // A null list becomes an empty one, so refresh() and the callbacks never see null. A
        // non-null list is stored as is, not copied.
        this.data = data != null ? data : new ArrayList<FiltrateTypeModel>();
        refresh();
    }

    public void setOnSelectCallBack(OnSelectCallBack onSelectCallBack) {
        this.onSelectCallBack = onSelectCallBack;
    }

    private void refresh() {
        // Each refresh creates a new adapter. SimpleGridView.setAdapter rebuilds every cell from
        // it, so item views do not survive a refresh.
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public int getMaxColumn() {
                return 3;
            }

            @Override
            public View getView(Context context, int position) {
                // The model and the item are captured as finals, so the click handler below
                // toggles that exact model and view.
                final FiltrateTypeModel model = data.get(position);
                final CheckedTextView item = new CheckedTextView(context);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                item.setText(model.getTypeStr());
                item.setChecked(model.isCheck());
                updateItemStyle(item);
                // SimpleGridView keeps margin params when it moves the item into its cell. Each
                // item therefore fills its third of the row, with 4dp on each side and 6dp above.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(32));
                params.setMargins(dp(4), dp(6), dp(4), 0);
                item.setLayoutParams(params);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this item is restyled; the rest of the grid is not rebuilt.
                        model.setCheck(!model.isCheck());
                        item.setChecked(model.isCheck());
                        updateItemStyle(item);
                    }
                });
                return item;
            }
        });
    }

    /**
     * The checked and unchecked states differ only in text and background colour.
     */
    private void updateItemStyle(CheckedTextView item) {
        item.setTextColor(item.isChecked() ? 0xFFFF3838 : 0xFF333333);
        item.setBackgroundColor(item.isChecked() ? 0x1AFF3838 : 0xFFF2F2F2);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public interface OnSelectCallBack {
        void onSelect(List<FiltrateTypeModel> models);
    }
}
