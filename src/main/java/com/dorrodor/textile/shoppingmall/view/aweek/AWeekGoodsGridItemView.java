/*
 * Renders one goods card in a grid: image, title, price, store name, the first tag only, and a
 * relative age label for weekly-new goods. bind fills the views from a NewGoodsModel.DataBean. It
 * attaches listeners that open the goods detail screen from the image or title, and the store
 * detail screen from the store name or the go-store label. getTimeSpan turns the gap between the
 * model's current time and the goods' add time into a coarse age label.
 */
package com.dorrodor.textile.shoppingmall.view.aweek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.GoodsDetailActivity;
import com.dorrodor.textile.shoppingmall.activities.StoreDetailActivity;
import com.dorrodor.textile.shoppingmall.model.NewGoodsModel;
import com.dorrodor.textile.shoppingmall.tools.TagBuilder;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.List;

public class AWeekGoodsGridItemView extends RelativeLayout implements Bindable<NewGoodsModel.DataBean> {
    public AWeekGoodsGridItemView(Context context) {
        this(context, null);
    }

    @BindView(R.id.iv_goods_image)
    ZImageView ivGoodsImage;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_go_store)
    TextView tvGoStore;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_channel)
    FlowLayout flChannel;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The card layout is inflated into this view before ButterKnife binds the fields, so bind can
     * be called right after construction.
     */
    public AWeekGoodsGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_a_week_goods_grid, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(final NewGoodsModel.DataBean goods) {


        //换算出时间差  新品
        String timeSpanByNow = getTimeSpan(goods.getCurTime(),goods.getGoods_addtime());

        // The age label shows only for type week_new_goods and only when getTimeSpan returned a
        // non-empty label, which happens when the add time is not after the current time.
        if (StringUtil.equalsNullSafe(goods.getType(),"week_new_goods")&& StringUtil.isNotEmpty(timeSpanByNow)) { //周新品并且时间差有效时显示
            tvTime.setText(timeSpanByNow);
            tvTime.setVisibility(View.VISIBLE);
        }else {
            tvTime.setVisibility(View.GONE);
        }

        ivGoodsImage
                .asRoundRect(
                        DensityUtil.dip2px(getContext(), 8),
                        DensityUtil.dip2px(getContext(), 8),
                        0, 0
                )
                .load(goods.getGoods_image_url());

        ivGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGoods(goods);
            }
        });

        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goGoods(goods);
            }
        });
        tvTitle.setText(goods.getGoods_name());

        tvStoreName.setText(goods.getStore_name());
        tvGoStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goStore(goods);
            }
        });
        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goStore(goods);
            }
        });
        tvGoodsPrice.setText(goods.getGoods_price());

        //一级频道和标签
        List<NewGoodsModel.DataBean.TagsBean> tags = goods.getTags();
        // Tags from a previous bind are removed first because the view is reused across items.
        // Only tags.get(0) is added, and a null first tag leaves the layout visible but empty.
        flChannel.removeAllViews();

        if (ListUtil.isNotEmpty(tags)) {
            if (ListUtil.isNotEmpty(goods.getTags())) {
                flChannel.setVisibility(View.VISIBLE);

                //显示第一个
                NewGoodsModel.DataBean.TagsBean tagsBean = tags.get(0);
                if (tagsBean != null) {
                    // Tag colours from the model get a hash prefix through ColorUtil before being
                    // handed to TagBuilder.
                    String fontcolor = ColorUtil.addHashPrefix(tagsBean.getFontcolor());
                    String bordercolor = ColorUtil.addHashPrefix(tagsBean.getBordercolor());
                    TextView shapeChannel = TagBuilder.buildTagBoxStroke(getContext(), tagsBean.getTagname(), fontcolor, bordercolor, 2);
                    flChannel.addView(shapeChannel);
                }

            } else {
                flChannel.setVisibility(View.GONE);
            }
        } else {
            flChannel.setVisibility(View.GONE);
        }
    }

    /**
     * Divides span into whole weeks, days, hours and minutes and returns the largest nonzero unit,
     * truncating rather than rounding. The divisors treat span as seconds, so both arguments must
     * be in seconds. For example, span 90000 gives week 0 and day 1, so the result is 1天前. Span 59
     * gives 0分钟前, and a negative span returns empty, which hides the label. The device time is
     * read only for logging.
     */
    public String getTimeSpan(long sysTime,long time){

        long span = sysTime - time; //秒差

        long deviceTime = System.currentTimeMillis();
        Logger.log("getTimeSpan","curTime: " + sysTime +" time: " + time);
        Logger.log("getTimeSpan","sysTime: " + deviceTime );
        if(span<0){ //时间差为负，不显示
            return "";
        }

        long week = span / (60 * 60 * 24 * 7); //差几周 前
        long day = span / (60 * 60 * 24); //差几天 前
        long hour = span / (60 * 60); //差几小时 前
        long minute = span / 60; //差几分钟 前

        Logger.log("getTimeSpan","week: " + week + " day: " + day + " hour: " + hour + " minute: " + minute);

        if(week>0){ //几周前
            return "" + week +"周前";
        }else{
            if(day>0){ //几天前
                return "" + day +"天前";
            }else{
                if(hour>0){ //几小时前
                    return "" + hour +"小时前";
                }else{ //几分钟前
                    return "" + minute +"分钟前";
                }
            }
        }

    }

    /**
     * Ids are passed to the detail screens as strings; a null goods does nothing.
     */
    private void goGoods(NewGoodsModel.DataBean goods) {
        if (goods != null) {
            getContext().startActivity(GoodsDetailActivity.getIntent(getContext(), goods.getGoods_id() + ""));
        }
    }

    private void goStore(NewGoodsModel.DataBean goods) {
        if (goods != null) {
            getContext().startActivity(StoreDetailActivity.getIntent(getContext(), goods.getStore_id() + ""));
        }
    }

}
