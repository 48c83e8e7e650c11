/*
 * Builds a popularity section from a PopularityModel: a head image from the first default_content
 * entry, an image slider and a four-column grid of ads. bind takes every adv_list entry with at
 * least two ads, puts its first ad into the slider and its second into the grid. Both click
 * handlers open the ad's url through Router and report it through MyInitADVUtil. pause and resume
 * forward to the slider and to any descendant views tagged "qualityselect" or "bigscreenad".
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.AdvListModel;
import com.dorrodor.textile.shoppingmall.model.home.PopularityModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

import java.util.ArrayList;

/**
 * 人气榜
 */

public class PopularityView extends LinearLayout implements Bindable<PopularityModel>{

    private ImageSlider sliderView;
    public PopularityView(Context context) {
        super(context);
        initView();
    }

    public PopularityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PopularityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * An empty image list hides the slider and returns before any click listener is set; bannerImg
     * and bannerUrl must share indexes, since a slide's position picks its url.
     */
    private void initBanner(final ImageSlider view, final ArrayList<String> bannerImg, final ArrayList<String> bannerUrl,
                            final PopularityModel model){
        if (ListUtil.isEmpty(bannerImg)) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        view.setImages(bannerImg);
        view.setPlaceHolderId(R.drawable.bg_default);
        view.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {
                Router.open(getContext(),bannerUrl.get(position));
                ArrayMap params=new ArrayMap();
                params.put("adv_type", "advertise");
                params.put("direct_url",bannerUrl.get(position));
                // sid always comes from the first adv_list entry, whichever slide was clicked.
                params.put("sid",model.getAdv_list().get(0).getAdv_id());
                MyInitADVUtil.getInstance().adv(params);
            }
        });
    }

    private MGridView zrecyList;
    /**
     * Runs from every constructor, so sliderView and zrecyList are set before bind, pause or
     * resume.
     */
    private void initView(){
        inflate(getContext(), R.layout.popularity_view,this);
        zrecyList= (MGridView) findViewById(R.id.zrecy_list);
        sliderView= (ImageSlider) findViewById(R.id.slider_view);
    }
    /**
     * Calls the slider and the tagged children in turn; resume mirrors it.
     */
    public void pause() {
        if (sliderView != null) {
            sliderView.pause();
        }

        if (sliderView != null) {
            sliderView.pause();
        }

        // findViewWithTag searches this view and its descendants and returns null when none
        // carries the tag, so absent children are skipped.
        QualitySelectView quality = (QualitySelectView) findViewWithTag("qualityselect");
        BigScreenAdView bigscreenad = (BigScreenAdView) findViewWithTag("bigscreenad");

        if (quality != null) {
            quality.pause();
        }
        if (bigscreenad != null) {
            bigscreenad.pause();
        }
    }

    public void resume() {
        if (sliderView != null) {
            sliderView.resume();
        }

        if (sliderView != null) {
            sliderView.resume();
        }

        QualitySelectView quality = (QualitySelectView) findViewWithTag("qualityselect");
        BigScreenAdView bigscreenad = (BigScreenAdView) findViewWithTag("bigscreenad");

        if (quality != null) {
            quality.resume();
        }
        if (bigscreenad != null) {
            bigscreenad.resume();
        }
    }

    @Override
    public void bind(final PopularityModel data) {
        ZImageView head = (ZImageView) findViewById(R.id.zImage_head);
        if (data.getDefault_content().size()<=0){
            head.setVisibility(GONE);
        } else {
            head.setVisibility(VISIBLE);

            // Needs a non-null model; an empty default_content hides the head image.
            head.load(data.getDefault_content().get(0).getBg_img());
        }

        // The three lists grow in step, one element per qualifying entry: entries with 2, 1 and 3
        // ads give two slides and two grid items, and the entry with one ad adds nothing.
        ArrayList<String> bannerImg = new ArrayList<>();
        ArrayList<String> bannerUrl = new ArrayList<>();
        final ArrayList<AdvListModel.ContentBeanX> itemList=new ArrayList<>();
        int advCount = ListUtil.size(data.getAdv_list());
        for (int i = 0; i < advCount; i++) {
            AdvListModel advAdModel = data.getAdv_list().get(i);
            // Ads beyond the second in an entry are not used.
            if(advAdModel.getAds().size()>=2) {
                AdvListModel.ContentBeanX adBean = advAdModel.getAds().get(0);
                AdvListModel.ContentBeanX adBean2 = advAdModel.getAds().get(1);
                bannerImg.add(adBean.getPic());
                bannerUrl.add(adBean.getUrl());
                itemList.add(adBean2);
            }
        }
        initBanner(sliderView,bannerImg,bannerUrl,data);
        zrecyList.setSelector(R.drawable.bg_transparent);
        zrecyList.setVerticalSpacing(DensityUtil.dip2px(getContext(), 10));
        zrecyList.setHorizontalSpacing(DensityUtil.dip2px(getContext(), 10));
        zrecyList.setNumColumns(4);
        zrecyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes itemList directly, because the adapter receives the
                // same items in the same order.
                Router.open(getContext(),itemList.get(position).getUrl());
                ArrayMap<String, String> params=new ArrayMap<>();
                params.put("adv_type", "advertise");
                params.put("direct_url",itemList.get(position).getUrl());
                params.put("sid",data.getAdv_list().get(0).getAdv_id());
                MyInitADVUtil.getInstance().adv(params);
            }
        });
        // A new adapter is made on every bind and filled after it is attached to the grid.
        CommonAdapter<AdvListModel.ContentBeanX> adapter = new PopularAdapter(getContext(), R.layout.ads_item_view);
        zrecyList.setAdapter(adapter);
        adapter.addAll(itemList);
    }
    /**
     * Loads each item's pic into the zImage view of ads_item_view; clicks are handled by the grid
     * listener set in bind.
     */
    private class PopularAdapter extends CommonAdapter<AdvListModel.ContentBeanX> {
        public PopularAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }
        @Override
        public void convert(ViewHolder viewHolder, AdvListModel.ContentBeanX data) {
            ZImageView image=(ZImageView) ViewUtil.findView(viewHolder.getConvertView(), R.id.zImage);
            image.load(data.getPic());
        }
    }
}
