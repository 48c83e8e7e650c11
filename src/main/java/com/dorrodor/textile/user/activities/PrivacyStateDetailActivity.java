/*
 * Shows either the user agreement or the privacy policy in a PrivacyStateDetailView2, picking the
 * title and the URL from the "type" string extra.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorrodor.textile.user.view.privacystate.PrivacyStateDetailView2;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;

/**
 * 隐私权政策和用户协议
 * 1 是用户协议，other是隐私权协议
 */

public class PrivacyStateDetailActivity extends TitleBarActivity {

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the exact string "1" selects the user agreement; a missing extra gives null, and
        // "1".equals(null) is false, so it falls through to the privacy policy.
        String type = getIntent().getStringExtra("type");
        setTitle("1".equals(type) ? "用户协议" : "隐私权政策");
        String url = "1".equals(type) ? Config.agreementUrl : Config.privacyUrl;
        PrivacyStateDetailView2 view = new PrivacyStateDetailView2(this);
        setContentView(view);
        // The load starts only after the view has been set as content.
        view.startLoad(url);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }
}
