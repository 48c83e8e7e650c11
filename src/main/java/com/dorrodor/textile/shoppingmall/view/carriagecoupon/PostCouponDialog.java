/*
 * Bottom dialog listing freight coupons that lets the user pick at most one. BuildDialog inflates
 * the shared express-dialog layout, sets its title and creates the dialog; setData then fills the
 * list and setCallBack registers the listener, both returning the dialog for chaining. Tapping a
 * row's check box toggles it, clears every other coupon's check flag, reports the tapped coupon to
 * the callback and closes the dialog. The close icon only dismisses, with no callback.
 */
package com.dorrodor.textile.shoppingmall.view.carriagecoupon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.postcoupon.PostCouponBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.text.ParseException;
import java.util.ArrayList;

public class PostCouponDialog extends DialogView implements View.OnClickListener {
    /**
     * Protected, so outside code gets instances through BuildDialog; the adapter is created here,
     * before setData can be called.
     */
    protected PostCouponDialog(Context context, int theme, View contentView) {
        super(context, theme, contentView);
        ViewUtil.findView(contentView, R.id.iv_close).setOnClickListener(this);
        RecyclerView recyclerView = (ZRecyclerView) ViewUtil.findView(contentView, R.id.rcv_express_list);
        adapter = new RecyclerViewBaseAdapter<PostCouponBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_dialog_carriage_coupon, null));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder vh, PostCouponBean postCouponBean, int position) throws ParseException {
                View view = vh.itemView;
                CheckedTextView ctExpress = (CheckedTextView) view.findViewById(R.id.ct_carriage_coupon);
                TextView endDateTv = (TextView) view.findViewById(R.id.tv_end_date);
                TextView tvcarriageCouponName = (TextView) view.findViewById(R.id.tv_carriage_coupon_name);
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_carriage_coupon_amount);
                ctExpress.setChecked(postCouponBean.isCheck());
                ctExpress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new checked state is written only to the tapped coupon and all
                        // others are cleared, so at most one stays selected. Tapping a checked
                        // coupon unchecks it and still reports it, so the callback must read
                        // isCheck to tell selection from deselection.
                        ctExpress.setChecked(!ctExpress.isChecked());
                        for (PostCouponBean postCoupon : adapter.dataGetAll()) {
                            if (postCoupon != null) {
                                // Coupons are matched with PostCouponBean.equals, and null entries
                                // are skipped.
                                if (postCoupon.equals(postCouponBean)){
                                    postCoupon.setCheck(ctExpress.isChecked());
                                }else {
                                    postCoupon.setCheck(false);
                                }
                            }
                        }
                        if (mCallBack != null){
                            mCallBack.onPostCouponSelect(postCouponBean);
                        }
                        // Closes after every tap, so the list is never redrawn with the new check
                        // states while visible.
                        PostCouponDialog.this.dismiss();
                    }
                });
                tvDesc.setText("-¥" + (postCouponBean.getCoupon_price().toString()));
               tvcarriageCouponName.setText(postCouponBean.getLimit_str());
                // The -1 id marks the row for not using a coupon: its limit text is replaced and
                // the amount hidden. Other rows show the amount again, since a recycled view may
                // have hidden it.
                if (postCouponBean.getMember_coupon_id() == -1){ // 不使用优惠券
                    tvcarriageCouponName.setText("不使用优惠劵");
                    tvDesc.setVisibility(View.GONE);
                }else {
                    tvDesc.setVisibility(View.VISIBLE);
                }
                // A blank end date clears the text, so a recycled row does not keep another
                // coupon's expiry.
                if (StringUtil.isNotBlank(postCouponBean.getEffective_date_end())){
                    endDateTv.setText("(" + (postCouponBean.getEffective_date_end()) + "到期)");
                }else {
                    endDateTv.setText("");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setVerticalListLayout(recyclerView, 0);
    }

    private RecyclerViewBaseAdapter<PostCouponBean, SimpleViewHolder> adapter;

    public static PostCouponDialog BuildDialog(Context context) {
        View view = View.inflate(context, R.layout.settlement_order_express_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("运费优惠卷");
        PostCouponDialog dialog = new PostCouponDialog(context, R.style.DialogThemeDefalut, view);
        dialog.setAnimation(com.jalrator.textile.common.R.style.AlphaAnim);
        dialog.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the close icon uses this listener; dismissing here does not notify the callback.
        dismiss();
    }

    private ICallBack mCallBack;

    public PostCouponDialog setCallBack(ICallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * Replaces the whole list; the check flags carried by the beans decide which rows show as
     * checked.
     */
    public PostCouponDialog setData(ArrayList<PostCouponBean> list) {
        adapter.dataSetAndNotify(list);
        return this;
    }

    /**
     * Gets the tapped coupon; an id of -1 means the choice not to use a coupon.
     */
    public interface ICallBack{
        void onPostCouponSelect(PostCouponBean express);
    }
}
