/*
 * Shows a pull-to-refresh list of a store's goods categories, fetched in a single response by the
 * store category miner for the id given to setStoreId, which must be set before a refresh starts.
 * Each row shows a category name. A row with subcategories gets an arrow and an expandable
 * two-column grid of them, while a row without subcategories opens that category's goods list when
 * tapped. Whether each row is open is kept in expandState by data index: it is set to open for
 * every row whenever data arrives, and the expand listeners update it so a rebind restores it. The
 * selected subcategory id is shared by all grids, so only the matching cell shows its underline.
 */
package com.dorrodor.textile.shoppingmall.view.shop.category;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.aakira.expandablelayout.ExpandableLayoutListenerAdapter;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.aakira.expandablelayout.Utils;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreGoodsCategory;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

public class ShopGoodsCategoryListView extends PTRListDataView<StoreGoodsCategory> {

    private String storeId;
    private String subCategoryId;
    /**
     * Maps a row's data index to whether its subcategory panel is open; an index with no entry
     * reads as closed.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public ShopGoodsCategoryListView(Context context) {
        this(context, null);
    }

    public ShopGoodsCategoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Categories arrive in one response, so load-more is off, matching
        // createLoadMoreDataMiner, which returns no miner.
        setCanLoadMore(false);
        // Rows are separated by a 5dp vertical divider drawn in the dark background colour.
        asList(new ListDivider(getContext(), LinearLayoutManager.VERTICAL,
                DensityUtil.dpToPx(getContext(), 5),
                getResources().getColor(R.color.common_bg_dark)));
    }

    @Override
    protected ArrayList<StoreGoodsCategory> getDataFromMiner(DataMiner miner) {
        // Before the list is returned, every loaded index is marked open, so each category with
        // subcategories first appears expanded; three categories set indices 0, 1 and 2 to true.
        initExpandState(ListUtil.size(super.getDataFromMiner(miner)));
        return super.getDataFromMiner(miner);
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreGoodsCategory, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StoreGoodsCategory, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(getContext(), R.layout.item_shop_category, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, StoreGoodsCategory data,
                                                final int dataIndex) {
                // Holders are kept out of the recycle pool, so one position's expandable layout
                // and its listener are not handed to another position.
                holder.setIsRecyclable(false);
                final TextView tvCategory = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_category);
                final ImageView ivArrow = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_arrow);
                final ExpandableLinearLayout expandableLayout = (ExpandableLinearLayout)
                        ViewUtil.findView(holder.itemView, R.id.expand_layout);
                SimpleGridView gridSubCategory = (SimpleGridView) ViewUtil.findView(holder.itemView, R.id.grid_sub_category);
                tvCategory.setText(data.getStc_name());
                expandableLayout.setInRecyclerView(true);
                expandableLayout.setInterpolator(Utils.createInterpolator(6));
                if (ListUtil.isNotEmpty(data.getSubclass())) {
                    ivArrow.setVisibility(View.VISIBLE);
                    expandableLayout.setVisibility(View.VISIBLE);
                    bindSubCategory(gridSubCategory, data.getSubclass());
                    // Only indices below the number of entries in expandState can start open. A
                    // row the user closed reads false here and starts collapsed.
                    boolean openByDefault = expandState.size() > dataIndex && expandState.get(dataIndex);
                    // The arrow at 90 degrees marks an open panel and 0 marks a closed one, the
                    // same angles the listener's animators use.
                    ivArrow.setRotation(openByDefault ? 90f : 0f);
                    // A closed row is collapsed first and then flagged, so the panel matches
                    // openByDefault on every bind.
                    if (!openByDefault) {
                        expandableLayout.collapse();
                    }
                    expandableLayout.setExpanded(openByDefault);
                    // The new state is written back to expandState as the panel starts opening or
                    // closing, so a later rebind of this index, such as the one after a
                    // subcategory click, keeps the panel as the user left it.
                    expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
                        @Override
                        public void onPreOpen() {
                            createRotateAnimator(ivArrow, 0f, 90f).start();
                            expandState.put(dataIndex, true);
                        }

                        @Override
                        public void onPreClose() {
                            createRotateAnimator(ivArrow, 90f, 0f).start();
                            expandState.put(dataIndex, false);
                        }
                    });
                } else {
                    expandableLayout.setVisibility(View.GONE);
                    ivArrow.setVisibility(View.GONE);
                }
                // Toggling the panel fires the listener above, which updates the arrow and
                // expandState.
                tvCategory.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ListUtil.isNotEmpty(data.getSubclass())) {
                            // 如果有二级分类则展开分类
                            expandableLayout.toggle();
                        } else {
                            // 如果没有二级分类展开商品列表
                            open(data);
                        }
                    }
                });
            }
        };
    }

    /**
     * Fills a row's grid with subcategories in at most two columns, separated by 2dp white
     * vertical lines; a null or empty list hides the grid and sets up nothing. Clicking a cell
     * records its id as the selected subcategory, opens its goods list and rebinds every row,
     * which moves the underline to that cell.
     */
    private void bindSubCategory(SimpleGridView gridSubCategory, final ArrayList<StoreGoodsCategory> subList) {
        if (ListUtil.isEmpty(subList)) {
            gridSubCategory.setVisibility(GONE);
            return;
        }
        gridSubCategory.setLineWidth(DensityUtil.dpToPx(getContext(), 2));
        gridSubCategory.setLineColorResId(R.color.common_white);
        gridSubCategory.setDrawVerticalLine(true);
        gridSubCategory.setVisibility(VISIBLE);
        gridSubCategory.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getMaxColumn() {
                return 2;
            }

            @Override
            public int getCount() {
                return ListUtil.size(subList);
            }

            @Override
            public View getView(Context context, int position) {
                View view = View.inflate(getContext(), R.layout.item_shop_sub_category, null);
                TextView tvSubName = (TextView) ViewUtil.findView(view, R.id.tv_sub_name);
                View line = ViewUtil.findView(view, R.id.line_sub_name);
                StoreGoodsCategory item = subList.get(position);
                tvSubName.setText(item.getStc_name());
                // The underline shows only on the cell whose id equals subCategoryId, the id of
                // the last clicked cell; before any click, subCategoryId is null.
                line.setVisibility(StringUtil.equalsNullSafe(item.getStc_id(), subCategoryId) ?
                        View.VISIBLE : View.GONE);
                return view;
            }
        });
        gridSubCategory.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StoreGoodsCategory category = subList.get(position);
                subCategoryId = category.getStc_id();
                open(category);
                // Rebinding every row redraws each grid, which removes the previously selected
                // cell's underline.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Routes to the goods list with the store id and category id as query parameters; store "12"
     * and category "7" give "GoodsListActivity?param_storeid=12&param_stcid=7".
     */
    private void open(StoreGoodsCategory data) {
        Router.open(getContext(), "GoodsListActivity?param_storeid=" + storeId
                + "&param_stcid=" + data.getStc_id());
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver ob) {
        // Uses whatever storeId holds when the refresh runs.
        return ZData.create(StoreMiners.class).getStoreGoodsCategoryList(storeId, ob);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver ob) {
        return null;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Builds an unstarted 300ms animation of the view's rotation property between the two angles;
     * callers start it.
     */
    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    /**
     * Marks indices 0 to count-1 as open, and a count of 0 changes nothing. Entries at higher
     * indices left from an earlier, longer load keep their values.
     */
    public void initExpandState(int count) {
        for (int i = 0; i < count; i++) {
            expandState.append(i, true);
        }
    }
}
