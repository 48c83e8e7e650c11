/*
 * Builds a centered, fading dialog on the shared refund_dialog_common layout and fills its content
 * area with a RefundExpressListView. When the list reports an express company, the dialog passes
 * it on to the caller's OnCallBack and then closes. Callers get the dialog from BuildeDialog, set
 * the callback, then call startLoad so the list fetches its entries. The close icon dismisses the
 * dialog without reporting anything.
 */
package com.dorrodor.textile.user.view.refund;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Lets the buyer pick the express company of the returned goods; a tap reports it and closes.
 */
public class RefundExpressDialog extends DialogView {

    private RefundExpressListView listView;
    private OnCallBack onCallBack;

    /**
     * The constructor is private, so every instance is made here and gets the default theme, the
     * alpha animation and centre gravity.
     */
    public static RefundExpressDialog BuildeDialog(Context context) {
        View rootView = View.inflate(context, R.layout.refund_dialog_common, null);
        RefundExpressDialog dialog = new RefundExpressDialog(context, R.style.DialogThemeDefalut, rootView);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    private RefundExpressDialog(Context context, int themeResId, View rootView) {
        super(context, themeResId, rootView);
        ((TextView) ViewUtil.findView(rootView, R.id.tv_title)).setText("请选择物流公司");
        ViewUtil.findView(rootView, R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = new RefundExpressListView(context);
        // The choice is forwarded only when a callback is set, but the dialog closes either way,
        // so with no callback the pick is simply dropped.
        listView.setOnCallBack(new RefundExpressListView.OnCallBack() {
            @Override
            public void onSure(RefundExpress data) {
                if (onCallBack != null) {
                    onCallBack.onSure(data);
                }
                dismiss();
            }
        });
        // The cast needs rl_content to be a RelativeLayout in the layout; the list fills it
        // completely.
        RelativeLayout content = (RelativeLayout) ViewUtil.findView(rootView, R.id.rl_content);
        content.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void startLoad() {
        listView.startLoad();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBack {
        void onSure(RefundExpress data);
    }
}
