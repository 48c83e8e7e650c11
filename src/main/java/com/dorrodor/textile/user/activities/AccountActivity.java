/*
 * Shows the account settings screen, whose info view reloads on each resume; the logout button
 * opens a confirmation dialog. Only when the user confirms does the screen post a login-status
 * event, clear the session through LoginManager and finish, in that order.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.account.AccountInfoView;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class AccountActivity extends TitleBarActivity {
    private AccountInfoView userInfoView;

    public static Intent getIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账户设置");

        setContentView(R.layout.activity_account);
        userInfoView = (AccountInfoView) ViewUtil.findView(this, R.id.data_view);
        // The button does not log out directly; loginOut only builds and shows the confirmation
        // dialog.
        ViewUtil.findView(this, R.id.btn_out_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginOut();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the shown account data each time the
        // user comes back from another screen.
        userInfoView.startLoad();
    }

    private void loginOut() {
        ZAlertDialog dialog = ZAlertDialog.create(this);
        dialog.setTitle(getString(R.string.dialog_alert_title));
        dialog.addMessage(getString(R.string.logout_account));
        dialog.setCancelText(getString(R.string.dialog_alert_cancel));
        dialog.setOkText(getString(R.string.dialog_alert_ok));
        dialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event goes out before logout() and finish(), so anything it triggers on the
                // posting thread runs before LoginManager clears the session.
                EventBus.getDefault().post(new LoginStatusEvent(2));
                LoginManager.logout();
                finish();
            }
        });
        dialog.show();
    }


    @Override
    protected void doSaveInstanceState(Bundle bundle) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {
    }

}
