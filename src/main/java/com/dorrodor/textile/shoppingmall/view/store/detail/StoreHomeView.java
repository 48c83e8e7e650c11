/*
 * Shows a store's home page as one vertical list. The constructor sets up the layout, the adapter
 * and a navigation slider header once. Each bind() call then shows or hides the slider based on
 * the navigation data and replaces the list items with the special entries followed by the goods
 * entries. getHomeAdapter() gives outside code the same adapter instance that the list uses.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailModel;
import com.dorrodor.textile.shoppingmall.view.home.MallNavSlider;
import com.dorrodor.textile.shoppingmall.view.store.adapter.StoreDetailHomeAdapter;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class StoreHomeView extends ZRecyclerView
        implements Bindable<StoreDetailModel> {

    /**
     * Initialised as a field, so it already exists when the constructor passes it to setAdapter.
     */
    private StoreDetailHomeAdapter adapter = new StoreDetailHomeAdapter();

    private MallNavSlider navigationSlider;

    public StoreHomeView(Context context) {
        this(context,null);
    }

    public StoreHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerViewUtil.setVerticalListLayout(this, 0);
        setAdapter(adapter);

        // The slider is created and added as a header only once; later bind calls only change its
        // visibility and data, so repeated binds never stack extra headers.
        navigationSlider = new MallNavSlider(getContext(), null);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        // A 5 dp bottom margin, converted to pixels for the current screen density, separates the
        // slider from the first list item.
        lp.setMargins(0,0,0,DensityUtil.dip2px(getContext(),5.0f));
        navigationSlider.setLayoutParams(lp);
        adapter.addHeaderView(navigationSlider);
    }

    public StoreDetailHomeAdapter getHomeAdapter() {
        return adapter;
    }

    @Override
    public void bind(StoreDetailModel data) {
        initNavigationSlider(navigationSlider,data.getStore_navigation());
        // Holds mixed item types in a fixed order, with specials first and goods second; a null or
        // empty part is skipped, so 2 specials and 3 goods give 5 items.
        ArrayList<Object> list = new ArrayList<>();
        if(ListUtil.isNotEmpty(data.getStore_special())){
            list.addAll(data.getStore_special());
        }

        if(ListUtil.isNotEmpty(data.getGoodslist())){
            list.addAll(data.getGoodslist());
        }

        adapter.dataSetAndNotify(list);
    }

    private void initNavigationSlider(MallNavSlider view, ArrayList<Navigation> list) {
        // A null or empty navigation list hides the slider with GONE, so the header takes no
        // space.
        if(ListUtil.isEmpty(list)) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        view.bind(list);
    }
}
