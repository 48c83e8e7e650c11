/*
 * Shows one refund's details. The refund id arrives as an intent extra, and onCreate passes it to
 * a RefundDetailView, or shows a toast and closes when the id is empty.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.refund.RefundDetailView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.MoreMenuTitleBarActivity;

public class RefundDetailActivity extends MoreMenuTitleBarActivity {

    public static Intent getIntent(Context context, String refundId) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra(P_ID, refundId);
        return intent;
    }

    /**
     * Extra key shared by getIntent and initDataFromIntent.
     */
    private static final String P_ID = "refund_id";

    private String refundId = "";

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        // Gives null when the extra was not passed.
        refundId = intent.getStringExtra(P_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("退款详情");
        getRootView().setBackgroundResource(R.color.common_bg_dark);
        RefundDetailView detailView = new RefundDetailView(this);
        setContentView(detailView);
        // The view is created and set before this check; when the id is missing the screen
        // finishes and no load ever starts.
        if (StringUtil.isEmpty(refundId)) {
            ToastUtil.show(this, "参数丢失");
            finish();
            return;
        }
        detailView.startLoad(refundId);
    }
}
