/*
 * A popup menu with message, home, user-center and feedback entries, plus an "other" container
 * that a caller can fill. The factories inflate the popup layout. initView wires the four entries
 * to onClick, right-aligns the content with an 8dp margin, makes the cover transparent and hands
 * the popup and the container to the optional action. Clicks open routes, most of them only after
 * a login check, and close the popup.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;
import com.jalrator.textile.common.user.LoginManager;

public class MorePopupView extends ZPopwindow implements View.OnClickListener {

    private LinearLayout otherLayout;

    @BindView(R2.id.tv_msg_num)
    NumberBadge tvMsgNum;

    private OnMorePopupAction action;

    public interface OnMorePopupAction {
        void onPopupInit(MorePopupView popup, ViewGroup otherLayout);
    }

    /**
     * Builds a popup with no action, so the "other" container stays as the layout defines it.
     */
    public static MorePopupView createDefault(Context context) {

        View view = View.inflate(context, R.layout.view_more_popup, null);
        return new MorePopupView(context, view);
    }

    public static MorePopupView create(Context context) {
        return createDefault(context);
    }

    /**
     * The action gets its onPopupInit call inside the constructor, before this method returns.
     */
    public static MorePopupView create(Context context, OnMorePopupAction action) {

        View view = View.inflate(context, R.layout.view_more_popup, null);
        return new MorePopupView(context, view, action);
    }

    private MorePopupView(Context context, View contentView) {
        super(context, contentView);

        initView(context, contentView);
    }

    private MorePopupView(Context context, View contentView, OnMorePopupAction action) {
        super(context, contentView);

        this.action = action;
        initView(context, contentView);
    }

    private void initView(Context context, View contentView) {
        NumberBadge tvMsgNum = (NumberBadge) ViewUtil.findView(getContentView(), R.id.tv_msg_num);
        ViewUtil.findView(getContentView(), R.id.ll_msg).setOnClickListener(this);
        ViewUtil.findView(getContentView(), R.id.ll_home).setOnClickListener(this);
        ViewUtil.findView(getContentView(), R.id.ll_user_center).setOnClickListener(this);
        ViewUtil.findView(getContentView(), R.id.ll_feedback).setOnClickListener(this);
        otherLayout = (LinearLayout) ViewUtil.findView(getContentView(), R.id.ll_other);

        // The cast needs the content view to already carry RelativeLayout.LayoutParams when
        // initView runs; the right margin is 8dp converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 8f), 0);
        contentView.setLayoutParams(layoutParams);

        //设置背景透明
        View coverView = getContentView().findViewById(R.id.cover_view);
        // Fully transparent ARGB, so the cover shows the screen behind it and does not dim it.
        coverView.setBackgroundColor(0x00000000);

        // The last step of initView, so the callback sees a popup whose entries are already wired.
        if (action != null) {
            action.onPopupInit(this, otherLayout);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_msg) {
            // The message, user-center and feedback entries run their route and dismiss only from
            // the Runnable given to requireLogin; home opens at once.
            LoginManager.requireLogin(v.getContext(), new Runnable() {
                @Override
                public void run() {
                    Router.open(getContentView().getContext(), "MessageActivity");
                    dismiss();
                }
            });
        } else if (viewId == R.id.ll_home) {
            Router.open(getContentView().getContext(), "Home.Main");
            dismiss();
        } else if (viewId == R.id.ll_user_center) {
            LoginManager.requireLogin(v.getContext(), new Runnable() {
                @Override
                public void run() {
                    Router.open(getContentView().getContext(), "Home.Mine");
                    dismiss();
                }
            });
        } else if (viewId == R.id.ll_feedback) {
            LoginManager.requireLogin(v.getContext(), new Runnable() {
                @Override
                public void run() {
                    Router.open(getContentView().getContext(),
                            "http://www.shop.example/wap/tmpl/member/member_feedback.html");
                    dismiss();
                }
            });
        }
    }
}
