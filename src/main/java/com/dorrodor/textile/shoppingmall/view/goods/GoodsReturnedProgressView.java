/*
 * Shows a refund's progress log entries in a vertical list, or an empty label when there are none.
 * Every constructor chains to the three-argument one, which inflates the layout into the view
 * itself. setData switches which of the two children is visible and passes the entries to the
 * adapter.
 */
package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedProgressModel;
import com.dorrodor.textile.shoppingmall.view.goods.adapter.GoodsReturnedProgressAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

import java.util.List;

/**
 * 退换货进度View
 */
public class GoodsReturnedProgressView extends FrameLayout {
    private GoodsReturnedProgressAdapter adapter;
    private ZRecyclerView mProgressView;
    private TextView mEmptyView;

    public GoodsReturnedProgressView(Context context) {
        this(context, null);
    }

    public GoodsReturnedProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsReturnedProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout to the view, so rootView is the view
        // itself.
        View rootView = View.inflate(context, R.layout.view_goods_returned_progress, this);
        mProgressView = rootView.findViewById(R.id.rcv_goods_returned_progress);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        adapter = new GoodsReturnedProgressAdapter();
        mProgressView.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(mProgressView, 0);
    }

    /**
     * Null or empty data only swaps which view is visible; the adapter keeps its earlier entries,
     * hidden behind the empty label.
     */
    public void setData(List<GoodsReturnedProgressModel.RefundLogListBean> data) {
        if (data != null && data.size() > 0) {
            mEmptyView.setVisibility(GONE);
            mProgressView.setVisibility(VISIBLE);
            if (adapter != null) {
                adapter.setData(data);
            }
        } else {
            mEmptyView.setVisibility(VISIBLE);
            mProgressView.setVisibility(GONE);
        }
    }

}
