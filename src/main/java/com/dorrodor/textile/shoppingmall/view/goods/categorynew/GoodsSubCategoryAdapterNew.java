/*
 * Shows one row per subcategory, each with a title and, when it has children, a grid of child
 * categories in up to three columns. Tapping a title or a grid cell opens the goods list route
 * with that category's gc id. Each grid cell loads an icon whose URL is built from the gc id under
 * a host chosen by Config.isProdEnv().
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class GoodsSubCategoryAdapterNew extends RecyclerViewBaseAdapter<GoodsCategory, SimpleViewHolder> {
    /**
     * Installs a fresh grid adapter and click listener on every bind; both read from the captured
     * list by index.
     */
    private void setGridData(SimpleGridView gridView, final ArrayList<GoodsCategory> data) {
        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public int getCount() {
                return ListUtil.size(data);
            }

            @Override
            public View getView(Context context, int index) {
                GoodsCategory goodsCategory = data.get(index);
                View itemView = View.inflate(context, R.layout.item_goods_sub_category_child, null);
                ZImageView iconView = itemView.findViewById(R.id.iv_icon);
                TextView textView = itemView.findViewById(R.id.tv_name);
                textView.setText(goodsCategory.getGc_name());
                // Only the host prefix differs between environments; the path after it is the
                // same, so a gc id of 12 yields a file named category-pic-12.jpg in either case.
                String prefix = "";
                String imgUrl = "";
                if(Config.isProdEnv()){
                    prefix = "https://cdn.shop.example/";
                    imgUrl = prefix + "data/upload/shop/common/"+"category-pic-"+goodsCategory.getGc_id()+".jpg";

                }else{
                    prefix = "https://cdn-test.shop.example/";
                    imgUrl = prefix + "data/upload/shop/common/"+"category-pic-"+goodsCategory.getGc_id()+".jpg";

                }
                // Logs each built URL under the tag GoodsCategoryMainView.
                Logger.log("GoodsCategoryMainView", imgUrl);
                iconView.load(imgUrl);
                return itemView;
            }
            @Override
            public int getMaxColumn() {
                // Caps the grid at three columns.
                return 3;
            }
        });

        gridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                GoodsCategory goodsCategory = data.get(index);
                // Uses the same route as tapping a row title, so a child cell opens the list for
                // the child's own id.
                Router.open(view.getContext(), "GoodsListActivity?param_gcid="+goodsCategory.getGc_id());

            }
        });

    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View contentView = View.inflate(parent.getContext(), R.layout.item_goods_sub_category, null);
        return new SimpleViewHolder(contentView);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, final GoodsCategory goodsCategory, int position) {
        // Views are looked up on each bind rather than cached in the holder.
        SimpleGridView gvSubCategory = ViewUtil.findView(holder.itemView, R.id.grid_category);
        TextView tvTitle= ViewUtil.findView(holder.itemView, R.id.tv_category_title);
        ImageView ivMore= ViewUtil.findView(holder.itemView, R.id.tv_category_more);
        // A new listener is set on each bind, so a recycled row opens the category now bound to
        // it, not the one it showed before.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.open(view.getContext(), "GoodsListActivity?param_gcid="+goodsCategory.getGc_id());

            }
        });
        tvTitle.setText(goodsCategory.getGc_name());
        // Rows with no children show only the title. The grid and more icon are hidden here and
        // made visible again when a recycled row receives children.
        if(ListUtil.isEmpty(goodsCategory.getSubclass())){
            gvSubCategory.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }else{
            gvSubCategory.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.VISIBLE);
            setGridData(gvSubCategory, goodsCategory.getSubclass());
        }
    }
}
