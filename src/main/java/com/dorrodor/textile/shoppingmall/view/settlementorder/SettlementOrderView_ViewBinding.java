/*
 * Attaches SettlementOrderView's three view fields to their layout views by id and forwards clicks
 * on the confirm button to onViewClicked. unbind releases the fields and the listener and may run
 * only once.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class SettlementOrderView_ViewBinding implements Unbinder {
    private SettlementOrderView target;
    private View viewSource;

    public SettlementOrderView_ViewBinding(SettlementOrderView target) {
        this(target, target);
    }

    public SettlementOrderView_ViewBinding(SettlementOrderView target, View source) {
        this.target = target;
        target.settlementOrderListView = Utils.findRequiredViewAsType(source, R.id.settlement_order_list_view, "field 'settlementOrderListView'", SettlementOrderListView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
        // The click view is kept in a field so that unbind can remove its listener.
        View viewSource = Utils.findRequiredView(source, R.id.tv_sure_order, "method 'onViewClicked'");
        this.viewSource = viewSource;
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Rapid repeat taps are filtered by the debouncing listener before onViewClicked
                // runs.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettlementOrderView target = this.target;
        // Throws if an earlier unbind has already cleared the bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.settlementOrderListView = null;
        target.tvGoodsNum = null;
        target.tvGoodsAmount = null;

        this.viewSource.setOnClickListener(null);
        this.viewSource = null;
    }
}
