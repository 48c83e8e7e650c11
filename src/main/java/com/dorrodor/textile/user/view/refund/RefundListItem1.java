/*
 * Renders one refund in the refund list as a bindable row. The constructor inflates the layout
 * into this RelativeLayout once, and bind then looks up the children on each call. bind sets the
 * type icon and the texts and rebuilds the goods rows and their state tags. It also wires the
 * store name and the detail button to Router. Goods rows and state tags are built the same way as
 * in the refund detail screen, but here the goods area has no click handler.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.refund.Refund;
import com.dorrodor.textile.user.model.refund.RefundGoods;
import com.dorrodor.textile.user.view.order.OrderGoodsStateView;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class RefundListItem1 extends RelativeLayout implements Bindable<Refund> {

    public RefundListItem1(Context context) {
        this(context, null);
    }

    public RefundListItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view itself, so the findView(this, …) calls in bind find
        // its children.
        inflate(context, R.layout.item_refund_list, this);
    }

    @Override
    public void bind(final Refund refund) {
        TextView storeTitle = (TextView) ViewUtil.findView(this, R.id.tv_store_name);
        TextView refund_type = (TextView) ViewUtil.findView(this, R.id.tv_refund_type);
        TextView refundNum = (TextView) ViewUtil.findView(this, R.id.tv_refund_num);
        TextView refundTime = (TextView) ViewUtil.findView(this, R.id.tv_refund_time);
        TextView orderSn = (TextView) ViewUtil.findView(this, R.id.tv_order_odd);
        TextView amount = (TextView) ViewUtil.findView(this, R.id.tv_amount);
        LinearLayout goodsLayout = (LinearLayout) ViewUtil.findView(this, R.id.lv_goods);
        // refund_type 1 gets the money icon and any other value gets the goods icon; the label
        // text itself comes from the state text below.
        refund_type.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                .getDrawable(refund.getRefund_type() == 1 ? R.mipmap.ic_refund_money : R.mipmap.ic_refund_goods), null, null, null);
        storeTitle.setText(refund.getStore_name());
        refund_type.setText(refund.getState_text());
        refundNum.setText("退款编号：" + refund.getRefund_sn());
        refundTime.setText("申请时间：" + refund.getAdd_time());
        orderSn.setText("订单编号：" + refund.getOrder_sn());
        // No empty check here, so the amount view is always filled with whatever message comes
        // back.
        amount.setText(StringUtil.normalizeYenSign(refund.getRefund_amount_message()));
        // Each bind starts from an empty container, so goods from a previously bound refund never
        // remain.
        if (ListUtil.isEmpty(refund.getGoods_list())) {
            goodsLayout.removeAllViews();
            goodsLayout.setVisibility(GONE);
        } else {
            goodsLayout.removeAllViews();
            goodsLayout.setVisibility(View.VISIBLE);
            int count = ListUtil.size(refund.getGoods_list());
            for (int i = 0; i < count; i++) {
                RefundGoods goods = refund.getGoods_list().get(i);
                View item = View.inflate(getContext(), R.layout.item_refund_list_goods, null);
                ZImageView cover = (ZImageView) ViewUtil.findView(item, R.id.iv_goods);
                TextView name = (TextView) ViewUtil.findView(item, R.id.tv_name);
                TextView num = (TextView) ViewUtil.findView(item, R.id.tv_num);
                TextView price = (TextView) ViewUtil.findView(item, R.id.tv_price);
                FlowLayout state = (FlowLayout) ViewUtil.findView(item, R.id.fl_state);
                View divider = ViewUtil.findView(item, R.id.v_divider);

                cover.load(goods.getGoods_image());
                name.setText(goods.getGoods_name());
                num.setText("x" + goods.getGoods_num());
                price.setText(goods.getGoods_price());
                // Only the last goods row hides its divider; with 2 goods, row 0 shows it and row
                // 1 does not.
                divider.setVisibility(i == count - 1 ? GONE : View.VISIBLE);
                initState(getContext(), state, goods.getFunc_states());
                goodsLayout.addView(item);
            }
        }
        // The listeners are recreated on each bind so they capture the refund that is currently
        // bound.
        storeTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.open(getContext(), "StoreDetailActivity?param_storeid=" + refund.getStore_id());
            }
        });
        ViewUtil.findView(this, R.id.tv_detail).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server-supplied href is handed to the router unchanged.
                Router.open(getContext(),refund.getHref());
            }
        });
    }

    /**
     * Clears the tags, then adds one OrderGoodsStateView per Function with a 5dp right margin; a
     * null or empty list hides the flow layout.
     */
    private void initState(Context context, FlowLayout state, ArrayList<Function> funcStates) {
        state.removeAllViews();
        if (ListUtil.isEmpty(funcStates)) {
            state.setVisibility(View.GONE);
            return;
        }
        for (Function func : funcStates) {
            OrderGoodsStateView stateView = new OrderGoodsStateView(context);
            int margin = DensityUtil.dp2px(context, 5);
            FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
            stateView.setLayoutParams(params);
            params.setMargins(0, 0, margin, 0);
            // Reapplies the params after the margins change, since they were first set before
            // setMargins.
            stateView.setLayoutParams(params);
            stateView.setTextSize(12);
            stateView.setFunction(func);
            state.addView(stateView);
        }

    }
}
