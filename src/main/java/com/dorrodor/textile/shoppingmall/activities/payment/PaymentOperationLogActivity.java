/*
 * Shows the operation log for one contract and picks one of two log views based on whether the
 * launching intent carried a period. Callers build the intent with one of the two getIntent
 * factories, and initDataFromIntent copies its extras into fields. onCreate then shows one view,
 * hides the other, gives the visible view the contract number (plus the period for the second
 * view) and starts its load.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentOperationLogView2;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PaymentOperationLogActivity extends TitleBarActivity {

    public static  final String CONTRACT_NO="contractNo";
    /**
     * Private, so only the three-argument getIntent below can write this extra.
     */
    private static  final String PERIOD="period";
    private String contractNo;

    @BindView(R.id.payment_operation_log_view)
    PaymentOperationLogView paymentOperationLogView;

    @BindView(R.id.payment_operation_log_view2)
    PaymentOperationLogView2 paymentOperationLogView2;

    /**
     * -1 means no period. It is also the value read back when the extra is absent, as with the
     * two-argument getIntent.
     */
    private long period=-1;

    public static Intent getIntent(Context from, String contractNo) {
        Intent intent = new Intent(from, PaymentOperationLogActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        return intent;
    }

    public static Intent getIntent(Context from, String contractNo,long period) {
        Intent intent = new Intent(from, PaymentOperationLogActivity.class);
        intent.putExtra(CONTRACT_NO, contractNo);
        intent.putExtra(PERIOD, period);
        return intent;
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        contractNo=intent.getStringExtra(CONTRACT_NO);
        period=intent.getLongExtra(PERIOD,-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_operation_log);
        ButterKnife.bind(this);
        setTitle("操作日志");

        // A period of -1 selects the contract-wide view, whether it was never passed or passed
        // explicitly. Any other value, including 0, selects the per-period view.
        if (period==-1){
            paymentOperationLogView.setVisibility(View.VISIBLE);
            paymentOperationLogView2.setVisibility(View.GONE);
            paymentOperationLogView.setParam(contractNo);
            paymentOperationLogView.startLoad();
        }else {
            paymentOperationLogView.setVisibility(View.GONE);
            paymentOperationLogView2.setVisibility(View.VISIBLE);
            paymentOperationLogView2.setRequestData(contractNo,period);
            paymentOperationLogView2.startLoad();

        }
    }
}
