/*
 * Fills each row of a returned-goods list from a return record: the type, status, image, store and
 * goods name, a colored price-and-quantity line, the refund amounts and a block of extra details.
 * Two parts of the row are tappable. The progress label opens the return progress screen by the
 * record's unique code. The refund order number inside the details text opens the refund details
 * screen by that number.
 */
package com.dorrodor.textile.shoppingmall.view.goods.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.activities.ErpRefundDetailsActivity;
import com.dorrodor.textile.shoppingmall.activities.GoodsReturnedProgressActivity;
import com.dorrodor.textile.shoppingmall.model.goods.GoodsReturnedListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class GoodsReturnedListAdapter extends
        RecyclerViewBaseAdapter<GoodsReturnedListModel.DataBean, SimpleViewHolder> {

    @Override
    protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.item_goods_returned_list, null);
        return new SimpleViewHolder(itemView);
    }

    @Override
    protected void onBindDataViewHolder(SimpleViewHolder itemHolder, GoodsReturnedListModel.DataBean order, int position) {
        TextView tvOtherInfo = ViewUtil.findView(itemHolder.itemView, R.id.tv_other_info);
        TextView tvReturnedType = ViewUtil.findView(itemHolder.itemView, R.id.tv_returned_type);
        TextView tvReturnedStatus = ViewUtil.findView(itemHolder.itemView, R.id.tv_returned_status);
        ZImageView ivGoodsImage = ViewUtil.findView(itemHolder.itemView, R.id.iv_goods_image);
        TextView tvTitle = ViewUtil.findView(itemHolder.itemView, R.id.tv_title);
        TextView tvReturnPriceAndNum = ViewUtil.findView(itemHolder.itemView, R.id.tv_goods_return_price_and_num);
        TextView tvTrueReturnPrice = ViewUtil.findView(itemHolder.itemView, R.id.tv_goods_true_return_price);
        TextView tvOpenGoodsReturnProgress = ViewUtil.findView(itemHolder.itemView, R.id.tv_open_goods_returned_progress);
        // A new listener is set on every bind, so a recycled row always opens the record it
        // currently shows.
        tvOpenGoodsReturnProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(GoodsReturnedProgressActivity.getIntent(v.getContext(),order.getUniqueCode()));
            }
        });
        tvReturnedType.setText(order.getTypeCn());

        tvReturnedStatus.setText(order.getStateCn());

        ivGoodsImage.load(order.getGoodsImage());

        // The store name is wrapped in full-width brackets before the goods name, e.g.
        // "【StoreA】Shirt".
        tvTitle.setText("【" + order.getStoreName() + "】" + order.getGoodsName());

        // Builds two lines in one TextView: the applied refund amount after a yen sign with a
        // trailing newline, in the red price color, then the quantity in gray. The quantity is
        // always the literal "x1" here.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString returnPrice = new SpannableString("¥" + order.getApplyRefundAmount() + "\n");
        ForegroundColorSpan priceColorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        returnPrice.setSpan(priceColorSpan, 0, returnPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(returnPrice);
        SpannableString returnNum = new SpannableString("x1");
        ForegroundColorSpan numColorSpan = new ForegroundColorSpan(Color.parseColor("#4A4A4A"));
        returnNum.setSpan(numColorSpan, 0, returnNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(returnNum);
        tvReturnPriceAndNum.setText(builder);

        // The credit refund amount decides which text is shown. With "12.5" the text shows both
        // the balance refund and the credit refund. With "0" it shows only the balance refund.
        if (Float.parseFloat(StringUtil.emptyIfBlank(order.getCreditRefundAmount())) > 0) {
            tvTrueReturnPrice.setText("实际退款金额：¥" + order.getBalanceRefundAmount() + "   账期退款：¥" + order.getCreditRefundAmount());
        } else {
            tvTrueReturnPrice.setText("实际退款金额：¥" + order.getBalanceRefundAmount());
        }

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan set
        // below, so the order number would not respond.
        tvOtherInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // The label "退货单号：" stays plain text. Only the order number after it gets the click and
        // color spans.
        SpannableStringBuilder returned = new SpannableStringBuilder("退货单号：");
        String refundApplyOrder = order.getRefundApplyOrder();
        // The newline is added to the text, but both spans end at the order number's length, so
        // the line break is neither clickable nor colored.
        SpannableString returnedNum = new SpannableString(refundApplyOrder + "\n");
        ClickableSpan returnedStr = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {//去除下划线
                // The link color is kept from the paint, so the span looks like a link apart from
                // the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View v) {
                // The order number is read again from the record captured at bind time, not from
                // the span's text.
                v.getContext().startActivity(ErpRefundDetailsActivity.getIntent(v.getContext(),order.getRefundApplyOrder()));
            }
        };
        //设置可点击
        returnedNum.setSpan(returnedStr, 0, refundApplyOrder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        returnedNum.setSpan(new ForegroundColorSpan(Color.parseColor("#0091FF")), 0, refundApplyOrder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        returned.append(returnedNum);
        // Each extra detail string goes on its own line after the order number line. A null or
        // empty list leaves only the label and the number.
        if (order.getOtherInfos() != null && order.getOtherInfos().size() > 0) {
            for (int i = 0; i < order.getOtherInfos().size(); i++) {
                String other = order.getOtherInfos().get(i);
                returned.append(other + "\n");
            }
        }
        tvOtherInfo.setText(returned);
    }
}
