/*
 * Shows one goods card: image, name, formatted price, extra info, a rank badge row and an optional
 * store icon. ButterKnife binds the views in the constructor, and bind copies one Goods into them,
 * setting both toggled parts' visibility on every call so a reused view keeps no stale badge or
 * icon.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.LikeGoodsModel;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

public class HomeLikeGoodsItemView extends LinearLayout implements Bindable<LikeGoodsModel.Goods> {
    @BindView(R.id.image)
    ZImageView image;
    @BindView(R.id.image_cloud)
    ImageView imageCloud;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ll_goods_rank100)
    LinearLayout llGoodsRank100;
    @BindView(R.id.iv_store_jinzun)
    ZImageView ivStoreJinzun;

    public HomeLikeGoodsItemView(Context context) {
        this(context, null);
    }

    public HomeLikeGoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLikeGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        ButterKnife.bind(LayoutInflater.from(getContext()).inflate(R.layout.home_like_goods_item, this));
    }

    @Override
    public void bind(LikeGoodsModel.Goods goods) {
        // The rank row shows only for flag value 1; any other value hides it.
        llGoodsRank100.setVisibility(goods.getIs_flag() == 1 ? VISIBLE : GONE);

        image.suggestResize(ZImage.GOODS_RESIZE.width, ZImage.GOODS_RESIZE.height);
        image.asRoundRect(DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 8), 0f, 0f)
                .load(goods.getGoods_image_url());
        title.setText(goods.getGoods_name());
        // The raw price goes through StringUtil.formatPrice before display.
        price.setText(StringUtil.formatPrice(goods.getGoods_price()));
        tvOtherInfo.setText(goods.getOtherinfo_app());

        // The icon is hidden when its url is empty, though load is still called with that url.
        ivStoreJinzun.setVisibility(StringUtil.isNotEmpty(goods.getSg_icon_img()) ? VISIBLE : GONE);
        ivStoreJinzun.load(goods.getSg_icon_img());
    }

}
