/*
 * Shows the fabric home screen as a pull-to-refresh data view with a banner slider, an optional
 * navigation header and a list of special templates. createView builds the layout and the list
 * adapter once. The base class then loads a FabricModel through the miner from createDataMiner and
 * passes it to bindView, which fills the slider, rebuilds the header and replaces the list rows.
 * startLoad(String) stores the id in extend before loading so that the request carries it. Refresh
 * is allowed only while the app bar is fully expanded.
 */
package com.dorrodor.textile.shoppingmall.view.fabric;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.fabric.FabricModel;
import com.dorrodor.textile.shoppingmall.model.home.Navigation;
import com.dorrodor.textile.shoppingmall.model.home.TemplateModel;
import com.dorrodor.textile.shoppingmall.service.SpecialMiners;
import com.dorrodor.textile.shoppingmall.view.ImageSliderBlur;
import com.dorrodor.textile.shoppingmall.view.home.MallNavSlider;
import com.dorrodor.textile.shoppingmall.view.home.TemplateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class FabricHomeView extends PTRDataView<FabricModel> implements AppBarLayout.OnOffsetChangedListener {
    public FabricHomeView(Context context) {
        this(context, null);
    }

    public FabricHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Id sent with the fabric-home request; it stays null until startLoad(String) sets it, and
     * createDataMiner reads it on every load.
     */
    private String extend;
    private AppBarLayout appBarLayout;

    @Override
    protected View createView(Context context) {
        // bindView and addNavHeader use the adapter created here, so this must run before any
        // model is bound.
        View rootView = View.inflate(context, R.layout.view_fabric_home, null);
        appBarLayout = ViewUtil.findView(rootView, R.id.AppBarLayout);
        appBarLayout.addOnOffsetChangedListener(this);
        ImageSliderBlur sliderView = ViewUtil.findView(rootView, R.id.view_slide);
        sliderView.setColors(0xAFF4F4F4, 0xFFFF2D51);
        sliderView.setIndicatorType(0);
        sliderView.setIndicatorGravity(Gravity.RIGHT | Gravity.BOTTOM);
        ZRecyclerView templateList = ViewUtil.findView(rootView, R.id.template_list);
        RecyclerViewUtil.setVerticalListLayout(templateList, 0);
        // Each data row is a full-width, wrap-height TemplateView that is rebound to its
        // TemplateModel on every bind.
        adapter = new RecyclerViewBaseAdapter<TemplateModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                TemplateView templateView = new TemplateView(parent.getContext());
                templateView.setLayoutParams(layoutParams);
                return new SimpleViewHolder(templateView);
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, TemplateModel model, int position) {
                ((TemplateView) holder.itemView).bind(model);
            }
        };
        templateList.setAdapter(adapter);
        return rootView;
    }

    /**
     * Shared by createView, bindView and addNavHeader: the navigation slider is a header and the
     * specials are the data rows below it.
     */
    RecyclerViewBaseAdapter<TemplateModel, SimpleViewHolder> adapter;

    /**
     * Hands the base class the template list as the scrollable content, and keeps the base class's
     * choice when the layout has no such list.
     */
    @Override
    protected View getScrollableContent(View rootView) {
        View templateList = (ZRecyclerView) ViewUtil.findView(rootView, R.id.template_list);
        if (templateList == null) {
            return super.getScrollableContent(rootView);
        }
        return templateList;
    }

    @Override
    protected void bindView(View rootView, FabricModel model) {
        ImageSliderBlur sliderView = ViewUtil.findView(rootView, R.id.view_slide);
        sliderView.setImages(model.getBannerheight(), model.getBanners());
        // The slider is hidden when there are no banners and shown again on a later bind that has
        // some.
        sliderView.setVisibility(ListUtil.isEmpty(model.getBanners()) ? View.GONE : View.VISIBLE);
        // Clearing first stops a refresh from stacking a second navigation slider on top of the
        // first.
        adapter.clearHeaderView();
        addNavHeader(model.getStore_navigation());
        // Specials replace the previous data rows; the header added just above stays in front of
        // them.
        adapter.dataSet(model.getSpecials());
    }

    private void addNavHeader(ArrayList<Navigation> navigations) {
        // An empty or null navigation list adds no header, so the list then starts directly with
        // the specials.
        if (ListUtil.isEmpty(navigations)) {
            return;
        }
        MallNavSlider mallNavSlider = new MallNavSlider(getContext(), null);
        // The slider's pager does not wrap its pages: it is given the height of its rows (one for up
        // to five icons, two for more), 80dp each.
        int rows = navigations.size() > 5 ? 2 : 1;
        // For example 7 navigations give rows = 2 and a height of 2 × 80dp in pixels, while 5 give
        // one row of 80dp.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, rows * DensityUtil.dip2px(getContext(), 80));
        layoutParams.setMargins(0, 0, 0, 0);
        mallNavSlider.setLayoutParams(layoutParams);
        mallNavSlider.setShowType(1);
        mallNavSlider.bind(navigations);
        adapter.addHeaderView(mallNavSlider);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A new request is built for each load, so a changed extend takes effect on the next
        // startLoad.
        return ZData.create(SpecialMiners.class).getFabricHome(extend, observer);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded; any collapse turns refresh off so
        // the pull gesture does not fight the scroll.
        if (verticalOffset == 0) {
            setRefreshEnable(true);
        } else {
            setRefreshEnable(false);
        }
    }

    public void startLoad(String id) {
        // extend must be set before startLoad(), because startLoad leads to createDataMiner, which
        // reads it.
        extend = id;
        startLoad();
    }
}
