/*
 * All clicks go through one onClick that branches on the view id. The "同步历史订单" CheckedTextView is
 * toggled by hand on each tap, and its state is read only when the authorise button is pressed.
 * Any other id, which among the views wired here is only iv_close, dismisses the dialog directly.
 */
package com.dorrodor.textile.shoppingmall.view.empowerstore;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Confirmation before authorising an e-store. "去购买" leads to the purchase page, "去授权" starts
 * the authorisation with spdFlag 1 when the "同步历史订单" box is checked, 0 otherwise. The
 * callbacks dismiss the dialog themselves.
 */
public class EmpowerStoreSureDialog extends DialogView implements View.OnClickListener {

    private final CallBack callBack;
    private final CheckedTextView ctSpdFlag;

    /**
     * Fades with AlphaAnim and sets no gravity, so the dialog keeps the theme's default placement.
     */
    public static EmpowerStoreSureDialog BuildDialog(Context context, CallBack callBack) {
        EmpowerStoreSureDialog dialog = new EmpowerStoreSureDialog(context, callBack);
        dialog.setAnimation(R.style.AlphaAnim);
        return dialog;
    }

    public EmpowerStoreSureDialog(Context context, CallBack callBack) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_empower_store_sure);
        this.callBack = callBack;
        View view = getView();
        ctSpdFlag = ViewUtil.findView(view, R.id.ct_spd_flag);
        ctSpdFlag.setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_go_buy).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_go_empower).setOnClickListener(this);
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ct_spd_flag) {
            // A CheckedTextView does not flip its checked state on click by itself, so the toggle
            // is done here.
            ctSpdFlag.setChecked(!ctSpdFlag.isChecked());
        } else if (id == R.id.tv_go_buy) {
            // With a null callBack the buy and authorise buttons do nothing and the dialog stays
            // open.
            if (callBack != null) callBack.onGoBuy();
        } else if (id == R.id.tv_go_empower) {
            if (callBack != null) callBack.onGoEmpower(ctSpdFlag.isChecked() ? 1 : 0);
        } else {
            dismiss();
        }
    }

    public interface CallBack {
        void onGoBuy();

        void onGoEmpower(int spdFlag);
    }
}
