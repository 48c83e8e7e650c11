/*
 * Shows the top-level category list and tracks one selected category in a map keyed by category
 * id. setSelected replaces the selection and redraws every row, and onBindDataViewHolder styles
 * each row by checking whether its id is in that map. getSelected returns the single stored entry,
 * or null when there is none.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.Iterator;

public class GoodsCategoryAdapterNew extends RecyclerViewBaseAdapter<GoodsCategory, SimpleViewHolder> {
    /**
     * Holds at most one entry, because setSelected clears it before each put; keyed by gc id so
     * binding checks membership by id rather than by position.
     */
    private ArrayMap<String, GoodsCategory> selectedMap = new ArrayMap<>();

    /**
     * Returns the value of the first key, which is the only one given that setSelected is the sole
     * writer; null when nothing is selected.
     */
    public GoodsCategory getSelected(){
        if(selectedMap.size() > 0){
            Iterator<String> iterator = selectedMap.keySet().iterator();
            if(iterator.hasNext()){
                String key = iterator.next();
                return selectedMap.get(key);
            }
        }
        return null;

    }

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_goods_category, null);
        return new SimpleViewHolder(itemView);
    }

    public void setSelected(int index){
        // Cleared before the range check, so an index at or beyond the data count leaves nothing
        // selected.
        selectedMap.clear();
        if(index <getDataCount()){
            GoodsCategory goodsCategory = dataGet(index);
            selectedMap.put(goodsCategory.getGc_id(), goodsCategory);
            // A full refresh, so the previously selected row loses its highlight as well as the
            // new one gaining it.
            notifyDataSetChanged();

        }
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, GoodsCategory goodsCategory, int Position) {
        TextView tvName = ViewUtil.findView(holder.itemView, R.id.name);
        tvName.setText(goodsCategory.getGc_name());
        // Matching is by id, so two items sharing a gc id would both be highlighted.
        if(selectedMap.containsKey(goodsCategory.getGc_id())){
            tvName.setBackgroundResource(R.drawable.shape_rectangle_0101_28_solid_ffffff);
            tvName.setTextColor(ColorUtil.parseColor("#ff3939"));

        }else{
            // An unselected first row gets a shaped drawable, while later rows get a flat fill
            // color.
            if(Position ==0){
                tvName.setBackgroundResource(R.drawable.shape_rectangle_0111_28_solid_f8f8f8);
            }else{
                tvName.setBackgroundColor(ColorUtil.parseColor("#f8f8f8"));
            }

            tvName.setTextColor(ColorUtil.parseColor("#343434"));

        }
    }
}
