/*
 * Shows one goods entry as a list row. The constructor inflates the row layout, binds its child
 * views and reads once whether the default store is active. After that, bind fills the row from a
 * Goods record each time the row is reused. The cloud badge, subtitle, store name and tag strip
 * are each shown or hidden per record, and every branch resets what an earlier record may have
 * left. Taps on the store name or a tag open the store page or the tag's routed link, using the
 * record each click listener captured.
 */
package com.dorrodor.textile.shoppingmall.view.goods.list;

import com.dorrodor.textile.shoppingmall.R2;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.goods.Goods;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsTag;
import com.dorrodor.textile.shoppingmall.tools.TagBuilder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.ColorUtil;

public class GoodsListItemView extends RelativeLayout implements Bindable<Goods> {

    /**
     * Read once in the constructor; while false, the store name is never shown, even when the
     * goods carry store info.
     */
    private boolean isZjfApp = false;

    @BindView(R2.id.tv_other_info) TextView tvOtherInfo;
    @BindView(R2.id.tv_title) TextView tvTitle;
    @BindView(R2.id.tv_price) TextView tvPrice;
    @BindView(R2.id.iv_goods_image) ZImageView ivGoodsImage;
    @BindView(R2.id.fl_tags) FlowLayout flTags;
    @BindView(R2.id.tv_sub_title) TextView tvSubTitle;
    @BindView(R2.id.tv_store_name) TextView tvStoreName;
    private ImageView imageCloud;

    public GoodsListItemView(Context context) {
        this(context, null);
    }

    public GoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_goods_list, this);
        // Binding must follow inflate, because the annotated fields are looked up inside the
        // layout just added to this view.
        ButterKnife.bind(this);
        imageCloud = (ImageView) findViewById(R.id.image_cloud);
        isZjfApp = AppStoreManager.getInstance().isDefaultStore();
    }

    @Override
    public void bind(final Goods data) {

        if (data.isIs_yuncang()) {
            imageCloud.setVisibility(VISIBLE);
        } else {
            imageCloud.setVisibility(GONE);
        }

        ivGoodsImage.load(data.getGoods_image_url());
        tvTitle.setText(data.getGoods_name());
        tvSubTitle.setText(data.getGoods_subname());
        tvPrice.setText(StringUtil.normalizeYenSign(data.getGoods_price()));
        tvOtherInfo.setText(data.getOtherinfo_app());
        // The subtitle text is set first and then hidden when empty, so an empty value leaves no
        // blank line in the row.
        tvSubTitle.setVisibility(StringUtil.isNotEmpty(data.getGoods_subname()) ? VISIBLE : GONE);

        if (data.getStoreinfo() != null && isZjfApp) {
            tvStoreName.setVisibility(VISIBLE);
            tvStoreName.setText(Html.fromHtml(getResources().getString(R.string.text_store_name, data.getStoreinfo().getStore_name())));
            tvStoreName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(StoreDetailActivity.getIntent(getContext(), data.getStoreinfo().getStore_id()));
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the space of the store name; the text and listener
            // are cleared so a reused row does not keep the previous store's link.
            tvStoreName.setVisibility(INVISIBLE);
            tvStoreName.setText("");
            tvStoreName.setOnClickListener(null);
        }

        // Old tags are removed on every bind, because the row may be showing a different goods
        // record than last time.
        flTags.removeAllViews();
        if (ListUtil.isNotEmpty(data.getTags())) {
            flTags.setVisibility(VISIBLE);
            // The 8dp gap is converted to pixels once and used as the right and bottom margin of
            // every tag, spacing tags apart both within a row and between rows.
            int margin = DensityUtil.dip2px(getContext(), 8);
            for (final GoodsTag tag : data.getTags()) {
                String textColor = ColorUtil.addHashPrefix(tag.getFontcolor());
                String borderColor = ColorUtil.addHashPrefix(tag.getBordercolor());
                String bgColor = ColorUtil.addHashPrefix(tag.getBgcolor());
                TextView text = TagBuilder.buildTagBox(getContext(), tag.getTagname(), textColor, bgColor);
                text.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own GoodsTag, so a tap opens that tag's href
                        // through the router.
                        Router.open(getContext(), tag.getHref());
                    }
                });
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, margin, margin);
                text.setLayoutParams(params);
                flTags.addView(text);
            }
        } else {
            flTags.setVisibility(GONE);
        }
    }
}
