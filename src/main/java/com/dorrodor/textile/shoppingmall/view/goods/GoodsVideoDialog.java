package com.dorrodor.textile.shoppingmall.view.goods;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Bottom sheet with the videos of a goods (GoodsVideoDataView). The list loads when the dialog is
 * shown, and the player is released when it is cancelled.
 */
public class GoodsVideoDialog extends DialogView {

    private final GoodsVideoDataView videoDataView;

    public GoodsVideoDialog(Context context) {
        this(context, new GoodsVideoDataView(context));
    }

    private GoodsVideoDialog(Context context, GoodsVideoDataView videoDataView) {
        super(context, R.style.DialogThemeDefalut, videoDataView);
        this.videoDataView = videoDataView;
        setGravity(Gravity.BOTTOM);
        setCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                GoodsVideoDialog.this.videoDataView.destroy();
            }
        });
    }

    public void setGoodsCommonId(String goodsCommonId) {
        videoDataView.setCommon_id(goodsCommonId);
    }

    @Override
    public DialogView show() {
        DialogView dialogView = super.show();
        videoDataView.refresh();
        return dialogView;
    }
}
