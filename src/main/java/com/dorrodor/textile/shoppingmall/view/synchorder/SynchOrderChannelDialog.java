/*
 * Shows a bottom dialog that loads the delivery channels of one type into its list and reports the
 * channel the user picks. The constructor wires the close button and the list's pick callback,
 * then sets the type and starts loading right away. The list callback reads onCallBack only when a
 * pick happens, so a callback attached just after construction is still reached.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderChannelItemModel;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom dialog listing the delivery channels of one type (SynchOrderChannelListView). Picking one
 * closes the dialog and hands it to the callback.
 */
public class SynchOrderChannelDialog extends DialogView {

    private final SynchOrderChannelListView listView;
    private OnCallBack onCallBack;

    /**
     * Adds the bottom-to-top animation and bottom gravity; the plain constructor leaves both
     * unset.
     */
    public static SynchOrderChannelDialog buildDialog(Context context, int type) {
        SynchOrderChannelDialog dialog = new SynchOrderChannelDialog(context, type);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public SynchOrderChannelDialog(Context context, int type) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_synch_order_channel);
        View view = getView();
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = ViewUtil.findView(view, R.id.list_view);
        listView.setOnCallBack(new SynchOrderChannelListView.OnCallBack() {
            @Override
            public void onSure(SynchOrderChannelItemModel data) {
                // The dialog closes first and then forwards the pick; with no callback set, the
                // pick is dropped after closing.
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onSure(data);
                }
            }
        });
        listView.setType(type);
        listView.startLoad();
    }

    /**
     * Returns this so the call can be chained after buildDialog.
     */
    public SynchOrderChannelDialog setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
        return this;
    }

    public interface OnCallBack {
        void onSure(SynchOrderChannelItemModel model);
    }
}
