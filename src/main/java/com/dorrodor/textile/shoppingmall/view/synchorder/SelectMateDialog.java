/*
 * Offers two ways to match one order goods line, smart and by supplier, plus cancel. Any of the
 * three buttons dismisses the dialog; the two match buttons then pass TYPE_SMART or TYPE_SUPPLIER
 * to the callback, and cancel passes nothing. Build it through BuildDialog to get the bottom
 * placement and slide-in.
 */
package com.dorrodor.textile.shoppingmall.view.synchorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.synchorder.SynchOrderListModel;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

/**
 * Asks how an e-store order line is matched to mall goods: 1 smart match (similar pictures),
 * 2 by supplier. The choice closes the dialog and goes to the callback.
 */
public class SelectMateDialog extends DialogView implements View.OnClickListener {

    public static final int TYPE_SMART = 1;
    public static final int TYPE_SUPPLIER = 2;

    private final CallBack callBack;

    /**
     * Anchors the dialog to the bottom with the bottom-to-top animation; the constructor alone
     * does not.
     */
    public static SelectMateDialog BuildDialog(Context context, SynchOrderListModel.RecordsBean.OrderGoodssBean goods, CallBack callBack) {
        SelectMateDialog dialog = new SelectMateDialog(context, goods, callBack);
        dialog.setAnimation(R.style.BottomToTopAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    public SelectMateDialog(Context context, SynchOrderListModel.RecordsBean.OrderGoodssBean goods, CallBack callBack) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_select_mate);
        this.callBack = callBack;
        View view = getView();
        TextView tvTitle = ViewUtil.findView(view, R.id.tv_title);
        // With no goods or no name, the title keeps the text from the layout.
        if (goods != null && goods.getEcGoodsName() != null) {
            tvTitle.setText(goods.getEcGoodsName());
        }
        ViewUtil.findView(view, R.id.tv_smart_mate).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_supplier_mate).setOnClickListener(this);
        ViewUtil.findView(view, R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first for every button, including cancel; with a null callback nothing
        // else happens.
        dismiss();
        if (callBack == null) return;
        if (v.getId() == R.id.tv_smart_mate) {
            callBack.onCallBack(TYPE_SMART);
        } else if (v.getId() == R.id.tv_supplier_mate) {
            callBack.onCallBack(TYPE_SUPPLIER);
        }
    }

    public interface CallBack {
        /**
         * types is TYPE_SMART or TYPE_SUPPLIER, the only values onClick sends.
         */
        void onCallBack(int types);
    }
}
