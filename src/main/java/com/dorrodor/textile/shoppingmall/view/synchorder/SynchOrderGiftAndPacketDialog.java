/*
 * Shows a bottom sheet for picking gift items or packaging for an order, depending on `type`.
 * `BuildDialog` passes the type to the embedded list view, starts loading at once, and sets the
 * title. Confirming reads the list's current selection: an empty selection shows a toast and keeps
 * the dialog open, and a non-empty one goes to the callback before the dialog closes.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import java.util.Map;

public class SynchOrderGiftAndPacketDialog extends DialogView implements View.OnClickListener {

    /**
     * Read again in `onClick` to choose which warning toast to show.
     */
    private int type;
    private OnGiftAndPacketSelectCallBack mOnGiftAndPacketSelectCallBack;
    TextView tvTitle;
    GiftAndPacketListView rcvContent;

    public SynchOrderGiftAndPacketDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        ViewUtil.findView(contentView, R.id.iv_close).setOnClickListener(this);
        ViewUtil.findView(contentView, R.id.tv_sure).setOnClickListener(this);
        tvTitle = ViewUtil.findView(contentView,R.id.tv_title);
        rcvContent = ViewUtil.findView(contentView,R.id.rcv_content);
    }


    /**
     * type 为 1 时选择赠品，否则选择包装
     */
    public static SynchOrderGiftAndPacketDialog BuildDialog(Context context, int type, OnGiftAndPacketSelectCallBack onGiftAndPacketSelectCallBack) {

        View contentView = View.inflate(context, R.layout.synch_order_gif_and_packet_dialog, null);
        SynchOrderGiftAndPacketDialog dialog = new SynchOrderGiftAndPacketDialog(context, R.style.DialogThemeDefalut, contentView);
        dialog.setAnimation(R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.type = type;
        // The list is given the type and starts loading before the caller shows the dialog.
        dialog.rcvContent.setData(type);
        dialog.rcvContent.startLoad();
        if (type == 1) {
            dialog.tvTitle.setText("选择赠品");
        } else {
            dialog.tvTitle.setText("选择包装");
        }
        dialog.mOnGiftAndPacketSelectCallBack = onGiftAndPacketSelectCallBack;
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.tv_sure) {
            ArrayList<Map<String, Object>> goodsList = rcvContent.getSelectGoods();
            // Nothing is selected. The toast text depends on `type`, and the dialog stays open.
            if (ListUtil.isEmpty(goodsList)) {
                if(this.type == 1) {
                    ToastUtil.show(context, "请选择赠品！");
                } else {
                    ToastUtil.show(context, "请选择包装！");
                }
            } else {
                // The callback is optional. The dialog closes after a non-empty selection even
                // when no callback is set.
                if (mOnGiftAndPacketSelectCallBack != null) {
                    mOnGiftAndPacketSelectCallBack.onGiftAndPacketSelect(goodsList);
                }
                dismiss();
            }

        } else if (vid == R.id.iv_close) {
            dismiss();
        }
    }

    public interface OnGiftAndPacketSelectCallBack {
        void onGiftAndPacketSelect(ArrayList<Map<String, Object>> selectGoods);
    }
}
