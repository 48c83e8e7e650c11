/*
 * Shows a stored ad image for a short countdown, then opens the home route, passing along any
 * chainUriForMain extra. A main-thread Handler drives the countdown through the shared count
 * field. Skip taps, the countdown reaching zero and a return from the ad's link all lead to
 * enterApp, which finishes this screen. The picture and its link are read from the "ADV"
 * preferences.
 */
package com.dorrodor.textile;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;

public class AdvertisingActivity extends BaseActivity implements View.OnClickListener {

    int count = 3;
    private String chainUriForMain;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Each message decrements count. With the first tick sent at once and the next ones 1500 ms
     * apart, count goes 3 to 2 at start, 1 at 1.5 s and 0 at 3 s, and reaching zero calls
     * enterApp.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            count--;
            if (count == 0) {
                enterApp();
            } else {
                handler.sendEmptyMessageDelayed(1, 1500);
                tv.setText("跳过");
            }
        }
    };

    @Override
    protected void initDataFromIntent(Intent intent) {
        chainUriForMain = intent.getStringExtra("chainUriForMain");
    }

    private void enterApp() {
        String path = Router.buildUri("Home");
        Router.open(this, StringUtil.isNotBlank(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
        finish();
    }

    private void initView() {
        tv.setOnClickListener(this);
        tv.getBackground().setAlpha(100);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv) {
            enterApp();
            // Dropping pending ticks keeps the countdown from opening home a second time.
            handler.removeMessages(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);

        ButterKnife.bind(this);
        handler.sendEmptyMessage(1);
        SharedPreferences mPreferences = getSharedPreferences("ADV", MODE_PRIVATE);
        final String pic = mPreferences.getString("PIC", "");
        final String url = mPreferences.getString("URL", "");

        Glide.with(this).load(pic)
                .into(ivImg);

        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored picture the button does nothing, so no empty link is opened.
                if (StringUtil.isEmpty(pic)) {
                    return;
                }
                Router.open(AdvertisingActivity.this, url);
                // Raises count so high that the running countdown cannot reach zero while the ad's
                // link is open.
                count = Integer.MAX_VALUE;
            }
        });
        initView();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the ad's link goes straight to home instead of resuming the countdown.
        handler.sendEmptyMessage(1);
        enterApp();
    }
}
