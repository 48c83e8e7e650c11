/*
 * Prompts a user who must bind a phone before using the app. The root layout fades in, and the
 * screen offers three choices. Close asks for confirmation; on OK it finishes and posts
 * ExitAppEvent. "Out" logs out, posts LoginStatusEvent(2) and finishes. Bind opens
 * BindPhoneActivity with the open id from this screen's intent.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.eventbus.LoginStatusEvent;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneTipActivity extends BaseActivity {

    /**
     * Property name handed to the animator, which drives the view's alpha through it.
     */
    public static final String ALPHA = "alpha";

    private static final String KEY_OPEN_ID = "open_id";

    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;
    private String openId;

    @Override
    protected void initDataFromIntent(Intent intent) {
        openId = intent.getStringExtra(KEY_OPEN_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_tip);
        ButterKnife.bind(this);

        // rlRoot is set only after ButterKnife.bind, so the fade must start after binding.
        inBg(rlRoot);
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void doSaveInstanceState(Bundle savedInstanceState) {

    }


    private void inBg(View view) {
        // Animates alpha from 0 to 1 over 300 ms at a constant rate.
        ObjectAnimator bg = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(ALPHA, 0.0f, 1.0f));
        bg.setDuration(300).setInterpolator(new LinearInterpolator());
        bg.start();
    }

    @OnClick({R2.id.tv_out, R2.id.tv_bind, R2.id.iv_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Only the OK button gets a listener; the cancel text "继续完成" is just a label here.
            ZAlertDialog builder = ZAlertDialog.create(this);
            builder.setTitle("App退出提示");
            builder.addMessage("亲，您需要完成该项操作后才能使用App，您确定要残忍退出吗?");
            builder.setCancelText("继续完成");
            builder.setOkText("残忍退出");
            builder.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BindPhoneTipActivity.this.finish();
                    EventBus.getDefault().post(new ExitAppEvent());
                }
            });
            builder.show();
        } else if (id == R.id.tv_out) {
            // Logout runs before the event is posted and before the screen closes.
            LoginManager.logout();
            EventBus.getDefault().post(new LoginStatusEvent(2));
            finish();
        } else if (id == R.id.tv_bind) {
            // This screen does not finish, so it stays underneath BindPhoneActivity.
            startActivity(BindPhoneActivity.getIntent(this, openId));
        }
    }

    /**
     * An empty open id is left out, so BindPhoneActivity later sees null.
     */
    public static Intent getIntent(Context context, String openId) {
        Intent intent = new Intent(context, BindPhoneTipActivity.class);
        if (StringUtil.isNotEmpty(openId)) {
            intent.putExtra(KEY_OPEN_ID, openId);
        }

        return intent;
    }
}
