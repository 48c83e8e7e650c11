/*
 * Shows a two-pane category browser: a list of top-level categories and, beside it, the
 * subcategories of the selected one, optionally headed by a banner slider. bindView fills the
 * category list, preselects the first entry and fills the subcategory pane, and tapping another
 * category repeats that fill for it. The subcategory adapter and the slider are built once and
 * then reused, so each selection only swaps their data and header. Loading goes through
 * createDataMiner, which asks the MinerProvider given to setMinerProvider; that provider must be
 * set before loading starts or no miner is produced.
 */
package com.dorrodor.textile.shoppingmall.view.goods.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class GoodsCategoryMainView extends SimpleDataView<ArrayList<GoodsCategory>> {
    /**
     * Lets the host decide which request loads the category list handed to bindView.
     */
    public interface MinerProvider {
        DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver);
    }

    /**
     * Stays null until setMinerProvider is called; while null, createDataMiner yields no miner.
     */
    private MinerProvider minerProvider;
    /**
     * Created on the first selection and kept, so later selections reuse the same adapter on the
     * subcategory list.
     */
    private GoodsSubCategoryAdapter subCategoryAdapter;
    /**
     * One slider shared by all selections; it is re-added as header only for categories that carry
     * banners.
     */
    private ImageSlider imageSlider;

    public GoodsCategoryMainView(Context context) {
        this(context, null);
    }

    public GoodsCategoryMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_goods_category_main, null);
    }

    @Override
    protected void bindView(View v, ArrayList<GoodsCategory> data) {
        // A null or empty list binds nothing, leaving both panes empty.
        if (ListUtil.isEmpty(data)) {
            return;
        }

        final int lineColor = getContext().getResources().getColor(R.color.line_color);
        final ZRecyclerView rvCategory = ViewUtil.findView(v, R.id.rv_category);
        // The category list gets line dividers in line_color, while the subcategory list gets a
        // 5dp gap between rows.
        RecyclerViewUtil.setVerticalListLayout(rvCategory, lineColor);
        final ZRecyclerView rvSubCategory = ViewUtil.findView(v, R.id.rv_sub_category);
        RecyclerViewUtil.applyLinearLayout(rvSubCategory, LinearLayoutManager.VERTICAL,
                new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 5), 0));
        final GoodsCategoryAdapter adapter = new GoodsCategoryAdapter();
        rvCategory.setAdapter(adapter);
        adapter.dataSetAndNotify(data);
        // A tap refills the subcategory pane for the tapped category, then moves the selection
        // highlight to that position.
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsCategory>() {
            @Override
            public void onItemClick(View v, GoodsCategory data, int position) {
                initSubCategoryData(rvSubCategory, data);
                adapter.setSelected(position);
            }
        });

        // The list is non-empty here, so index 0 exists; preselecting it keeps the subcategory
        // pane filled right after binding.
        GoodsCategory first = data.get(0);
        adapter.setSelected(0);
        initSubCategoryData(rvSubCategory, first);
    }

    public void setMinerProvider(MinerProvider minerProvider) {
        this.minerProvider = minerProvider;
    }

    private void initSubCategoryData(ZRecyclerView rvSubCategory, GoodsCategory data) {
        if (subCategoryAdapter == null) {
            subCategoryAdapter = new GoodsSubCategoryAdapter();
            rvSubCategory.setAdapter(subCategoryAdapter);
        }
        ArrayList<GoodsCategory> realGoodsCategoryArrayList = data.getSubclass();

        //首先移除HeaderView，再设置数据
        subCategoryAdapter.clearHeaderView();
        subCategoryAdapter.dataSetAndNotify(realGoodsCategoryArrayList);


        // Categories without banners stop here, with no header shown.
        if (ListUtil.isEmpty(data.getBanners())) {
            return;
        }


        if (imageSlider == null) {
            imageSlider = new ImageSlider(getContext(), null);
            imageSlider.setRatio(2f);
        }
        subCategoryAdapter.addHeaderView(imageSlider);


        // Image URLs are added in banner order, so slide index equals banner index; with three
        // banners, tapping slide 1 opens the href of banners.get(1).
        int size = ListUtil.size(data.getBanners());
        ArrayList<String> images = new ArrayList<>(size + 1);
        for (int i = 0; i < size; i++) {
            Banner banner = data.getBanners().get(i);
            images.add(banner.getImgUrl());
        }
        imageSlider.setImages(images);
        imageSlider.setImageSliderAsRoundRect(true);
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        // Captured per selection; the listener is replaced on each call, so slide taps follow the
        // banners of the current category.
        final ArrayList<Banner> banners = data.getBanners();
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider view, int position) {
                Router.open(getContext(), banners.get(position).getHref());
            }
        });


    }


    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // With no provider set, null is returned instead of a miner.
        if (this.minerProvider != null) {
            return minerProvider.createRefreshMiner(observer);
        }
        return null;
    }


}
