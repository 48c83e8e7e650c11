/*
 * Shows a whole list fetched at once in a RecyclerView, on top of the loading and data handling
 * inherited from SimpleDataView. The adapter is created in the constructor, before createView puts
 * it into the recycler view. Each successful result replaces the adapter's contents. An empty
 * result is shown through the loading view's empty state when that view is a ListLoadingView.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

/**
 * 一次加载全部数据的列表(不分页, 不下拉刷新). 没有数据时显示空状态.
 */
public abstract class ListDataView<T> extends SimpleDataView<ArrayList<T>> {
    protected RecyclerViewBaseAdapter<T, ?> adapter;
    private int dividerColor;

    public ListDataView(Context context) {
        this(context, null);
    }

    public ListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called from the constructor, so subclass field initialisers have not yet run when
        // createAdapter executes.
        adapter = createAdapter();
    }

    protected abstract RecyclerViewBaseAdapter<T, ?> createAdapter();

    /**
     * 纵向列表
     *
     * @param dividerColor 1px 分割线的颜色, 0 表示没有分割线
     */
    public void asList(int dividerColor) {
        this.dividerColor = dividerColor;
        // If the content view already exists it is updated at once. Otherwise createView applies
        // the stored colour later.
        if (contentView instanceof ZRecyclerView) {
            applyLayout((ZRecyclerView) contentView);
        }
    }

    private void applyLayout(ZRecyclerView recyclerView) {
        // Decorations are removed first so repeated calls do not stack dividers.
        recyclerView.removeAllItemDecoration();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dividerColor != 0) {
            recyclerView.addItemDecoration(new ListDivider(getContext(), LinearLayoutManager.VERTICAL, dividerColor));
        }
    }

    @Override
    protected View createView(Context context) {
        ZRecyclerView recyclerView = new ZRecyclerView(context);
        applyLayout(recyclerView);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void bindView(View contentView, ArrayList<T> data) {
        adapter.dataSetAndNotify(data);
    }

    public RecyclerViewBaseAdapter<T, ?> getAdapter() {
        return adapter;
    }

    @Override
    protected void onDataSuccess(ArrayList<T> data) {
        // Empty results get the empty state only when the loading view is a ListLoadingView.
        // Otherwise they take the normal success path.
        if (ListUtil.isEmpty(data) && loadingView instanceof ListLoadingView) {
            // The empty result is kept and the adapter is cleared, so no earlier list remains
            // behind the empty state.
            this.data = data;
            adapter.dataClearAndNotify();
            if (contentView != null) {
                contentView.setVisibility(GONE);
            }
            ((ListLoadingView) loadingView).setEmptyState();
            ((View) loadingView).setVisibility(VISIBLE);
            return;
        }
        super.onDataSuccess(data);
    }
}
