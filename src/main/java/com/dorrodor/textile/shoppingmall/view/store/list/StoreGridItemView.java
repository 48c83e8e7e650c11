/*
 * Grid cell for one goods item. It binds the item's image, name, price, view count and an optional
 * badge icon into views that ButterKnife looks up after the layout is inflated into this view.
 */
package com.dorrodor.textile.shoppingmall.view.store.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

public class StoreGridItemView extends RelativeLayout implements Bindable<Goods> {

    @BindView(R.id.image)
    ZImageView      image;
    @BindView(R.id.iv_store_jinzun)
    ZImageView      ivStoreJinzun;
    @BindView(R.id.title)
    TextView        title;
    @BindView(R.id.ll_title)
    LinearLayout    llTitle;
    @BindView(R.id.price)
    TextView        price;
    @BindView(R.id.tv_look_num)
    TextView        tvLookNum;
    @BindView(R.id.ll_goods_rank100)
    LinearLayout    llGoodsRank100;

    public StoreGridItemView(Context context) {
        this(context, null);
    }

    public StoreGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        RelativeLayout.inflate(context, R.layout.item_store_grid, this);

        // Binding must follow inflation, because the bound views come from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(Goods data) {

        // A null item leaves the views as they were.
        if (data == null) {
            return;
        }

        image.load(data.getGoods_image_url());
        title.setText(data.getGoods_name());
        // The resize hint and the rounded corners are set before the load that uses them. The
        // first two radii are 8 dp converted to pixels, and the last two are 0.
        image.suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
        image.asRoundRect(DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 8), 0, 0)
                .load(data.getGoods_image_url());
        title.setText(data.getGoods_name());
        // Shows the price text with its yen sign removed by StringUtil.
        price.setText(StringUtil.removeYenSign(data.getGoods_price()));
        // The badge is hidden when its image URL is empty.
        ivStoreJinzun.setVisibility(StringUtil.isNotEmpty(data.getSg_icon_img()) ? VISIBLE : GONE);
        ivStoreJinzun.load(data.getSg_icon_img());
        // The label means view count and is followed by the click count exactly as the model gives
        // it.
        tvLookNum.setText("浏览量" + data.getGoods_click());
    }
}
