/*
 * Puts headers, data items and footers into one position space: position p is a header while p <
 * headers.size(), then data index p − headers.size(), then a footer. Each header or footer view
 * gets its own view type, counting up from Integer.MIN_VALUE / 2 and recorded in fixedViewTypes,
 * so onCreateViewHolder can return that same view in a holder. Data types come from
 * getDataItemViewType. Binding skips fixed views and hands subclasses the data index, after
 * setting the background and click listener. Grid and staggered layouts give headers and footers a
 * whole row.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 的基础 Adapter: 一组数据, 前面可加 header view, 后面可加 footer view.
 * 子类只需创建和绑定数据项; 绑定时的 position 是数据的下标.
 */
public abstract class RecyclerViewBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 点击数据项的监听器
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    /**
     * header/footer 的 view type 从这里往上分配, 不会与数据项的 type 冲突
     */
    private static final int TYPE_FIXED_VIEW_BASE = Integer.MIN_VALUE / 2;

    /**
     * This may be the caller's own ArrayList, because dataSet keeps it by reference; dataGetAll
     * returns the same object.
     */
    private ArrayList<T> data = new ArrayList<>();
    private final ArrayList<View> headers = new ArrayList<>();
    private final ArrayList<View> footers = new ArrayList<>();
    /**
     * Entries are never removed, so a header that is removed and added again keeps its old type.
     */
    private final ArrayMap<View, Integer> fixedViewTypes = new ArrayMap<>();
    private int nextFixedViewType = TYPE_FIXED_VIEW_BASE;

    private OnItemClickListener<T> onItemClickListener;
    private int itemBgSelector;
    /**
     * Set in onAttachedToRecyclerView and cleared on detach; getContext returns null and
     * getResources throws while it is null.
     */
    private RecyclerView recyclerView;

    protected abstract VH onCreateDataViewHolder(ViewGroup parent, int viewType);

    /**
     * A ParseException thrown here reaches RecyclerView as an IllegalStateException; see
     * onBindViewHolder.
     */
    protected abstract void onBindDataViewHolder(VH holder, T data, int position) throws ParseException;

    /**
     * 数据项的 view type, 默认 0
     */
    protected int getDataItemViewType(int dataIndex) {
        return 0;
    }

    /**
     * 网格布局中数据项占的列数, 默认 1
     */
    protected int getDataSpanSize(int viewType, int dataIndex, int spanCount) {
        return 1;
    }

    // ------------------------------------------------------------ data

    public void dataSet(List<T> list) {
        // dataSet does not notify. An ArrayList passed in is used directly, so later changes the
        // caller makes to it reach the adapter without any notification.
        if (list == null) {
            data = new ArrayList<>();
        } else if (list instanceof ArrayList) {
            data = (ArrayList<T>) list;
        } else {
            data = new ArrayList<>(list);
        }
    }

    public void dataSetAndNotify(List<T> list) {
        dataSet(list);
        notifyDataSetChanged();
    }

    /**
     * 替换下标为 index 的数据
     */
    public void dataSetAndNotify(int index, T item) {
        data.set(index, item);
        // The adapter position is the header count plus the data index. An index out of range
        // throws from ArrayList.set before anything is notified.
        notifyItemChanged(getHeaderCount() + index);
    }

    public void dataUpdateAndNotify(int index, T item) {
        dataSetAndNotify(index, item);
    }

    public void dataAppend(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
    }

    public void dataAppendAndNotify(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The start position is taken before addAll. Example with 2 headers and 5 items: appending
        // 3 gives start 7 and inserts positions 7 to 9.
        int start = getHeaderCount() + data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void dataAppendAndNotify(T item) {
        data.add(item);
        notifyItemInserted(getHeaderCount() + data.size() - 1);
    }

    public void dataRemoveAndNotify(int index) {
        if (index < 0 || index >= data.size()) {
            return;
        }
        data.remove(index);
        notifyItemRemoved(getHeaderCount() + index);
        // The items after the removed one are rebound because their data index, which is passed to
        // onBindDataViewHolder, has shifted. Example with 5 items: removing index 1 removes
        // position h + 1 and changes 3 positions from there, where h is the header count.
        notifyItemRangeChanged(getHeaderCount() + index, data.size() - index);
    }

    public void dataClear() {
        data.clear();
    }

    public void dataClearAndNotify() {
        data.clear();
        notifyDataSetChanged();
    }

    public T dataGet(int index) {
        // Out-of-range indexes return null instead of throwing.
        return index >= 0 && index < data.size() ? data.get(index) : null;
    }

    public ArrayList<T> dataGetAll() {
        return data;
    }

    public int getDataCount() {
        return data.size();
    }

    // ------------------------------------------------------------ header / footer

    private int fixedViewType(View view) {
        // Types are assigned lazily, the first time RecyclerView asks getItemViewType about a
        // view, not when the view is added.
        Integer type = fixedViewTypes.get(view);
        if (type == null) {
            type = nextFixedViewType++;
            fixedViewTypes.put(view, type);
        }
        return type;
    }

    private View fixedViewOfType(int viewType) {
        // Searches linearly by value and returns null when no registered view has that type.
        for (int i = 0; i < fixedViewTypes.size(); i++) {
            if (fixedViewTypes.valueAt(i) == viewType) {
                return fixedViewTypes.keyAt(i);
            }
        }
        return null;
    }

    private boolean isFixedViewType(int viewType) {
        return viewType >= TYPE_FIXED_VIEW_BASE && viewType < nextFixedViewType;
    }

    /**
     * 添加 header; 已添加的 view 不会重复添加. 返回自身
     */
    public RecyclerViewBaseAdapter<T, VH> addHeaderView(View view) {
        // Null and already-added views are ignored; this returns itself so calls can be chained.
        if (view == null || headers.contains(view)) {
            return this;
        }
        headers.add(view);
        // A new header is the last one, so it sits at position headers.size() − 1, before every
        // data item.
        notifyItemInserted(headers.size() - 1);
        return this;
    }

    public void removeHeaderView(View view) {
        int index = headers.indexOf(view);
        if (index >= 0) {
            headers.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clearHeaderView() {
        if (!headers.isEmpty()) {
            headers.clear();
            notifyDataSetChanged();
        }
    }

    public List<View> getHeaders() {
        return headers;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void addFooterView(View view) {
        if (view == null || footers.contains(view)) {
            return;
        }
        footers.add(view);
        // A new footer is the last one, so its position is the total count minus one.
        notifyItemInserted(headers.size() + data.size() + footers.size() - 1);
    }

    public void removeFooterView(View view) {
        int index = footers.indexOf(view);
        if (index >= 0) {
            footers.remove(index);
            notifyItemRemoved(headers.size() + data.size() + index);
        }
    }

    public void clearFooterView() {
        if (!footers.isEmpty()) {
            footers.clear();
            notifyDataSetChanged();
        }
    }

    public int getFooterCount() {
        return footers.size();
    }

    // ------------------------------------------------------------ settings

    public RecyclerViewBaseAdapter<T, VH> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    /**
     * 数据项的背景(点击效果), 0 表示不设置
     */
    public RecyclerViewBaseAdapter<T, VH> setItemBgSelector(int resId) {
        this.itemBgSelector = resId;
        return this;
    }

    /**
     * header 和 footer 占满一行的网格布局
     */
    public GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        // The same lookup is installed automatically in onAttachedToRecyclerView, but only when
        // the grid still has the default lookup.
        manager.setSpanSizeLookup(new SpanSizeLookup(manager));
        return manager;
    }

    private class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager manager;

        SpanSizeLookup(GridLayoutManager manager) {
            this.manager = manager;
        }

        @Override
        public int getSpanSize(int position) {
            int spanCount = manager.getSpanCount();
            int dataIndex = position - headers.size();
            // Positions outside the data, which are headers and footers, take the whole row; a
            // subclass's span size is capped at spanCount.
            if (dataIndex < 0 || dataIndex >= data.size()) {
                return spanCount;
            }
            return Math.min(spanCount, getDataSpanSize(getDataItemViewType(dataIndex), dataIndex, spanCount));
        }
    }

    public Context getContext() {
        return recyclerView != null ? recyclerView.getContext() : null;
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    // ------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return fixedViewType(headers.get(position));
        }
        int dataIndex = position - headers.size();
        if (dataIndex < data.size()) {
            return getDataItemViewType(dataIndex);
        }
        // Anything past the data is a footer, and its footer index is dataIndex − data.size().
        return fixedViewType(footers.get(dataIndex - data.size()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedViewType(viewType)) {
            View view = fixedViewOfType(viewType);
            // A header or footer with no layout params gets full width and its own height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new SimpleViewHolder(view);
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int dataIndex = position - headers.size();
        // Headers and footers are never bound; they show whatever their views already hold.
        if (dataIndex < 0 || dataIndex >= data.size()) {
            return;
        }
        final T item = data.get(dataIndex);
        // The background is applied on every bind, which replaces any background set in
        // onCreateDataViewHolder.
        if (itemBgSelector != 0) {
            holder.itemView.setBackgroundResource(itemBgSelector);
        }
        if (onItemClickListener != null) {
            // The listener reads the holder's current adapter position when clicked, so the item
            // and index stay right after inserts or removes that happened without a rebind. A
            // listener set after binding only reaches items bound later.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition() - headers.size();
                    if (onItemClickListener != null && index >= 0 && index < data.size()) {
                        onItemClickListener.onItemClick(v, data.get(index), index);
                    }
                }
            });
        }
        try {
            // The cast relies on every non-fixed view type being created by
            // onCreateDataViewHolder.
            onBindDataViewHolder((VH) holder, item, dataIndex);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so headers and footers are made full-span when they
        // attach.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixedViewType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only the default lookup is replaced, so a lookup the caller set on the grid is kept.
        if (lm instanceof GridLayoutManager
                && ((GridLayoutManager) lm).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            ((GridLayoutManager) lm).setSpanSizeLookup(new SpanSizeLookup((GridLayoutManager) lm));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The reference is only cleared when detaching from the view it is stored for.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }
}
