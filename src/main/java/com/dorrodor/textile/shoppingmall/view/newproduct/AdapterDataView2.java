/*
 * Shows an ArrayList of data in a RecyclerView driven by a GroupedListAdapter. Subclasses supply
 * the adapter, the container view and the RecyclerView inside it. The constructor reads layoutType
 * and spanCount from XML attributes and creates the first adapter. createView builds the container
 * and applies a linear or grouped-grid layout manager, and bindView passes loaded data to the
 * adapter. A successful load with no items swaps the content for an empty state.
 */
package com.dorrodor.textile.shoppingmall.view.newproduct;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.data.ListLoadingView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

abstract class AdapterDataView2<Data> extends SimpleDataView<ArrayList<Data>> {

    /**
     * Stays LIST when no attributes are given or the attribute is absent.
     */
    private int layoutType = LayoutType.LIST;
    /**
     * Read only for GRID; it stays 0 for LIST.
     */
    private int spanCount;

    /**
     * 根据设置的layoutType应用到RecyclerView上
     *
     * @param recyclerView 容器
     * @param layoutType   类型
     * @param spanCount    多行/列的列/行数
     */
    private void applyLayoutType(RecyclerView recyclerView, int layoutType, int spanCount) {
        Context context = recyclerView.getContext();
        // Any layoutType other than LIST or GRID leaves the RecyclerView without a layout manager.
        switch (layoutType) {
            case LayoutType.LIST:
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                break;
            case LayoutType.GRID:
                recyclerView.setLayoutManager(
                        new GroupedGridLayoutManager(getContext(), spanCount, adapter));
                break;
        }
    }

    @Override
    public void clean() {
        // The fresh adapter is assigned before the superclass clean, so getData and bindView,
        // which both go through this field, no longer see the old adapter's data.
        adapter = createAdapter();
        super.clean();
    }

    /**
     * 用于创建RecyclerView 的 adapter。
     */
    protected abstract GroupedListAdapter<Data> createAdapter();

    /**
     * 创建 adapter 的容器
     */
    protected abstract View createAdapterView(GroupedListAdapter<Data> adapter);

    @Override
    protected final View createView(Context context) {
        View adapterView = createAdapterView(adapter);
        // The layout manager is applied after the subclass has built the container, because
        // getRecyclerView needs that view.
        applyLayoutType(getRecyclerView(adapterView), layoutType, spanCount);
        return adapterView;
    }

    @Override
    protected final void bindView(View view, ArrayList<Data> data) {
        adapter.dataSetAndNotify(data);
    }

    public GroupedRecyclerViewAdapter getAdapter() {
        return adapter;
    }


    /**
     * The adapter is created in the constructor and replaced in clean; createView, bindView and
     * getData all read it.
     */
    protected GroupedListAdapter<Data> adapter;


    protected abstract RecyclerView getRecyclerView(View adapterView);

    public AdapterDataView2(@NonNull Context context) {
        this(context, null);
    }

    public AdapterDataView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListDataView);
            layoutType = a.getInt(R.styleable.ListDataView_layoutType, LayoutType.LIST);
            if (layoutType == LayoutType.GRID) {
                spanCount = a.getInt(R.styleable.ListDataView_spanCount, 0);
                // A missing spanCount reads as 0, so a grid with no span count, or with a span
                // count of 1, fails at inflation.
                if (spanCount <= 1) {
                    throw new RuntimeException("grid/stagger's spanCount must > 1");
                }
            }
            a.recycle();
        }

        // createAdapter runs inside this superclass constructor, before the subclass's field
        // initializers. A subclass field that createAdapter assigns must have no initializer, or
        // the initializer would overwrite it afterwards.
        adapter = createAdapter();
    }

    @Override
    public ArrayList<Data> getData() {
        return adapter.dataGetAll();
    }

    @Override
    protected void onDataSuccess(ArrayList<Data> data) {
        // Null and empty lists are treated alike: the superclass success path is skipped.
        if (data == null || data.isEmpty()) {
            // 无数据时移除内容视图并展示空状态
            TaskUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (contentView != null) {
                        removeView(contentView);
                        contentView = null;
                    }
                    // Only a ListLoadingView gets an explicit empty state; any other loading view
                    // is just made visible. loadingView is cast to View either way.
                    if (loadingView instanceof ListLoadingView) {
                        ((ListLoadingView) loadingView).setEmptyState();
                    }
                    ((View) loadingView).setVisibility(VISIBLE);
                }
            });
        } else {
            // Non-empty data follows the superclass path, which ends in bindView.
            super.onDataSuccess(data);
        }
    }

    interface LayoutType {
        /**
         * These values must match the integers the ListDataView_layoutType attribute yields.
         */
        int LIST = 0, GRID = 1;
    }


}
