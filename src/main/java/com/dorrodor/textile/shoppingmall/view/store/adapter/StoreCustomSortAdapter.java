/*
 * Lists a store's own goods categories. Each row shows the category name and either a two-column
 * grid of its sub-categories or an arrow when it has none. Tapping a row or a sub-category opens
 * the goods list through Router with storeId and that category's stc_id, so setStoreId must be
 * called before the first tap. The last row gets a footer background and the others plain white.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreClassModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewWrarBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class StoreCustomSortAdapter extends RecyclerViewWrarBaseAdapter<StoreClassModel.StoreClassBean, SimpleViewHolder> {

    /**
     * Read when a tap happens, not at bind time. If it is never set, Java string concatenation
     * puts the text "null" into the route.
     */
    String storeId;

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        View view = View.inflate(viewGroup.getContext(), R.layout.item_shop_category, null);
        // MATCH_PARENT width and WRAP_CONTENT height are needed because inflating with a null
        // parent drops the layout's own params.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // setPadding also sets top and bottom to 0, replacing any padding the layout declared.
        int padding = viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.common_page_margin_10);
        view.setPadding(padding, 0 , padding, 0);
        return new SimpleViewHolder(view);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, StoreClassModel.StoreClassBean storeClassBean, int i) {
        // Stops RecyclerView from handing this row's views to another position.
        holder.setIsRecyclable(false);
        // For example, with 4 categories only position 3 gets the footer drawable, and positions 0
        // to 2 are painted white.
        if (i == getDataCount() - 1){ //最后一个
            holder.itemView.setBackgroundResource(R.drawable.bg_store_sort_custom_footer);
        }else {
            holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.common_white));
        }
        TextView categoryView = ViewUtil.findView(holder.itemView, R.id.tv_category);
        ImageView ivArrow = ViewUtil.findView(holder.itemView, R.id.iv_arrow);
        SimpleGridView subGridView = ViewUtil.findView(holder.itemView, R.id.grid_sub_category);

        categoryView.setText(storeClassBean.getStc_name());
        // Categories with sub-categories show the grid and hide the arrow.
        if (ListUtil.isNotEmpty(storeClassBean.getSubclass())){
            ivArrow.setVisibility(View.GONE);
            bindSubCategory(holder.itemView.getContext(), subGridView, (ArrayList<StoreClassModel.StoreClassBean.SubclassBean>) storeClassBean.getSubclass());
        }else {
            ivArrow.setVisibility(View.VISIBLE);
        }

        // The whole row opens the parent category, even when it also shows sub-categories.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(holder.itemView.getContext(), storeClassBean.getStc_id());
            }
        });
    }

    private void bindSubCategory(Context context, SimpleGridView gridView, ArrayList<StoreClassModel.StoreClassBean.SubclassBean> data){
        // Guards direct callers; when called from onBindDataViewHolder, the list is already known
        // to be non-empty.
        if (ListUtil.isEmpty(data)){
            gridView.setVisibility(View.GONE);
            return;
        }

        // Draws 9dp white lines between cells; setDrawVerticalLine adds them between the two
        // columns as well.
        gridView.setLineWidth(DensityUtil.dip2px(context, 9.0F));
        gridView.setLineColorResId(R.color.common_white);
        gridView.setDrawVerticalLine(true);
        gridView.setVisibility(View.VISIBLE);
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int position) {
                View v = View.inflate(context, R.layout.item_shop_sub_category, null);
                TextView subName = ViewUtil.findView(v, R.id.tv_sub_name);
                // position runs from 0 to getCount() - 1, which is the size of the captured
                // sub-category list.
                subName.setText(data.get(position).getStc_name());
                return v;
            }

            @Override
            public int getMaxColumn() {
                return 2;
            }
        });
        gridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                StoreClassModel.StoreClassBean.SubclassBean subclassBean = data.get(position);
                open(context, subclassBean.getStc_id());
                // Redraws every row after the navigation request.
                notifyDataSetChanged();
            }
        });
    }

    private void open(Context context, int stcId){
        // With storeId "12" and stcId 5, the route is
        // "GoodsListActivity?param_storeid=12&param_stcid=5".
        Router.open(context, "GoodsListActivity?param_storeid=" + storeId + "&param_stcid=" + stcId);
    }
}
