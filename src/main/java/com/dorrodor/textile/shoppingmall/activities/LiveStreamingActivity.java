/*
 * Shows the live-stream list and lets a search made on another screen narrow it. onCreate binds
 * LiveStreamingView, starts it with an empty key and registers for events. After that, a
 * SwitchPositionEvent with a non-blank keyword replaces the key. The view is told the page is
 * shown on every onResume and hidden on onStop.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.view.LiveStreamingView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.SwitchPositionEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveStreamingActivity extends TitleBarActivity {

    @BindView(R2.id.liveStreamingView)
    LiveStreamingView liveStreamingView;

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        setTitle("直播");

        // Binding must come before onPageInit, because liveStreamingView stays null until it is
        // bound.
        ButterKnife.bind(LiveStreamingActivity.this,LiveStreamingActivity.this);
        liveStreamingView.onPageInit();

        // The list starts unfiltered, with an empty key.
        String live_key = "";
        liveStreamingView.setKey(live_key);
        EventBusHelper.register(this, this);
    }

    /** The live search posts its word with SwitchPositionEvent; it filters this screen's list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event) {
        // Blank keywords are ignored, so such an event never clears a keyword that was already
        // set.
        if (StringUtil.isNotBlank(event.keyword)) {
            liveStreamingView.setKey(event.keyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        liveStreamingView.onPageShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveStreamingView.onPageHide();
    }
}
