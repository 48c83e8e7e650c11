/*
 * Builds the tab for contracts under audit: a fixed label, icon 0, and a contract list view that
 * receives its status filter and starts loading as soon as it is created.
 */
package com.dorrodor.textile.shoppingmall.module.payment;

import android.content.Context;
import android.view.View;

import com.dorrodor.textile.shoppingmall.view.payment.PaymentContractManagementView;
import com.jalrator.textile.common.module.Module;

/**
 * Tab of the contract management screen: the credit contracts still under audit.
 */
public class PaymentToAuditModule extends Module {

    @Override
    public String getName() {
        return "待审核";
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    protected View createView(Context context) {
        PaymentContractManagementView view = new PaymentContractManagementView(context);
        view.setStatus(PaymentContractManagementView.IN_AUDIT);
        // Runs after setStatus, so the IN_AUDIT status is already in place when loading begins.
        view.startLoad();
        return view;
    }
}
