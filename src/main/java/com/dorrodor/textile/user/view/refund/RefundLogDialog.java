/*
 * Hosts a RefundLogListView inside the shared refund_dialog_common layout, centered and shown with
 * the alpha animation. BuildDialog is the only way to create it. startLoad gives the list a refund
 * sn and then starts its load, and the close icon dismisses the dialog.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Shows the log (timeline) of one refund.
 */
public class RefundLogDialog extends DialogView {

    private RefundLogListView listView;

    public static RefundLogDialog BuildDialog(Context context) {
        View rootView = View.inflate(context, R.layout.refund_dialog_common, null);
        RefundLogDialog dialog = new RefundLogDialog(context, R.style.DialogThemeDefalut, rootView);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private RefundLogDialog(Context context, int themeResId, View rootView) {
        super(context, themeResId, rootView);
        ((TextView) ViewUtil.findView(rootView, R.id.tv_title)).setText("退款日志");
        ViewUtil.findView(rootView, R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // No callback is attached to this list; it only displays the log.
        listView = new RefundLogListView(context);
        RelativeLayout content = (RelativeLayout) ViewUtil.findView(rootView, R.id.rl_content);
        content.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The sn is set before the load starts, so the list requests the log of this refund.
     */
    public void startLoad(String refundSn) {
        listView.setRefundSN(refundSn);
        listView.startLoad();
    }
}
