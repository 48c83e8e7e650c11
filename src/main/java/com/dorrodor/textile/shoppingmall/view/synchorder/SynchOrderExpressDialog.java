/*
 * Shows a bottom dialog listing couriers for one synced order and returns the chosen courier.
 * Construction only wires the close button and the list's pick callback; nothing is queried until
 * startLoad hands the order parameters to the list and starts it, so callers must call startLoad
 * after building. A pick closes the dialog and forwards the item when a callback is set.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderExpressItemModel;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom dialog with the couriers and their estimated fees for one synced order
 * (SynchOrderExpressListView). Picking one closes the dialog and hands it to the callback.
 */
public class SynchOrderExpressDialog extends DialogView {

    private final SynchOrderExpressListView listView;
    private OnCallBack onCallBack;

    /**
     * Adds bottom gravity and the bottom-to-top animation, which the plain constructor does not
     * set.
     */
    public static SynchOrderExpressDialog buildDialog(Context context) {
        SynchOrderExpressDialog dialog = new SynchOrderExpressDialog(context);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public SynchOrderExpressDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_synch_order_express);
        View view = getView();
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = ViewUtil.findView(view, R.id.list_view);
        listView.setOnCallBack(new SynchOrderExpressListView.OnCallBack() {
            @Override
            public void onSure(SynchOrderExpressItemModel data) {
                // The dialog closes before the caller hears of the pick; with no callback the pick
                // is simply dropped.
                dismiss();
                if (onCallBack != null) {
                    onCallBack.onSure(data);
                }
            }
        });
    }

    /**
     * Returns nothing, unlike the channel dialog's setter, so it cannot be chained.
     */
    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Queries the couriers for these order parameters (see SynchOrderExpressListView.setData).
     */
    public void startLoad(Long ecStoreId, Long channelId, long cityId, long districtId, long expressKind, String orderSn,
                          int platform, int sendType, double weight, Long storeId, int volume) {
        // All eleven values pass through unchanged and in the same order; the boxed Long ids may
        // be null and are passed as such. setData runs before startLoad so the list holds the
        // parameters before it loads.
        listView.setData(ecStoreId, channelId, cityId, districtId, expressKind, orderSn, platform, sendType, weight, storeId, volume);
        listView.startLoad();
    }

    public interface OnCallBack {
        void onSure(SynchOrderExpressItemModel item);
    }
}
