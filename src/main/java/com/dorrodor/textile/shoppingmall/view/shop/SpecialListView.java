/*
 * Loads a list of template sections for a store and a special id and shows each one as a
 * TemplateView in a vertical list. setParams must be called before loading, because
 * createDataMiner reads both ids from fields. Each result replaces the adapter's whole data set in
 * bindView.
 */
package com.dorrodor.textile.shoppingmall.view.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.service.SpecialMiners;
import com.dorrodor.textile.shoppingmall.view.home.TemplateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class SpecialListView extends PTRDataView<ArrayList<TemplateModel>> {
    private RecyclerViewBaseAdapter<TemplateModel, SimpleViewHolder> adapter;

    private String storeId;
    /**
     * Defaults to "0", which is also used whenever setParams gets an empty id.
     */
    private String specialId = "0";

    public SpecialListView(Context context) {
        super(context);
    }

    public SpecialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        View view = View.inflate(context, R.layout.view_special_list, null);
        // The layout's root view must be a ZRecyclerView for this cast to succeed.
        ZRecyclerView recyclerView = (ZRecyclerView) view;
        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
        recyclerView.setAdapter(adapter = new RecyclerViewBaseAdapter<TemplateModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // Every row is the same TemplateView type; the view type is ignored.
                return new SimpleViewHolder(new TemplateView(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, TemplateModel data, int position) {
                ((TemplateView) holder.itemView).bind(data);
            }
        });
        return view;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getService(SpecialMiners.class).getSpecialList(storeId, specialId, observer);
    }

    /**
     * Only stores the ids; no load is started here, so the caller must start loading afterwards.
     */
    public void setParams(String storeId, String specialId) {
        this.storeId = storeId;
        this.specialId = StringUtil.isEmpty(specialId) ? "0" : specialId;

    }

    @Override
    protected void bindView(View contentView, ArrayList<TemplateModel> data) {
        // Replaces the adapter's items with the loaded list and refreshes the rows.
        adapter.dataSetAndNotify(data);
    }

}
