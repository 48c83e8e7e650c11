/*
 * Takes a refund order number from its intent, keeps it across state saves, and hands it to an
 * ErpRefundDetailsView that becomes the content and loads the detail.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.goods.ErpRefundDetailsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Detail of one ERP refund (extra refundOrderSn) shown by ErpRefundDetailsView.
 */
public class ErpRefundDetailsActivity extends TitleBarActivity {

    /**
     * One key serves both the intent extra and the saved-state bundle.
     */
    public static final String KEY_REFUND_ORDER_SN = "refundOrderSn";

    private String refundOrderSn;

    /**
     * Starting the screen through this puts the extra under the key that initDataFromIntent reads
     * back.
     */
    public static Intent getIntent(Context context, String refundOrderSn) {
        Intent intent = new Intent(context, ErpRefundDetailsActivity.class);
        intent.putExtra(KEY_REFUND_ORDER_SN, refundOrderSn);
        return intent;
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
        outState.putString(KEY_REFUND_ORDER_SN, refundOrderSn);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
        // On a null bundle the field is left untouched.
        if (savedInstanceState != null) {
            refundOrderSn = savedInstanceState.getString(KEY_REFUND_ORDER_SN);
        }
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        refundOrderSn = intent.getStringExtra(KEY_REFUND_ORDER_SN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("退款详情");
        ErpRefundDetailsView detailsView = new ErpRefundDetailsView(this);
        // Set before startLoad, so the load has the number; a null from a missing extra passes
        // through unchanged.
        detailsView.setRefundOrderSn(refundOrderSn);
        setContentView(detailsView);
        detailsView.startLoad();
    }
}
