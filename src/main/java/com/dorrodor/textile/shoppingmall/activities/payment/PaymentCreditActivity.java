/*
 * Shows the payment-term management screen by binding a PaymentCreditView and asking it to load
 * each time the activity resumes.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentCreditView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PaymentCreditActivity extends TitleBarActivity{
    @BindView(R.id.payment_credit_view)
    PaymentCreditView paymentCreditView;
    @Override
    protected void initDataFromIntent(Intent intent) {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_payment);
        ButterKnife.bind(this);
        setTitle("账期管理");
    }
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }
    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, not only the first one, so the view loads again after the
        // user returns from another screen.
        paymentCreditView.startLoad();
    }
}
