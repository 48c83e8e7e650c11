/*
 * Shows one order's details in an OrderDetailView, keyed by the order number from the intent, and
 * can open the pay dialog when the pay flag is 1. When a result for request 10010 arrives, the
 * view refreshes and the screen remembers that the order changed. It then returns RESULT_OK to its
 * caller on back.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.order.detail.OrderDetailView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * 描述: 订单详情页面
 */
public class OrderDetailActivity extends TitleBarActivity {

    private static final String KEY_ORDER_ID  = "params_ordersn";
    /**
     * Read as a string and parsed in initDataFromIntent. getIntent does not set it, so a caller
     * must add it to get the pay dialog.
     */
    private static final String KEY_ORDER_PAY = "params_pay";

    @BindView(R.id.order_detail_view)
    OrderDetailView orderDetailView;
    /**
     * Set once a 10010 result arrives and never reset, so every later back press returns
     * RESULT_OK.
     */
    private boolean isChangeSpec = false;
    /**
     * 1 opens the pay dialog after loading. Any other number, a missing extra or an unparsable
     * string leaves it 0.
     */
    private int     nowPay       = 0;

    public static Intent getIntent(Context context, String orderSn) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderSn);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        orderSn = intent.getStringExtra(KEY_ORDER_ID);
        nowPay = NumberUtil.parseIntOrDefault(intent.getStringExtra(KEY_ORDER_PAY), 0);
    }

    /**
     * Order number from the intent, passed to the detail view in onCreate.
     */
    private String orderSn;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected boolean onActivityBack() {
        // report the change to the caller when the order was modified
        if (isChangeSpec) {
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        }
        return super.onActivityBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10010) {
            orderDetailView.setRefreshStrategy(1);
            orderDetailView.refresh();
            if (!isChangeSpec) {
                isChangeSpec = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitle(getString(R.string.title_order_detail));
        orderDetailView.startLoad(orderSn);
        orderDetailView.setShowPayDialog(nowPay == 1);
    }

}
