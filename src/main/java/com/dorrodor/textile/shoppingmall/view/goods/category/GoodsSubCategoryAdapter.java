/*
 * Renders each subcategory as a row with a tappable title and a grid of that subcategory's own
 * children. The title and every grid cell open the goods list for their category id through
 * Router. Rows whose subcategory has no children hide the grid and the more icon. The grid adapter
 * and click listener are rebuilt on every bind, so a recycled row always shows the category now
 * bound to it.
 */
package com.dorrodor.textile.shoppingmall.view.goods.category;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class GoodsSubCategoryAdapter extends RecyclerViewBaseAdapter<GoodsCategory, SimpleViewHolder> {
    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's layout params come from the RecyclerView rather
        // than the XML root.
        View v = View.inflate(parent.getContext(), R.layout.item_goods_sub_category, null);
        return new SimpleViewHolder(v);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsCategory data, int position) {
        final SimpleGridView gridView = ViewUtil.findView(holder.itemView, R.id.grid_category);
        TextView tvTitle = ViewUtil.findView(holder.itemView, R.id.tv_category_title);
        ImageView tvMore = ViewUtil.findView(holder.itemView, R.id.tv_category_more);

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id is appended to the route; an id of 12 gives
                // "GoodsListActivity?param_gcid=12".
                String router = "GoodsListActivity?param_gcid=" + data.getGc_id();
                Router.open(v.getContext(), router);
            }
        });
        tvTitle.setText(data.getGc_name());

        // Visibility is set in both branches because recycled rows may still carry the state of a
        // previous category.
        if (ListUtil.isEmpty(data.getSubclass())) {
            gridView.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.VISIBLE);
            // The grid is refilled on each bind so a reused row does not show another category's
            // children.
            setGridData(gridView, data.getSubclass());
        }
    }

    private void setGridData(SimpleGridView gridView, final ArrayList<GoodsCategory> data) {
        gridView.setDrawHorizontalLine(true);
        gridView.setLineColorResId(R.color.common_bg_dark);
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int position) {
                GoodsCategory item = data.get(position);
                // 5dp converted to pixels for the current screen density, used as padding on all
                // four sides.
                int padding = DensityUtil.dip2px(context, 5);

                TextView tvView = new TextView(context);
                tvView.setTextColor(context.getResources().getColor(R.color.common_text_gray));
                // MATCH_PARENT lets the text fill its grid cell, so the centered text sits in the
                // cell's middle.
                tvView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tvView.setGravity(Gravity.CENTER);
                tvView.setEllipsize(TextUtils.TruncateAt.END);
                tvView.setPadding(padding, padding, padding, padding);
                tvView.setText(item.getGc_name());
                tvView.setTextSize(13);
                // Fixed at two lines, with longer names cut off and ended by an ellipsis.
                tvView.setLines(2);
                return tvView;
            }

            @Override
            public int getMaxColumn() {
                // Caps the grid at three columns.
                return 3;
            }
        });

        gridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position indexes the same list that getView read, so a tapped cell maps to the
                // category it shows.
                GoodsCategory gc = data.get(position);
                String router = "GoodsListActivity?param_gcid=" + gc.getGc_id();
                Router.open(v.getContext(), router);
            }
        });
    }
}
