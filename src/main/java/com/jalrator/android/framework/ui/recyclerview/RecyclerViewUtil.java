/*
 * Static helpers configure a RecyclerView as a grid, a linear list or a staggered layout. Each
 * public method passes an orientation and a span count or divider size to one private apply
 * routine per layout kind. Every apply routine clears old decorations first when the view is a
 * ZRecyclerView, then installs the layout manager, turns on the scroll bar for its scrolling axis,
 * sets a fresh DefaultItemAnimator and finally adds the given decoration, if any.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 为RecyclerView设置布局格式的工具类
 */
public class RecyclerViewUtil {






    /**-----------------------------------grid-----------------------------------**/


    /**
     * 纵向网格布局
     */
    public static void setVerticalGridLayout(RecyclerView recyclerView, int colum){
        // Passes no manager, so a new GridLayoutManager is built; for example, colum 3 gives three
        // columns that scroll vertically.
        setupGridLayout(recyclerView,null,GridLayoutManager.VERTICAL,colum);
    }

    /**
     * 网格布局
     * @param orientation 布局方向 HORIZONTAL VERTICAL
     */
    private static void setupGridLayout(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int orientation, int colum) {
        applyGridLayout(recyclerView, gridLayoutManager, orientation, colum, null);
    }

    private static void applyGridLayout(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int orientation, int colum, RecyclerView.ItemDecoration itemDecoration) {
        // Only a ZRecyclerView is cleared first. A plain RecyclerView keeps its earlier
        // decorations, so calling this again with a decoration stacks another one.
        if(recyclerView instanceof ZRecyclerView){
            ((ZRecyclerView) recyclerView).removeAllItemDecoration();
        }

        // The span count is applied only here. A manager passed in by the caller keeps its own
        // span count, and colum is ignored. GridLayoutManager rejects a span count below 1.
        if(gridLayoutManager == null){ // 不做复用
            gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), colum);
        }

        // Orientation is set on both new and reused managers, so a reused manager is switched to
        // the requested axis.
        gridLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Only the scrolling axis is enabled; the other scroll bar keeps whatever setting it had.
        if (orientation == GridLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The decoration is added after the layout manager is installed, and after the earlier
        // decorations were removed for ZRecyclerView.
        if(itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Same as the grid path above, but it can reuse a caller's manager and add one decoration.
     */
    public static void setVerticalGridLayoutWithDecoration(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int colum, RecyclerView.ItemDecoration itemDecoration) {
        applyGridLayout(recyclerView, gridLayoutManager, GridLayoutManager.VERTICAL, colum, itemDecoration);
    }


    /**
     * 横向网格布局
     */
    public static void setHorizontalGridLayout(RecyclerView recyclerView, int row) {
        setupGridLayout(recyclerView,null,GridLayoutManager.HORIZONTAL,row);
    }

    /**
     * As in the null case above, column counts rows in this horizontal layout.
     */
    public static void setHorizontalGridLayoutWithDecoration(RecyclerView recyclerView, GridLayoutManager gridLayoutManager, int column, RecyclerView.ItemDecoration itemDecoration) {
        applyGridLayout(recyclerView, gridLayoutManager,GridLayoutManager.HORIZONTAL, column, itemDecoration);
    }



    /**-----------------------------------list-----------------------------------**/


    /**
     * 横向list布局
     */
    public static void setHorizontalListLayout(RecyclerView recyclerView, int dividerWidthPixel) {
        setupListLayout(recyclerView, dividerWidthPixel, LinearLayoutManager.HORIZONTAL);
    }


    /**
     * Here row is the staggered span count along the cross axis; for example, row 2 gives two rows
     * that scroll horizontally.
     */
    public static void setHorizontalStaggeredLayout(RecyclerView recyclerView,int row){
        applyStaggeredLayout(recyclerView,LinearLayoutManager.HORIZONTAL,row,null);
    }


    /**
     * 纵向list布局
     */
    public static void setVerticalListLayout(RecyclerView recyclerView, int dividerHeightPixel) {
        setupListLayout(recyclerView, dividerHeightPixel, LinearLayoutManager.VERTICAL);
    }


    private static void setupListLayout(RecyclerView recyclerView, int dividerSizePx, int type) {
        ListDivider itemDecoration = null;
        // A divider size of 0 means no ListDivider is built, and the list is laid out without
        // decoration.
        if(dividerSizePx != 0){ //  设置分割线
            Context mContext = recyclerView.getContext();
            itemDecoration = new ListDivider(mContext, type, dividerSizePx);
        }
        applyLinearLayout(recyclerView,type,itemDecoration);
    }

    /**
     * A new LinearLayoutManager is created on every call, so any scroll position held by the
     * previous manager is not carried over.
     */
    public static void applyLinearLayout(RecyclerView recyclerView, int type,  RecyclerView.ItemDecoration itemDecoration){
        if(recyclerView instanceof ZRecyclerView){
            ((ZRecyclerView) recyclerView).removeAllItemDecoration();
        }

        Context mContext = recyclerView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);

        linearLayoutManager.setOrientation(type);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (type == LinearLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }


    /**
     * @param layoutManager 复用layoutManager 必须传进去
     */
    public static void applyLinearLayoutManager(RecyclerView recyclerView, LinearLayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration){
        // Decorations are cleared even when layoutManager is null.
        if(recyclerView instanceof ZRecyclerView){
            ((ZRecyclerView) recyclerView).removeAllItemDecoration();
        }

        // A null manager leaves the current layout manager and scroll bar settings unchanged; only
        // the animator and decoration are applied.
        if(layoutManager != null){
            recyclerView.setLayoutManager(layoutManager);
            if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                recyclerView.setHorizontalScrollBarEnabled(true);
            } else {
                recyclerView.setVerticalScrollBarEnabled(true);
            }
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**-----------------------------------staggered-----------------------------------**/

    /**
     * 纵向瀑布流布局
     */
    public static void setVerticalStaggeredLayout(RecyclerView recyclerView, int columnSize){
        // LinearLayoutManager.VERTICAL has the same value as StaggeredGridLayoutManager.VERTICAL,
        // so the constant passes through to the staggered manager unchanged.
        applyStaggeredLayout(recyclerView, LinearLayoutManager.VERTICAL, columnSize,null);
    }

    private static void applyStaggeredLayout(RecyclerView recyclerView, int type, int size,  RecyclerView.ItemDecoration itemDecoration) {
        if(recyclerView instanceof ZRecyclerView){
            ((ZRecyclerView) recyclerView).removeAllItemDecoration();
        }

        // The staggered constructor takes the span count first and the orientation second, the
        // reverse of this method's parameter order.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(size, type);
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps that can form
        // between spans while scrolling.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // This check compares against the StaggeredGridLayoutManager constant, which has the same
        // value as the LinearLayoutManager constants the callers pass.
        if (type == StaggeredGridLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        }else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if(itemDecoration != null){
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Builds a vertical staggered layout with column spans and adds the given decoration after the
     * layout manager is set.
     */
    public static void setVerticalStaggeredLayoutWithDecoration(RecyclerView recyclerView, int column, RecyclerView.ItemDecoration itemDecoration) {
        applyStaggeredLayout(recyclerView,LinearLayoutManager.VERTICAL,column,itemDecoration);
    }


}
