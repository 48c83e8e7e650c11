/*
 * Shows a rolling image slider of hot-keyword ads for one goods entry, or hides it when there are
 * none. ButterKnife binds imageSlider during construction; bind then gives the slider its
 * pictures, interval, placeholder, rounding and click routing.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.HotKeywordsAdv;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.ImageSlider;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class HomeHotKeyAdvView extends LinearLayout implements Bindable<LikeGoodsModel.Goods> {
    @BindView(R.id.slider_view)
    ImageSlider imageSlider;

    /**
     * The shorter constructors chain to the three-argument one, so initView runs once per
     * instance.
     */
    public HomeHotKeyAdvView(Context context) {
        this(context, null);
    }

    public HomeHotKeyAdvView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHotKeyAdvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // Inflates the layout into this view and binds the annotated field against the result.
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.home_hot_key_adv_view, this));
    }

    @Override
    public void bind(LikeGoodsModel.Goods goods) {

        if (!ListUtil.isEmpty(goods.getHotKeywordsAdvList())) {
            final ArrayList<HotKeywordsAdv> hotKeywordsAdvList = goods.getHotKeywordsAdvList();
            imageSlider.setVisibility(VISIBLE);

            imageSlider.setRollingInterval(4500);
            ArrayList<String> urls = new ArrayList<>(ListUtil.size(hotKeywordsAdvList) + 1);

            // URLs are collected in list order, so a slide's index equals its ad's index in
            // hotKeywordsAdvList.
            for (int i = 0, len = ListUtil.size(hotKeywordsAdvList); i < len; i++) {
                urls.add(hotKeywordsAdvList.get(i).getPic());
            }

            imageSlider.setImages(urls);
            imageSlider.setPlaceHolderId(R.drawable.bg_default);
            imageSlider.setImageSliderAsRoundRect(true);
            imageSlider.setRadius(DensityUtil.dip2px(getContext(), 12));

            // pos indexes hotKeywordsAdvList directly, which matches because urls were built in
            // the same order.
            imageSlider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
                @Override
                public void onSlideClick(Slider slider, int pos) {
                    Router.open(getContext(), hotKeywordsAdvList.get(pos).getUrl());
                }
            });
        } else {
            // Hidden rather than removed, so a later bind with ads can show it again.
            imageSlider.setVisibility(GONE);
        }

    }


}
