package com.dorrodor.textile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.AppStoreManager;

/**
 * The launcher: the guide pages on the first start and until the privacy consent is given, then the
 * advertising splash while an ad picture is stored, else the home screen. A chained link of the
 * launch intent rides along to home.
 */
public class LaunchingActivity extends BaseActivity {
    private String chainUriForMain;

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    /**
     * The chained link is handed on to the next screen instead of being opened over the launcher.
     */
    @Override
    protected void openChainUri(Intent intent) {
        String chainUri = intent.getStringExtra("_chain_");
        if (StringUtil.isNotBlank(chainUri)) {
            chainUriForMain = Uri.decode(chainUri);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;
        if (!SettingManager.getBoolean("introduced")
                || !SettingManager.getBoolean("isAggress") && AppStoreManager.getInstance().isDefaultStore()) {
            SettingManager.putBoolean("introduced", true);
            intent = IntroductoryPageActivity.getIntent(this);
        } else if (StringUtil.isNotBlank(getSharedPreferences("ADV", MODE_PRIVATE).getString("PIC", ""))) {
            intent = new Intent(this, AdvertisingActivity.class);
        } else {
            String path = Router.buildUri("Home");
            Router.open(this, StringUtil.isNotBlank(chainUriForMain) ? Router.appendChainUri(path, chainUriForMain) : path);
            finish();
            return;
        }
        intent.putExtra("chainUriForMain", chainUriForMain);
        startActivity(intent);
        finish();
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }
}
