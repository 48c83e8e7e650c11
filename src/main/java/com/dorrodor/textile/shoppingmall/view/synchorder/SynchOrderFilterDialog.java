/*
 * Shows a top-anchored filter form with six text fields: start time, end time, outer order
 * numbers, order numbers, goods name and receiver info. One click handler serves both buttons.
 * Reset blanks every field and keeps the dialog open. Confirm reads each field through text(),
 * passes the six values to the callback in that fixed order, then closes. The callback is fixed at
 * construction and may be null, in which case confirm only closes.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Filter form of the synced-order list. "确定" passes the trimmed fields, in the order
 * SynchOrderListView.setFilterKey takes them, to the callback; "重置" empties the fields.
 */
public class SynchOrderFilterDialog extends DialogView implements View.OnClickListener {

    private final CallBack callBack;
    private final EditText etStartTime;
    private final EditText etEndTime;
    private final EditText etOutOrderSn;
    private final EditText etOrderSn;
    private final EditText etGoodsName;
    private final EditText etReceiverInfo;

    /**
     * Slides the form down from the top; the name is capitalised, unlike buildDialog on the other
     * dialogs.
     */
    public static SynchOrderFilterDialog BuildDialog(Context context, CallBack callBack) {
        SynchOrderFilterDialog dialog = new SynchOrderFilterDialog(context, callBack);
        dialog.setAnimation(R.style.TopToBottomAnim);
        dialog.setGravity(Gravity.TOP);
        return dialog;
    }

    public SynchOrderFilterDialog(Context context, CallBack callBack) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_synch_order_filter);
        this.callBack = callBack;
        View view = getView();
        etStartTime = ViewUtil.findView(view, R.id.et_start_time);
        etEndTime = ViewUtil.findView(view, R.id.et_end_time);
        etOutOrderSn = ViewUtil.findView(view, R.id.et_out_order_sn);
        etOrderSn = ViewUtil.findView(view, R.id.et_order_sn);
        etGoodsName = ViewUtil.findView(view, R.id.et_goods_name);
        etReceiverInfo = ViewUtil.findView(view, R.id.et_receiver_info);
        ViewUtil.findView(view, R.id.tv_reset).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Runs the field's text through StringUtil.trimOrEmpty before it reaches the callback.
     */
    private static String text(EditText editText) {
        return StringUtil.trimOrEmpty(editText.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Reset does not call the callback, so the list keeps its current filter until the user
        // confirms.
        if (v.getId() == R.id.tv_reset) {
            etStartTime.setText("");
            etEndTime.setText("");
            etOutOrderSn.setText("");
            etOrderSn.setText("");
            etGoodsName.setText("");
            etReceiverInfo.setText("");
        } else if (v.getId() == R.id.tv_sure) {
            // The argument order must match CallBack.onCallBack exactly; all six are Strings, so
            // swapping two would compile and silently send, for example, an order number as an
            // outer order number.
            if (callBack != null) {
                callBack.onCallBack(text(etStartTime), text(etEndTime), text(etOutOrderSn),
                        text(etOrderSn), text(etGoodsName), text(etReceiverInfo));
            }
            // Runs whether or not a callback was set.
            dismiss();
        }
    }

    public interface CallBack {
        void onCallBack(String startTime, String endTime, String outOrderSns, String orderSns,
                        String goodsName, String receiverInfo);
    }
}
