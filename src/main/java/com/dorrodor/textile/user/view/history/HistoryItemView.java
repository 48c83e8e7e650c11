/*
 * A grid cell for one browsing-history entry that shows the goods image and the price with its yen
 * sign normalized. bind fills both from a Browse entry.
 */
package com.dorrodor.textile.user.view.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.history.Browse;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;

public class HistoryItemView extends RelativeLayout {
    @BindView(R2.id.iv_image)
    ZImageView ivImage;
    @BindView(R2.id.tv_price)
    TextView tvPrice;


    private int margin = 5;

    public HistoryItemView(Context context) {
        this(context, null);
    }

    public HistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must contain iv_image, tv_price and iv_del, because the binding requires all
        // three.
        inflate(context, R.layout.item_hsitory_list, this);
        ButterKnife.bind(this);

        // Converts 5dp to pixels for this screen's density, replacing the raw default of 5.
        margin = DensityUtil.dip2px(getContext(),5.0F);
    }

    public void bind(Browse entity, int index, int spanCont) {
        ivImage.load(entity.getGoods_image());
        tvPrice.setText(StringUtil.normalizeYenSign(entity.getGoods_price()));
    }

    @OnClick(R2.id.iv_del)
    public void onViewClicked() {
    }
}
