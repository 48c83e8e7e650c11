/*
 * Loads a list of top-level categories through a miner obtained from a MinerProvider, then shows
 * them in one list beside a second list of the chosen category's subcategories. Choosing a
 * category by tap, pull-down or pull-up updates mCurIndex, highlights it in
 * GoodsCategoryAdapterNew and rebuilds the subcategory adapter, with a banner slider as header
 * when banners exist. setMinerProvider must be called before loading starts, because
 * createDataMiner returns null without it. Pull-down moves to the previous category and pull-up to
 * the next, clamped at the list ends, instead of fetching more data.
 */
package com.dorrodor.textile.shoppingmall.view.goods.categorynew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsCategory;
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

public class GoodsCategoryMainViewNew extends SimpleDataView<ArrayList<GoodsCategory>> {
    /**
     * Created lazily on first use and reused for every later category, so its header views must be
     * cleared on each switch.
     */
    private GoodsSubCategoryAdapterNew subCategoryAdapter;
    private ImageSlider imageSlider;
    private MinerProvider minerProvider;
    /**
     * Index of the shown category; it is kept across rebinding, so a reload stays at the same
     * position.
     */
    private int mCurIndex = 0;
    private SmartRefreshLayout srf;

    private void initSubCategoryData(ZRecyclerView recyclerView, GoodsCategory goodsCategory){
        if(subCategoryAdapter == null){
            recyclerView.setAdapter(subCategoryAdapter = new GoodsSubCategoryAdapterNew());
        }
        // Removes the slider added for the previous category; without this, a category with no
        // banners would still show old banners, and headers would pile up on each switch.
        subCategoryAdapter.clearHeaderView();
        subCategoryAdapter.dataSetAndNotify(goodsCategory.getSubclass());
        // Returns after the data is set, so a category without banners shows its subcategories
        // with no header.
        if(ListUtil.isEmpty(goodsCategory.getBanners())){
            return;
        }
        // One slider instance is shared across categories; setRatio(2.0F) is applied only once, at
        // creation.
        if(imageSlider == null){
            imageSlider = new ImageSlider(getContext(), null);
            imageSlider.setRatio(2.0F);
        }
        subCategoryAdapter.addHeaderView(imageSlider);
        int count = ListUtil.size(goodsCategory.getBanners());
        // Capacity is count + 1, though only count URLs are added.
        ArrayList<String> imageList = new ArrayList<>(count + 1);
        for(int i = 0; i < count; i++){
            imageList.add(goodsCategory.getBanners().get(i).getImgUrl());
        }
        imageSlider.setImages(imageList);
        imageSlider.setImageSliderAsRoundRect(true);
        imageSlider.setPlaceHolderId(R.drawable.bg_default);
        // The listener captures this call's category, so each reassignment sends a clicked slide
        // to the href at the same position in the current banners.
        imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {
                Router.open(getContext(),  goodsCategory.getBanners().get(position).getHref());
            }
        });

    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return minerProvider == null ? null : minerProvider.createRefreshMiner(observer);
    }

    @Override
    protected View createView(Context context) {
        return View.inflate(context, R.layout.view_goods_category_main_new, null);
    }

    public void setMinerProvider(MinerProvider minerProvider) {
        this.minerProvider = minerProvider;
    }


    public interface MinerProvider {
        DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer);

    }

    public GoodsCategoryMainViewNew(Context context) {
        this(context, null);
    }

    public GoodsCategoryMainViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindView(View contentView, ArrayList<GoodsCategory> data) {
        // Nothing is bound for an empty list, so the views keep whatever they showed before.
        if(ListUtil.isEmpty(data)){
            return;
        }
        int lineColor = getContext().getResources().getColor(R.color.line_color);

        final ZRecyclerView rvCategory = ViewUtil.findView(contentView, R.id.rv_category);
        srf = ViewUtil.findView(contentView, R.id.srf);
        RecyclerViewUtil.setVerticalListLayout(rvCategory, lineColor);
        final ZRecyclerView rvSubCategory = ViewUtil.findView(contentView, R.id.rv_sub_category);
        RecyclerViewUtil.applyLinearLayout(rvSubCategory, LinearLayout.VERTICAL, new ListDivider(getContext(), LinearLayout.VERTICAL, DensityUtil.dpToPx(getContext(), 5.0F), 0));
        final GoodsCategoryAdapterNew categoryAdapter = new GoodsCategoryAdapterNew();
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.dataSetAndNotify(data);
        categoryAdapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsCategory>() {
            @Override
            public void onItemClick(View itemView, GoodsCategory item, int position) {
                // Storing the tapped position lets later pull-down and pull-up moves step from
                // this row.
                mCurIndex = position;
                initSubCategoryData(rvSubCategory,  item);
                categoryAdapter.setSelected(mCurIndex);
            }
        });
        // Uses the kept mCurIndex, which is 0 on the first bind.
        GoodsCategory goodsCategory = data.get(mCurIndex);
        categoryAdapter.setSelected(mCurIndex);
        initSubCategoryData(rvSubCategory, goodsCategory);
        // With auto load-more off, pull-up switching happens only through the user's gesture, not
        // merely by scrolling to the end.
        srf.setEnableAutoLoadMore(false);
        ClassicsHeader header = new ClassicsHeader(contentView.getContext());
        header.setEnableLastTime(false);
        srf.setRefreshHeader(header);
        srf.setRefreshFooter(new ClassicsFooter(contentView.getContext()));
        srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with 4 categories and mCurIndex 3, this becomes 4, is clamped back to
                // 3, and the last category is simply shown again.
                mCurIndex ++;
                if (mCurIndex >= ListUtil.size(data)) {
                    mCurIndex = ListUtil.size(data) - 1;
                }
                GoodsCategory category = data.get(mCurIndex);
                categoryAdapter.setSelected(mCurIndex);
                initSubCategoryData(rvSubCategory, category);
                srf.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // From index 0 this goes to -1 and is clamped to 0, so pulling down on the first
                // category redisplays it.
                mCurIndex --;
                if (mCurIndex < 0) {
                    mCurIndex = 0;
                }
                GoodsCategory category = data.get(mCurIndex);
                categoryAdapter.setSelected(mCurIndex);
                initSubCategoryData(rvSubCategory, category);
                // Ends the header animation at once, since switching categories loads nothing.
                srf.finishRefresh();
            }
        });
    }
}
