/*
 * Shows a confirm/cancel screen for a login authorized by a scanned code. The code comes from the
 * launching intent's "unique_code" extra. Confirm sends it to AccountMiners.scanLogin and closes
 * the screen whether the request succeeds or fails. Cancel closes the screen at once. Clicks reach
 * onViewClicked through the ButterKnife binding made in onCreate.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.service.AccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class AuthorizedLoginActivity extends TitleBarActivity {

    /**
     * Scanned code from the intent; it is null when the extra is absent, and the confirm branch
     * then stops with a toast instead of calling the server.
     */
    private String scan_unique_code;

    @Override
    protected void initDataFromIntent(Intent intent) {
        scan_unique_code = intent.getStringExtra("unique_code");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorized_login);
        setTitle("授权登录");
        // Binding must follow setContentView, because it looks up tv_confirm_auth and
        // tv_cancel_auth in the inflated layout and fails if they are missing.
        ButterKnife.bind(this);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }

    /**
     * The annotation names R2 ids while the body compares R ids; the binding class shows both
     * refer to the same two views.
     */
    @OnClick({R2.id.tv_confirm_auth, R2.id.tv_cancel_auth})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm_auth) {
            // Rejects both null and empty codes before any request is built.
            if (StringUtil.isEmpty(scan_unique_code)) {
                ToastUtil.show(this, "授权码为空");
                return;
            }
            // Both callbacks call finish, so the screen closes on success and on error alike;
            // nothing is returned to the caller.
            DataMiner dataMiner = ZData.getMiner(AccountMiners.class).scanLogin(scan_unique_code, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    finish();
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    finish();
                }
            });
            // The request runs without the framework's loading indicator.
            dataMiner.setShowLoading(false);
            dataMiner.start();
        } else if (id == R.id.tv_cancel_auth) {
            finish();
        }
    }
}
