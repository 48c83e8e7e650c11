/*
 * Connects SettlementOrderItemView to its inflated layout: each of nine view fields is looked up
 * by id and assigned, and the express and note rows get click listeners that forward to
 * onViewClicked. unbind undoes this by nulling the fields and removing both listeners, and it can
 * run only once per binding object. The single-argument constructor searches the view itself.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SettlementOrderItemView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private SettlementOrderItemView target;
    /**
     * Held so that unbind can remove the listener it was given.
     */
    private View viewExpress;
    private View viewLeaveMessage;

    public SettlementOrderItemView_ViewBinding(SettlementOrderItemView target) {
        this(target, target);
    }

    public SettlementOrderItemView_ViewBinding(SettlementOrderItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is absent or
        // the view has another type.
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", ZRecyclerView.class);
        target.tvGoodsExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvGoodsExpress'", TextView.class);
        target.tvGoodsExpressTip = Utils.findRequiredViewAsType(source, R.id.tv_goods_express_tip, "field 'tvGoodsExpressTip'", TextView.class);
        target.tvLeaveMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_leave_message_content, "field 'tvLeaveMessageContent'", TextView.class);
        target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
        target.tvExpressAmount = Utils.findRequiredViewAsType(source, R.id.tv_express_amount, "field 'tvExpressAmount'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.llZhiFa = Utils.findRequiredViewAsType(source, R.id.ll_zhi_fa, "field 'llZhiFa'", LinearLayout.class);

        View viewSource = Utils.findRequiredView(source, R.id.rl_express, "method 'onViewClicked'");
        viewExpress = viewSource;
        // Rapid repeat clicks are filtered by the debouncing listener before they reach
        // onViewClicked.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewSource = Utils.findRequiredView(source, R.id.rl_leave_message, "method 'onViewClicked'");
        viewLeaveMessage = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SettlementOrderItemView target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.rcvGoods = null;
        target.tvGoodsExpress = null;
        target.tvGoodsExpressTip = null;
        target.tvLeaveMessageContent = null;
        target.tvGoodsAmount = null;
        target.tvExpressAmount = null;
        target.tvTotalAmount = null;
        target.llZhiFa = null;

        // The listeners are removed before the references are dropped, so the rows no longer call
        // into the released view.
        this.viewExpress.setOnClickListener(null);
        this.viewExpress = null;
        this.viewLeaveMessage.setOnClickListener(null);
        this.viewLeaveMessage = null;
    }
}
