/*
 * Shows a bottom-anchored dialog that lists shipping options, one row per PostBean, in a vertical
 * list. Callers build it with BuildDialog and then chain setCallBack and setData. Tapping a row's
 * check box flips that option's check state and hands it to the callback. The close icon dismisses
 * the dialog without reporting anything.
 */
package com.dorrodor.textile.shoppingmall.view.settlementorder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.settlementorder.BatchBuyOtherFeeModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class SettlementOrderExpressDialog extends DialogView implements View.OnClickListener {

    /**
     * Created in the constructor, so setData can be called right after BuildDialog returns.
     */
    private RecyclerViewBaseAdapter<BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean, SimpleViewHolder> adapter;

     /**
      * Receives the tapped PostBean after its check flag has already been inverted.
      */
     interface IExpressSelectCallBack {
        void onExpressCallBack(BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean);
    }

    /**
     * Stays null until setCallBack is called; while it is null, a tap only dismisses the dialog.
     */
    private IExpressSelectCallBack mIExpressSelectCallBack;

    /**
     * Inflates the dialog layout and wraps it with the default dialog theme, the alpha animation
     * and bottom gravity before returning it.
     */
    public static SettlementOrderExpressDialog BuildDialog(Context context) {
        View dia_view = View.inflate(context, R.layout.settlement_order_express_dialog, null);
        SettlementOrderExpressDialog couponDialog = new SettlementOrderExpressDialog(context, R.style.DialogThemeDefalut, dia_view);
        couponDialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        couponDialog.setGravity(Gravity.BOTTOM);
        return couponDialog;
    }


    /**
     * Protected so that instances come from BuildDialog, which supplies the inflated content view
     * this constructor searches for its close icon and list.
     */
    protected SettlementOrderExpressDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);

        ViewUtil.findView(contentView, R.id.iv_close).setOnClickListener(this);

        final RecyclerView rcv_express_list = (ZRecyclerView) ViewUtil.findView(contentView, R.id.rcv_express_list);

        adapter = new RecyclerViewBaseAdapter<BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_settlement_order_express, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, final BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean postBean, int position) throws ParseException {
                View itemView = holder.itemView;
                final CheckedTextView ct_express = (CheckedTextView) itemView.findViewById(R.id.ct_express);
                ZImageView iv_express_icon = (ZImageView) itemView.findViewById(R.id.iv_express_icon);
                TextView tv_express_name = (TextView) itemView.findViewById(R.id.tv_express_name);
                TextView tv_express_price = (TextView) itemView.findViewById(R.id.tv_express_price);
                TextView tv_express_remark = (TextView) itemView.findViewById(R.id.tv_express_remark);

                // Rows are recycled, so the check state is reset from the model on every bind
                // instead of being left over from an earlier row.
                ct_express.setChecked(postBean.isCheck());

                // toggling an express option reports it to the callback and closes the dialog
                ct_express.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view and the model are toggled separately. For example, a model with
                        // isCheck false ends up checked, with isCheck true, before the callback
                        // sees it.
                        ct_express.setChecked(!ct_express.isChecked());
                        postBean.setCheck(!postBean.isCheck());
                        // Leaving the callback unset is allowed; the dismiss below still runs.
                        if(mIExpressSelectCallBack!=null)
                        mIExpressSelectCallBack.onExpressCallBack(postBean);
                        SettlementOrderExpressDialog.this.dismiss();
                    }
                });

                iv_express_icon.load(postBean.getLogo());

                tv_express_name.setText(postBean.getExpress_type());

                // Prefixes the model's display price with the yuan sign and adds no other
                // formatting.
                tv_express_price.setText("¥" + postBean.getShowPrice());

                // A blank description uses GONE rather than INVISIBLE, so the row takes no space
                // for the remark. Otherwise the text is wrapped in full-width parentheses.
                if (StringUtil.isNotBlank(postBean.getDescription())) {
                    tv_express_remark.setText("（" + postBean.getDescription() + "）");
                    tv_express_remark.setVisibility(View.VISIBLE);
                } else {
                    tv_express_remark.setVisibility(View.GONE);
                }

            }
        };
        rcv_express_list.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(rcv_express_list,0);
    }


    /**
     * Registered only on the close icon, so this path dismisses without calling the callback.
     */
    @Override
    public void onClick(View v) {
        SettlementOrderExpressDialog.this.dismiss();
    }


    /**
     * Returns the dialog for chaining. The callback is read at click time, so the order relative
     * to setData does not matter.
     */
    public SettlementOrderExpressDialog setCallBack(IExpressSelectCallBack callBack){
        this.mIExpressSelectCallBack=callBack;
        return SettlementOrderExpressDialog.this;
    }


    public SettlementOrderExpressDialog setData(ArrayList<BatchBuyOtherFeeModel.BuyOtherFeeModel.PostBean> data){
        // Replaces the rows shown with the given list and refreshes the adapter.
        adapter.dataSetAndNotify(data);
        return  this;
    }


}
