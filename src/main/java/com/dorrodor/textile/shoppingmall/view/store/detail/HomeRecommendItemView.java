/*
 * Shows one recommendation section, made of an optional title row and a grid of goods tiles. bind
 * hides the whole view for null data, hides the title row when the title is empty, and hides the
 * grid when there are no items. Each bind with items installs a new TemplateGridAdapter. Each tile
 * sets its own click listener, which routes to the item's href.
 */
package com.dorrodor.textile.shoppingmall.view.store.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.store.StoreDetailGoods;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.MGridView;

import java.util.List;

public class HomeRecommendItemView extends LinearLayout implements Bindable<StoreDetailGoods> {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R2.id.gv_goods_list)
    MGridView gvGoodsList;
    /**
     * Holds the model from the last bind, including null, for the title click handler.
     */
    private StoreDetailGoods data;

    public HomeRecommendItemView(Context context) {
        this(context, null);
    }


    public HomeRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.item_store_detail_recommend, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(StoreDetailGoods data) {
        this.data = data;
        // Null data hides the whole section rather than showing empty views.
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        titleLayout.setVisibility(StringUtil.isNotEmpty(data.getTitle()) ? View.VISIBLE : View.GONE);
        // The text is set even when the title row is hidden, so the view always matches the
        // current model.
        title.setText(data.getTitle());

        if (ListUtil.isNotEmpty(data.getItems())) {
            gvGoodsList.setVisibility(View.VISIBLE);
            // A new adapter is created on every bind instead of updating the previous one.
            TemplateGridAdapter adapter = new TemplateGridAdapter(getContext(), data.getItems());
            gvGoodsList.setAdapter(adapter);
            gvGoodsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        } else {
            gvGoodsList.setVisibility(View.GONE);
        }
    }


    @OnClick(R2.id.title_layout)
    public void onViewClicked() {
        if (data == null) return;
    }

    /**
     * A grid adapter over template_shop_goods_item. convert fills one tile with image, name,
     * normalized price and other info, and sets the cloud badge.
     */
    public static class TemplateGridAdapter extends CommonAdapter<StoreDetailGoods.Goods> {

        public TemplateGridAdapter(Context context, List<StoreDetailGoods.Goods> data) {
            super(context, R.layout.template_shop_goods_item, data);
        }

        @Override
        public void convert(ViewHolder holder, final StoreDetailGoods.Goods bean) {

            ZImageView image = (ZImageView) holder.getView(R.id.image);
            ImageView imageCloud = (ImageView) holder.getView(R.id.image_cloud);
            TextView titleView = (TextView) holder.getView(R.id.title);
            TextView priceView = (TextView) holder.getView(R.id.price);
            TextView salenumView = (TextView) holder.getView(R.id.salenum);
            //设置尺寸

            image.placeholder(R.drawable.bg_default);
            // The placeholder and the default ZImage resize are set before load, so both apply to
            // this request.
            image.suggestResize(ZImage.DEFAULT_RESIZE.width, ZImage.DEFAULT_RESIZE.height);
            image.load(bean.getGoods_image_url());
            titleView.setText(bean.getGoods_name());
            priceView.setText(StringUtil.normalizeYenSign(bean.getGoods_price()));
            salenumView.setText(bean.getGoods_otherinfo());

            // Tile clicks are handled here, per item. The listener is reassigned on each convert,
            // so a reused view opens the current bean's href.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Router.open(view.getContext(), bean.getHref());
                }
            });
            // Both branches set visibility because a reused tile may still show the badge from an
            // earlier bean.
            if (bean.isIs_yuncang()) {
                imageCloud.setVisibility(View.VISIBLE);
            } else {
                imageCloud.setVisibility(View.GONE);
            }
        }
    }


}
