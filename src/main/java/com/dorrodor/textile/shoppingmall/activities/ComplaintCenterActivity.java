/*
 * Shows a ComplaintCommitView as the whole screen and forwards activity results to it.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.shoppingmall.view.ComplaintCommitView;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * Complaint form (route "ComplaintsCenterActivity"). The picked images come back through
 * onActivityResult, which is handed to ComplaintCommitView.
 */
public class ComplaintCenterActivity extends TitleBarActivity {

    /**
     * Created in onCreate, which runs before any onActivityResult delivery, so it is non-null
     * there.
     */
    private ComplaintCommitView complaintCommitView;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("投诉中心");
        complaintCommitView = new ComplaintCommitView(this);
        setContentView(complaintCommitView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its request code or result code, so telling apart the
        // codes the view started is left to the view.
        complaintCommitView.onActivityResult(requestCode, resultCode, data);
    }
}
