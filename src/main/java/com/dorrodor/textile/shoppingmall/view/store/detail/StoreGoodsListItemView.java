/*
 * Shows one Goods entry in a store's goods list. The constructor inflates the item layout, finds
 * the cloud badge by hand and binds the other views with ButterKnife. bind then writes the image,
 * texts, formatted price and both visibilities from the item.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.StringUtil;

public class StoreGoodsListItemView extends RelativeLayout implements Bindable<Goods> {

    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;

    public StoreGoodsListItemView(Context context) {
        this(context, null);
    }

    public StoreGoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_store_goods_list, this);
        // The cloud badge has no binding annotation, so it is looked up directly after inflation,
        // before any bind call.
        imageCloud = (ImageView) findViewById(R.id.image_cloud);
        ButterKnife.bind(this);
    }

    private ImageView imageCloud;

    @Override
    public void bind(Goods data) {
        ivGoodsImage.load(data.getGoods_image_url());
        tvTitle.setText(data.getGoods_name());
        tvSubTitle.setText(data.getGoods_subname());
        // The raw price goes through StringUtil.formatPrice before display.
        tvPrice.setText(StringUtil.formatPrice(data.getGoods_price()));
        tvOtherInfo.setText(data.getOtherinfo());
        // An empty subtitle hides its view instead of leaving a blank line.
        tvSubTitle.setVisibility(StringUtil.isNotEmpty(data.getGoods_subname()) ? VISIBLE : GONE);
        if (data.isIs_yuncang()) {
            imageCloud.setVisibility(VISIBLE);
        } else {
            imageCloud.setVisibility(GONE);
        }
    }
}
