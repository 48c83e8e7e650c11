/*
 * Centered dialog that lets the user pick a courier from a DaifaExpressListView placed inside a
 * shared dialog layout. BuildeDialog inflates the layout and goes through the View-taking
 * constructor, which wires the cancel button, sets the title and adds the list. startLoad hands
 * the area and quantity to the list and then starts its request. When the list reports a choice,
 * the dialog passes it on to the registered OnCallBack, if there is one, and then closes itself.
 */
package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.model.daifa.ErpListItemBean;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.refund.RefundExpress;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class DaiFaExpressDialog extends DialogView implements View.OnClickListener {
    private DaiFaExpressDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }
    public static DaiFaExpressDialog BuildeDialog(Context context) {
        View sheetView = View.inflate(context, R.layout.refund_dialog_common, null);
        // This goes through the View-taking constructor, which is the one that builds the list and
        // wires the cancel button.
        DaiFaExpressDialog dialogView = new DaiFaExpressDialog(context, R.style.DialogThemeDefalut, sheetView);
        dialogView.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialogView.setGravity(Gravity.CENTER);
        return dialogView;
    }

    @Override
    public void onClick(View v) {
        // The dialog registers itself only on the cancel button, so no other view is handled here.
        if (v.getId() == R.id.iv_cancel) {
            dismiss();
        }
    }

    /**
     * Created in the View-taking constructor, so it is set on any dialog obtained through
     * BuildeDialog.
     */
    private DaifaExpressListView listView;


    /**
     * May stay null; the selection handler checks for that before forwarding.
     */
    private OnCallBack onCallBack;

    public interface OnCallBack {
        void onSure(ErpListItemBean data);
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public void setSelectedData(RefundExpress data) {
    }

    public void startLoad(String area_id,int sale_num) {
        Log.d("areaId", area_id);

        // Both parameters are pushed into the list before startLoad so that its request uses them.
        listView.setArea_id(area_id);
        listView.setGoods_num(sale_num);
        listView.startLoad();
    }

    private DaiFaExpressDialog(Context context, int themeResId, View view) {
        super(context, themeResId, view);
        ViewUtil.findView(view, R.id.iv_cancel).setOnClickListener(this);
        RelativeLayout rlContent = (RelativeLayout) ViewUtil.findView(view, R.id.rl_content);
        TextView tvTitle = (TextView) ViewUtil.findView(view, R.id.tv_title);
        tvTitle.setText("请选择快递公司名称");

        listView = new DaifaExpressListView(context);
        listView.setOnCallBack(new DaifaExpressListView.OnCallBack() {
            @Override
            public void onSure(ErpListItemBean data) {
                // The callback is optional, but the dialog is dismissed after any selection,
                // whether or not a listener is set.
                if (onCallBack != null) {
                    onCallBack.onSure(data);
                }
                dismiss();
            }
        });
        // The list fills the content container in both directions.
        rlContent.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
