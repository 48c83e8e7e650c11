/*
 * A "not logged in" panel that shows a tip text and a login button; pressing the button opens the
 * login screen through the router.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.router.Router;

/*
 尚未登录的界面
* */
public class CustomLoginView extends RelativeLayout {

    @BindView(R2.id.tip_text)
    TextView tipText;
    @BindView(R2.id.login_btn)
    Button loginBtn;


    public CustomLoginView(Context context) {
        super(context);
        initView();
    }

    public CustomLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Inflated without a parent, so the root's layout_ attributes are not applied; addView
        // then gives it default layout params.
        View view = layoutInflater.inflate(R.layout.custom_login_view, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @OnClick(R2.id.login_btn)
    public void onClick() {
        // Opens the route named "LoginActivity" with this view's context.
        Router.open(getContext(), "LoginActivity");
    }
}
