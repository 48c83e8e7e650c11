package com.dorrodor.textile.shoppingmall.view.daifa;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.daifa.GiftAndPacketBean;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

/**
 * Bottom dialog of the DaiFa form that lists the packaging (startLoad(false)) or the gift goods
 * (startLoad(true)) with a check and a quantity each. "确定" hands the checked goods to the
 * callback and closes the dialog.
 */
public class DaiFaGifPacketDialog extends DialogView implements View.OnClickListener {

    private final DaiFaGifPacketListView listView;
    private final TextView tvTitle;
    private OnCallBack onCallBack;

    public static DaiFaGifPacketDialog BuildeDialog(Context context) {
        DaiFaGifPacketDialog dialog = new DaiFaGifPacketDialog(context);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public DaiFaGifPacketDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_daifa_gift_packet);
        View view = getView();
        tvTitle = ViewUtil.findView(view, R.id.tv_title);
        listView = ViewUtil.findView(view, R.id.list_view);
        ViewUtil.findView(view, R.id.iv_close).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Loads the gift list when isGift is true, the packaging list otherwise.
     */
    public void startLoad(boolean isGift) {
        tvTitle.setText(isGift ? "选择礼品" : "选择包装");
        listView.starLoad(isGift);
    }

    public void setSelectedData(ArrayList<GiftAndPacketBean.Goods> data) {
        listView.setSelectedData(data);
    }

    /**
     * Unchecks everything and puts every quantity back to 1.
     */
    public void clearSelectedData() {
        listView.reSetData();
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure && onCallBack != null) {
            onCallBack.onSure(listView.getSelectedData());
        }
        dismiss();
    }

    public interface OnCallBack {
        void onSure(ArrayList<GiftAndPacketBean.Goods> goodsList);
    }
}
