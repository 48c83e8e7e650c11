/*
 * Shows hot search keywords as tappable chips and passes a tapped keyword to a listener. The view
 * starts hidden. startLoad records the keyword type and starts the hot-key request with this view
 * as observer. onDataSuccess chooses the store or goods list by that type and posts buildView
 * through TaskUtil. buildView clears the FlowLayout and adds one TextView per keyword, tagging
 * each with its text so onClick can read the keyword back. On an error the view is left as it was.
 */
package com.dorrodor.textile.shoppingmall.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.search.HotKeyModel;
import com.dorrodor.textile.shoppingmall.service.HomeMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * className：HotKeyView
 * classDescription：热门搜索
 */
public class HotKeyView extends RelativeLayout implements DataMiner.DataMinerObserver, View.OnClickListener {
    public static String TYPE_GOODS = "GOODS";
    public static String TYPE_STORE = "STORE";
    /**
     * Replaced with a new list on each successful load; the posted task reads this field when it
     * runs, so it sees whatever list is stored at that moment.
     */
    ArrayList<String> hotKeys;
    private OnHotKeyClickListener onHotKeyClickListener;
    private ImageView btnCleanUp;
    private TextView tvTittle;
    private FlowLayout flowLayout;
    /**
     * Set by startLoad and read in onDataSuccess. Only an exact TYPE_STORE match selects the store
     * list; null or any other value selects goods.
     */
    private String type;

    /**
     * Builds one chip with a fixed height of 25dp and 4dp margins on every side. The minimum width
     * is five times the 8dp horizontal padding, so with 8dp the chip is at least 40dp wide even
     * for a one-character keyword.
     */
    private View createKeyWordView(String key) {
        TextView view = new TextView(getContext());
        view.setText(key);
        // onClick casts the tag back to String, so the tag must remain the keyword text.
        view.setTag(key);
        view.setBackgroundResource(R.drawable.filter_button_bg_selector);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setTextColor(getResources().getColorStateList(com.jalrator.textile.common.R.color.fitler_button_text_color_selector));
        int hPadding = DensityUtil.dp2px(getContext(), 8);
        view.setMinWidth(hPadding * 5);
        view.setPadding(hPadding, 0, hPadding, 0);
        view.setGravity(Gravity.CENTER);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(), 25));
        params.leftMargin = params.rightMargin = DensityUtil.dp2px(getContext(), 4);
        params.topMargin = params.bottomMargin = DensityUtil.dp2px(getContext(), 4);
        view.setLayoutParams(params);
        // Every chip shares this view as its click listener, and the tag tells them apart.
        view.setOnClickListener(HotKeyView.this);
        return view;
    }

    private void findView() {
        tvTittle = (TextView) findViewById(R.id.tv_title);
        btnCleanUp = (ImageView) findViewById(R.id.iv_right);
        flowLayout = (FlowLayout) findViewById(R.id.key_word_layout);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.hot_key_view, this);
        findView();
        // Hidden until buildView receives a non-empty list.
        setVisibility(GONE);
    }

    public interface OnHotKeyClickListener {
        void onHotKeyClickListener(String key);
    }

    public HotKeyView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Removes the old chips before doing anything else, so a repeated call replaces the chips
     * instead of appending to them. A null or empty list hides the whole view. For example,
     * ["a","b","c"] shows the view with three chips in that order.
     */
    public void buildView(ArrayList<String> hotKeys) {
        flowLayout.removeAllViews();
        if (ListUtil.isEmpty(hotKeys)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0, len = hotKeys.size(); i < len; i++) {
            flowLayout.addView(createKeyWordView(hotKeys.get(i)));
        }
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        if (onHotKeyClickListener != null) {
            onHotKeyClickListener.onHotKeyClickListener(key);
        }
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        // The cast assumes the miner is the one started by startLoad's getHotKey call.
        HotKeyModel hotKeyModel = ((HomeMiners.HotKeyEntity) dataMiner.getEntity()).getResponseData();
        hotKeys = new ArrayList<>();
        if (StringUtil.equalsNullSafe(type, TYPE_STORE)) {
            hotKeys.addAll(hotKeyModel.getStore());
        } else {
            hotKeys.addAll(hotKeyModel.getGoods());
        }
        // An empty result posts nothing, so any chips and visibility from an earlier load stay as
        // they were.
        if (ListUtil.isNotEmpty(hotKeys)) {
            TaskUtil.post(new Runnable() {
                @Override
                public void run() {
                    buildView(hotKeys);
                }
            });
        }
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // Makes no view changes, so a view that never loaded stays hidden.
        return true;
    }

    public void setOnHotKeyClickListener(OnHotKeyClickListener onHotKeyClickListener) {
        this.onHotKeyClickListener = onHotKeyClickListener;
    }

    /**
     * Only changes the icon of the right-hand image; this class attaches no click handling to it.
     */
    public void setRightIcon(@DrawableRes int resId) {
        btnCleanUp.setImageResource(resId);
    }

    public void setTitle(String title) {
        tvTittle.setText(title);
    }

    public HotKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Call setType-style state first: the type is stored before loading because onDataSuccess
     * reads it when the result arrives. Each call starts a new request.
     */
    public void startLoad(final String type) {
        this.type = type;
        ZData.get(HomeMiners.class)
                .getHotKey(HotKeyView.this)
                .load();
    }
}
