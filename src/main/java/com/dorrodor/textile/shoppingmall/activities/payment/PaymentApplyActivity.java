/*
 * Collects a payment-term application: it hosts a PaymentApplyView, fills it with the name and
 * phone passed through getIntent, and hands submission to the view when the confirm button is
 * tapped.
 */
package com.dorrodor.textile.shoppingmall.activities.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.payment.PaymentApplyView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PaymentApplyActivity extends TitleBarActivity {
    @BindView(R.id.payment_apply_view)
    PaymentApplyView paymentApplyView;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Extra keys shared by getIntent and initDataFromIntent, so both sides must use the same
     * constants.
     */
    public static final String REAL_NAME = "realName";
    public static final String USER_PHONE = "userPhone";

    private String realName;
    private String userPhone;

    public static Intent getIntent(Context context, String realName, String userPhone) {
        Intent intent = new Intent(context, PaymentApplyActivity.class);
        intent.putExtra(REAL_NAME, realName);
        intent.putExtra(USER_PHONE, userPhone);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        realName = intent.getStringExtra(REAL_NAME);
        userPhone = intent.getStringExtra(USER_PHONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_apply);
        ButterKnife.bind(this);
        setTitle("账期申请");
        // The activity does no submission of its own; tapping confirm only calls the view's
        // commit.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentApplyView.commit();
            }
        });
        // Passes the real name and phone read from the intent into the view; either one is null if
        // the caller left that extra out.
        paymentApplyView.setCertInfo(realName,userPhone);
    }

    /**
     * No instance state is saved or restored for this screen.
     */
    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
