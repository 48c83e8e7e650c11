/*
 * Shows goods in a paged slider, two per page, each slot holding an image and an optional date
 * tag. setImages splits the list into pairs and installs a provider whose getView builds one page
 * per position from those pairs. The styling setters only store fields that getView reads while it
 * builds a page, so they affect pages built after the call.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.HotBuyGoodsAdv;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TodayNewViewSlider extends Slider {

    /**
     * Off by default; when true, both images on every page are rounded with radius.
     */
    private boolean asRoundRect = false;
    /**
     * Defaults to 3dp converted to pixels with the view's context; setRadius replaces it with a
     * value passed on unconverted to asRoundRect.
     */
    private int radius = DensityUtil.dip2px(getContext(), 3.0F);
    /**
     * Zero means no placeholder is applied; any other value is given to both images as the
     * placeholder resource.
     */
    private int placeHolderId;
    /**
     * Applies to the placeholder only, since loaded images are switched to FIT_XY.
     */
    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public TodayNewViewSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageSliderAsRoundRect(boolean b) {
        asRoundRect = b;
    }


    public void setImages(ArrayList<HotBuyGoodsAdv.TodayNew.TodayNewGoods> goods) {
        // 每页展示两个商品
        final List<List<HotBuyGoodsAdv.TodayNew.TodayNewGoods>> newList = ListUtil.partition(goods, 2);
        setSliderProvider(new SliderProvider() {

            @Override
            public int getCount() {
                // The page count is the number of pairs, not the number of goods.
                return ListUtil.size(newList);
            }

            @Override
            public View getView(Context context, int position, View recycledView) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                // A new page is inflated on every call, and recycledView is not used.
                View view = layoutInflater.inflate(R.layout.today_new_view_slider, null);
                ZImageView iv_goods = view.findViewById(R.id.iv_goods);
                ZImageView iv_goods2 = view.findViewById(R.id.iv_goods2);

                TextView tv_info1 = view.findViewById(R.id.tv_info1);
                TextView tv_info2 = view.findViewById(R.id.tv_info2);

                List<HotBuyGoodsAdv.TodayNew.TodayNewGoods> goods1 = newList.get(position);
                HotBuyGoodsAdv.TodayNew.TodayNewGoods todayNewGoods1 = goods1.get(0);
                HotBuyGoodsAdv.TodayNew.TodayNewGoods todayNewGoods2 = null;
                // Only a trailing page from an odd-sized list has one entry; on that page
                // todayNewGoods2 stays null and the second slot is hidden below.
                if (ListUtil.size(goods1) > 1) {
                    todayNewGoods2 = goods1.get(1);
                }

                iv_goods.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);
                iv_goods2.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);

                // A placeholder is set only when an id was supplied.
                if (placeHolderId != 0) {
                    iv_goods.placeholder(placeHolderId, placeHolderScaleType);
                    iv_goods2.placeholder(placeHolderId, placeHolderScaleType);
                }
                if (asRoundRect) {
                    iv_goods.asRoundRect(radius);
                    iv_goods2.asRoundRect(radius);
                }
                if (todayNewGoods1 != null) {
                    // An empty date tag hides the label with GONE, but its text is still assigned.
                    tv_info1.setVisibility(StringUtil.isNotEmpty(todayNewGoods1.getDate_tag())?View.VISIBLE:View.GONE);
                    tv_info1.setText(todayNewGoods1.getDate_tag());
                    iv_goods.scaleType(ImageView.ScaleType.FIT_XY).load(todayNewGoods1.getGoods_image_url());
                }
                // INVISIBLE keeps the second slot's space reserved in the layout when there is no
                // second item.
                iv_goods2.setVisibility(todayNewGoods2 == null ? View.INVISIBLE : View.VISIBLE);
                tv_info2.setVisibility(todayNewGoods2 == null ? View.INVISIBLE : View.VISIBLE);
                if (todayNewGoods2 != null) {
                    // With an item present, this overrides the VISIBLE set just above, so an empty
                    // date tag still collapses the label.
                    tv_info2.setVisibility(StringUtil.isNotEmpty(todayNewGoods2.getDate_tag())?View.VISIBLE:View.GONE);
                    tv_info2.setText(todayNewGoods2.getDate_tag());
                    iv_goods2.scaleType(ImageView.ScaleType.FIT_XY).load(todayNewGoods2.getGoods_image_url());
                }

                return view;
            }
        });
    }


    public void setPlaceHolderId(int id) {
        placeHolderId = id;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Unlike the one-argument overload, this also replaces the placeholder scale type.
     */
    public void setPlaceHolderId(int placeHolderId, ImageView.ScaleType placeHolderScaleType) {
        this.placeHolderId = placeHolderId;
        this.placeHolderScaleType = placeHolderScaleType;
    }
}
