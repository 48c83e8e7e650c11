/*
 * Screen for withdrawing cash. After inflating its layout, it closes at once for a logged-out
 * user. Otherwise it hands loading and submission to a WithdrawCashView. It reloads that view on
 * every resume and finishes with RESULT_OK when the view reports success.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.cash.WithdrawCashView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.user.LoginManager;

public class WithdrawCashActivity extends BaseActivity {

    WithdrawCashView withdrawCashView;

    public static Intent getIntent(Context context) {
        return new Intent(context, WithdrawCashActivity.class);
    }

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
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        if (LoginManager.isLoggedOut()) {
            ToastUtil.show(this, "请先登录");
            // For a logged-out user, the toast asks them to log in first, and the screen closes
            // before any withdrawal view is set up.
            finish();
            return;
        }

        withdrawCashView = (WithdrawCashView) ViewUtil.findView(this, R.id.view_data);
        withdrawCashView.setOnWithdrawCashCallBack(new WithdrawCashView.OnWithdrawCashCallBack() {
            @Override
            public void onSuc() {
                // RESULT_OK tells a caller that started this screen for a result that the
                // withdrawal succeeded before the screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the data each time the screen comes back
        // to the foreground, for example after a screen on top of it closes.
        withdrawCashView.startLoad();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is registered through @OnClick, so any other id falls through without
        // effect.
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();

        }
    }
}
