/*
 * Lists filter key/value pairs as a single-choice column. Each row shows the key, and a row whose
 * value is in selectedMap is drawn selected, with an orange label, a darker background and a
 * visible marker line. Either setSelected overload replaces the selection and redraws;
 * selectedClear empties it without redrawing.
 */
package com.dorrodor.textile.shoppingmall.view.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.store.StoreFilterModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.HashMap;

public class StoreCategoryAdapter extends RecyclerViewBaseAdapter<StoreFilterModel.KeyValue, SimpleViewHolder> {

    /**
     * Used as a set of selected values, and the stored "" is never read. Rows are matched by
     * value, so rows sharing a value are highlighted together.
     */
    private HashMap<String, String> selectedMap = new HashMap<>();

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup viewGroup, int i) {
        return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_store_category, null));
    }

    public void selectedClear(){
        selectedMap.clear();
    }

    /**
     * Selects by the value of the item at that position, so the highlight follows that value
     * rather than the position.
     */
    public void setSelected(int position){
        selectedMap.clear();
        selectedMap.put(dataGet(position).getValue(), "");
        notifyDataSetChanged();
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder viewHolder, StoreFilterModel.KeyValue keyValue, int i) {
        TextView nameView = ViewUtil.findView(viewHolder.itemView, R.id.name);
        View lineView = ViewUtil.findView(viewHolder.itemView, R.id.view_line);
        nameView.setText(keyValue.getKey());

        // Both branches set all four properties, so a reused row never keeps the previous row's
        // look.
        if (selectedMap.containsKey(keyValue.getValue())){
            nameView.setSelected(true);
            lineView.setVisibility(View.VISIBLE);
            nameView.setBackgroundResource(R.color.common_bg_dark);
            nameView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.common_orange));
        }else {
            nameView.setSelected(false);
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            lineView.setVisibility(View.INVISIBLE);
            nameView.setBackgroundResource(R.color.common_bg);
            nameView.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.common_text));
        }

    }

    /**
     * A null or blank value leaves nothing selected; any other value selects the rows carrying it.
     */
    public void setSelected(String value){
        selectedMap.clear();
        if (StringUtil.isNotBlank(value)){
            selectedMap.put(value, "");
        }

        notifyDataSetChanged();
    }

}
