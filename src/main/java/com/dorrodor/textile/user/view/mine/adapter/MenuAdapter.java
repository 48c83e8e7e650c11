/*
 * Adapter for the Mine tab's sections. It builds one GridMenuView per MenuModel and has each view
 * bind its own model.
 */
package com.dorrodor.textile.user.view.mine.adapter;

import android.view.ViewGroup;

import com.dorrodor.textile.user.model.MenuModel;
import com.dorrodor.textile.user.view.mine.GridMenuView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

/**
 * One GridMenuView per section of the Mine tab.
 */
public class MenuAdapter extends RecyclerViewBaseAdapter<MenuModel, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        GridMenuView view = new GridMenuView(parent.getContext());
        // The view is built in code, so it is given full width and content height here.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SimpleViewHolder(view);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder holder, MenuModel data, int position) {
        ((GridMenuView) holder.itemView).bind(data);
    }
}
