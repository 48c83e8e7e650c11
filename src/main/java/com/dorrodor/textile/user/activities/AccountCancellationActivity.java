/*
 * Shows the account-cancellation notice and, when the agree button is pressed, closes the screen
 * and posts a LogoutEvent for other code to act on. Each of the two notice strings is split at its
 * first full-width colon: the text up to and including the colon is drawn red at 35px, and the
 * rest at 30px.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.LogoutEvent;
import com.jalrator.textile.common.activity.TitleBarActivity;

import org.greenrobot.eventbus.EventBus;

public class AccountCancellationActivity extends TitleBarActivity {

    @BindView(R2.id.tv_content1)
    TextView tvContent1;
    @BindView(R2.id.tv_content2)
    TextView tvContent2;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancellation);
        ButterKnife.bind(this);
        setTitle(R.string.account_cancellation);
        initView();
    }

    /**
     * AbsoluteSizeSpan(int) takes raw pixels, so the 35 and 30 sizes don't scale with screen
     * density or font settings. For example, with the colon at index 4, characters 0 to 4 get the
     * red 35px spans (end 5 is exclusive) and characters 5 to the end get 30px.
     */
    private void initView() {
        String txt = getResources().getString(R.string.account_cancellation_content1);
        SpannableString spannableString = new SpannableString(txt);
        int index = txt.indexOf("：");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(35), 0, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(30), index + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent1.setText(spannableString);

        String txt2 = getResources().getString(R.string.account_cancellation_content2);
        SpannableString spannableString2 = new SpannableString(txt2);
        int index2 = txt2.indexOf("：");
        spannableString2.setSpan(new ForegroundColorSpan(Color.RED), 0, index2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(35), 0, index2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new AbsoluteSizeSpan(30), index2 + 1, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent2.setText(spannableString2);
    }

    @Override
    protected void initDataFromIntent(Intent intent) {

    }

    @Override
    protected void doSaveInstanceState(Bundle bundle) {

    }

    @Override
    protected void doRestoreInstanceState(Bundle bundle) {

    }

    @OnClick(R2.id.btn_agree_cancellation)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_agree_cancellation) {
            finish();
            // finish() is called before the post, but the event is still posted; this screen
            // performs no logout itself and leaves that to LogoutEvent subscribers.
            EventBus.getDefault().post(new LogoutEvent());
        }
    }
}
