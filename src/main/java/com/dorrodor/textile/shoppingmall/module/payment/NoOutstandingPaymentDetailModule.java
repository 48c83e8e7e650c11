package com.dorrodor.textile.shoppingmall.module.payment;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.view.payment.PaymentDetailView;
import com.jalrator.textile.common.module.Module;

/**
 * Tab of the bill detail of a not yet billed period: the credit orders of one state ("1" paid
 * orders, "2" credited ones). The filters are handed on to its PaymentDetailView; setParm, setTime
 * and setTransType need the module created first.
 */
public class NoOutstandingPaymentDetailModule extends Module {

    private final String creditOrderState;

    public NoOutstandingPaymentDetailModule(String creditOrderState) {
        this.creditOrderState = creditOrderState;
    }

    @Override
    public String getName() {
        return "1".equals(creditOrderState) ? "已支付" : "已入账";
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    protected View createView(Context context) {
        return new PaymentDetailView(context);
    }

    private PaymentDetailView getDetailView() {
        return (PaymentDetailView) getModuleView();
    }

    public void setParm(String contractNo, Long period, String startTime, String endTime) {
        if (isCreated()) {
            getDetailView().setParm(creditOrderState, contractNo, period, startTime, endTime);
        }
    }

    public void setTime(String startTime, String endTime) {
        if (isCreated()) {
            getDetailView().setTime(startTime, endTime);
        }
    }

    public void setTransType(String transType) {
        if (isCreated()) {
            getDetailView().setTransType(transType);
        }
    }

    public void startLoad() {
        if (isCreated()) {
            getDetailView().startLoad();
        }
    }

    public void refresh() {
        if (isCreated()) {
            getDetailView().refresh();
        }
    }
}
