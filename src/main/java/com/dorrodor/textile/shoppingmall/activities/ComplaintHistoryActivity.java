/*
 * Shows the complaint history screen. After inflating its layout and binding views, it tells
 * ComplaintHistoryView to start loading and sets the title; it saves no state and reads nothing
 * from the intent.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.ComplaintHistoryView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class ComplaintHistoryActivity extends TitleBarActivity {

    @BindView(R2.id.complaint_history_view)
    ComplaintHistoryView complaintHistoryView;

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void initDataFromIntent(Intent data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_history);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since the field is null before binding.
        complaintHistoryView.startLoad();
        setTitle("历史记录");
    }
}
