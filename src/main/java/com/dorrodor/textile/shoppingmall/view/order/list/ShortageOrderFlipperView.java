/*
 * Builds one card per order and rotates through them in a ViewFlipper that animates each change
 * over 500 ms and flips every 3000 ms once setData has added the cards. Each card shows the
 * order's add time and order number and an image of its first goods item with picking status 12,
 * if it has one. Tapping a card opens SingleStateOrderListActivity with the fixed arguments 2 and
 * "12".
 */
package com.dorrodor.textile.shoppingmall.view.order.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.SingleStateOrderListActivity;
import com.dorrodor.textile.shoppingmall.model.order.Order;
import com.dorrodor.textile.shoppingmall.model.order.OrderGoods;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class ShortageOrderFlipperView extends ViewFlipper {

    public ShortageOrderFlipperView(Context context) {
        super(context);
        initView();
    }

    public ShortageOrderFlipperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Both constructors call this, so a flipper made in code or from XML gets the same interval
     * and the same marquee animations. Their durations are set to 500 ms whatever the anim
     * resources hold.
     */
    private void initView() {
        setFlipInterval(3000);
        Animation animIn = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_in);
        animIn.setDuration(500);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), R.anim.anim_marquee_out);
        animOut.setDuration(500);
        setOutAnimation(animOut);
    }


    public void setData(ArrayList<Order> orderList) {
        // An empty list returns before startFlipping, so no card is added and no flipping starts.
        if (ListUtil.isEmpty(orderList)) {
            return;
        }
        for (Order order : orderList) {
            View view = View.inflate(getContext(), R.layout.item_shorage_order, null);
            TextView tvTime = (TextView) ViewUtil.findView(view, R.id.tv_time);
            TextView tvOrderSn = (TextView) ViewUtil.findView(view, R.id.tv_order_sn);

            ZImageView ivGoodsImage = (ZImageView) ViewUtil.findView(view, R.id.iv_goods_image);

            // show the image of the first goods in picking status 12
            for (OrderGoods goods : order.getExtend_order_goods()) {
                if (goods.getPickingstatus() == 12) {
                    ivGoodsImage.load(goods.getGoods_image_url());
                    // The break keeps the first match; with no match the image view is left
                    // without a loaded image.
                    break;
                }
            }
            tvTime.setText("缺货订单\n" + order.getAdd_time());
            tvOrderSn.setText("订单号：" + order.getOrder_sn());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(SingleStateOrderListActivity.getIntent(getContext(),
                            2, "12"));
                }
            });
            addView(view);
        }
        startFlipping();
    }

}
